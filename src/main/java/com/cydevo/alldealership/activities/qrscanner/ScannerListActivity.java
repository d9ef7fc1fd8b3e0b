/*
 * Lists the texts that ScannerParkingStore holds as saved scans, one row per entry. onStart
 * reloads scans from the store and builds an adapter of their texts in the same order, so a row
 * position indexes scans directly. A tap passes the text to openScan, and a long press asks for
 * confirmation before removing the entry and reloading. openScan is static so ScannerActivity can
 * reuse it for a fresh scan.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ListUtils;
import app.util.ScannerParkingStore;
import locale.LocaleWrapper;

/**
 * The scans ScannerActivity kept. A tap opens what a scan holds; a long press removes it.
 */
public class ScannerListActivity extends AppCompatActivity {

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

    private Context context;
    /**
     * Replaced on every load; row positions from the list view are valid indexes only because the
     * adapter is built from this same list in the same order.
     */
    private ArrayList<ScannerData> scans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycar_list_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        String title = getIntent().getStringExtra("title");
        tvToolbarTitle.setText(title != null ? title : getString(R.string.mycar_saved_scans));
        // The empty state's button is hidden because this screen offers no action when nothing is
        // saved.
        findViewById(R.id.empty_button).setVisibility(View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openScan(context, scans.get(position).getUrl());
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                removeScan(scans.get(position));
                // Returning true consumes the long press, so it is not also treated as a tap that
                // would open the scan.
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the list each time the screen comes
        // back into view.
        loadScans();
    }

    private void loadScans() {
        scans = ScannerParkingStore.getFavorites(context);
        if (!ListUtils.isNotEmpty(scans)) {
            // With nothing saved, state 2 with the no-saved-scans text is shown and the list
            // adapter is not touched.
            AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.mycar_no_saved_scans));
            return;
        }
        ArrayList<String> texts = new ArrayList<>();
        for (ScannerData scan : scans) {
            texts.add(scan.getUrl());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    private void removeScan(final ScannerData scan) {
        // The No button has a null listener, so declining only dismisses the dialog; Yes removes
        // the entry and rebuilds the list from the store.
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(getString(R.string.mycar_remove_scan))
                .setMessage(scan.getUrl())
                .setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ScannerParkingStore.removeFavorite(context, scan);
                        loadScans();
                    }
                })
                .setNegativeButton(getString(R.string.btn_no), null)
                .show();
    }

    /**
     * A text with a scheme (a web link, tel:, mailto:, geo: ...) goes to the app that handles it;
     * other text, or a link no app takes, is shown in a dialog.
     */
    public static void openScan(Context context, String text) {
        // A null text, as when Open is tapped with no current result, does nothing.
        if (text == null) {
            return;
        }
        // Example: a text starting "tel:" has scheme "tel" and goes to an app; "ABC-123" has no
        // scheme and goes straight to the dialog; "WIFI:S:home" has scheme "WIFI" and reaches the
        // dialog only if no app accepts it.
        if (Uri.parse(text).getScheme() != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The dialog needs a context that can show windows; the callers here pass their activity.
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(context.getString(R.string.mycar_scanned_text))
                .setMessage(text)
                .setPositiveButton(context.getString(R.string.ok), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow behaves as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
