/*
 * Shows a list of entries passed in by the caller and returns the one tapped. onCreate picks the
 * toolbar title from the item type and reads the list. showItems turns each entry into a display
 * title, keeping list order. A tap hands its position to selectItem, which puts the entry at the
 * same index into the result Intent and finishes. The items field is the only state these steps
 * share, and it is set once before showItems runs.
 */
package com.cydevo.alldealership.activities.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import locale.LocaleWrapper;

/**
 * Picker for AddMyCarActivity. "item_type" says what "LIST" holds: 101 makes (MakesData), 102
 * models (ModelData), 103 years (String). The picked entry goes back as "OBJECT" with RESULT_OK;
 * back returns RESULT_CANCELED.
 */
public class SelectItemActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.multistateview)
    MultiStateView multiStateView;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Holds whichever element type the caller sent. Adapter position i always maps to index i
     * here, because titles are built in list order.
     */
    private ArrayList<?> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycar_list_activity);
        // Binding has to follow setContentView, since the views it looks up live in that layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // A missing extra counts as 103, and any value other than 101 or 102 also ends on the year
        // title.
        int itemType = getIntent().getIntExtra("item_type", 103);
        tvToolbarTitle.setText(getString(itemType == 101 ? R.string.select_make
                : itemType == 102 ? R.string.select_model : R.string.mycar_select_year));
        // A list of makes or models comes as Parcelables, a list of years as a Serializable.
        items = getIntent().getExtras() != null ? (ArrayList<?>) getIntent().getExtras().get("LIST") : null;
        showItems();
    }

    private void showItems() {
        // A null list (no "LIST" extra) and an empty one both end here with state 2 and the empty
        // text. The empty button is hidden so only the message shows.
        if (items == null || items.isEmpty()) {
            AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.mycar_nothing_to_select));
            findViewById(R.id.empty_button).setVisibility(View.GONE);
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Makes and models show their title and anything else its String.valueOf form, so a
            // year list ["2019", "2020"] shows those strings as they are.
            titles.add(item instanceof MakesData ? ((MakesData) item).getTitle()
                    : item instanceof ModelData ? ((ModelData) item).getTitle() : String.valueOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    private void selectItem(int position) {
        Object item = items.get(position);
        Intent data = new Intent();
        // Entries that implement Parcelable go back as Parcelable extras and every other entry as
        // a String, so tapping position 1 of ["2019", "2020"] returns "2020".
        if (item instanceof Parcelable) {
            data.putExtra("OBJECT", (Parcelable) item);
        } else {
            data.putExtra("OBJECT", String.valueOf(item));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources read afterwards, such as the toolbar titles in onCreate, come through the
        // context LocaleWrapper returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
