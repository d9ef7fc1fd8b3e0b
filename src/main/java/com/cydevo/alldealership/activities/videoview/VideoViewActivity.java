/*
 * Opens a full screen for one video, with a close icon in the toolbar. onCreate binds the views
 * and reads "VIDEO_URL" and "title" from the extras, falling back to the app name when no title is
 * given. It then shows the title and passes a non-empty URL to playVideo. Tapping the close icon
 * finishes the activity.
 */
package com.cydevo.alldealership.activities.videoview;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.preston.R;

public class VideoViewActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private Context context;
    private String videoUrl;
    private String title;

    private void setUpContent() {
        updateTitle();
        // A null or empty URL skips playVideo, so the screen shows only the title.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            playVideo(videoUrl);
        }
    }

    public void playVideo (String url) {
    }

    private void updateTitle() {
        tvToolbarTitle.setText (title);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_close_toolbar);
        if (getIntent() != null && getIntent().getExtras() != null) {
            videoUrl = getIntent().getExtras().getString("VIDEO_URL", null);
            title = getIntent().getExtras().getString("title", null);
        }
        // Also covers a launch with no extras at all, so updateTitle never receives null.
        if(title == null){
            title = getString(R.string.app_name);
        }
        setUpContent();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Calls finish rather than onBackPressed, so the icon closes this screen directly.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
