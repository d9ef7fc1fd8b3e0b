/*
 * Shows a tutorial of image slides over a fixed background, then sends the user on to the right
 * start screen. onCreate binds the views, keeps any "more" extra and fills the pager with the
 * slide names from AppConfig. Both the continue button and the back key lead into
 * continueToDashboard. For the "v3ag" display version that method may divert to sign-in when no
 * car is stored; otherwise it calls openDashboard, which picks one dashboard by an ordered chain
 * of config checks. Each route ends with finishAffinity, closing the tutorial and the activities
 * beneath it in the task, except a continue tap from a "more" launch, which returns to the
 * previous screen.
 */
package com.cydevo.alldealership.activities.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.MyCarStorage;

import config.AppConfig;

import locale.LocaleWrapper;

import adapters.TutorialSlidesAdapter;

public class TutorialActivity extends AppCompatActivity {

    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    /**
     * Starts empty and is replaced by the list from AppConfig in setUpSlides.
     */
    private List<String> tutorialSlides = new ArrayList<>();

    private Context context;
    /**
     * Holds the value of the "more" extra. Only the literal "more" makes the continue button go
     * back instead of routing to a dashboard.
     */
    private String moreSource;

    private void setUpTutorial() {
        setUpSlides();
        // The tutorial status flag is set to false as soon as the slides are set up, before the
        // user taps continue.
        AppHelper.setTutorialStatus(context, false);
    }

    /**
     * The first matching check wins, so the order matters. A group version with display "v4" still
     * opens MoreLocationActivity, and an app with specific id 328 opens the golf dashboard
     * whatever its display version. "v3ag" reaches DashboardV3Activity here only when
     * continueToDashboard has already found stored cars.
     */
    private void openDashboard() {
        boolean isGroupVersion = (boolean) PreferenceStore.get(context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
        if (isGroupVersion) {
            Intent intent = new Intent(context, MoreLocationActivity.class);
            intent.putExtra ("SOURCE", "SOURCE_SPLASH_ACTIVITY");
            startActivity(intent);
            finishAffinity();
        } else if (AppConfig.config.getAppSpecificId() == 328) {
            startActivity(new Intent(context, GolfDashboardActivity.class));
            finishAffinity();
        } else if (AppConfig.config.getAppDisplayVersion() != null
                && (AppConfig.config.getAppDisplayVersion().equals("v3")
                || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            startActivity(new Intent(context, DashboardV3Activity.class));
            finishAffinity();
        } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
            startActivity(new Intent(context, DashboardV4Activity.class));
            finishAffinity();
        }  else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
            //open card dashboard activity
            startActivity(new Intent(context, TabletDashboardActivity.class));
            finishAffinity();
        } else {
            startActivity(new Intent(context, DashboardActivity.class));
            Log.d ("finish", "Before Finish");
            finishAffinity();
            Log.d ("finish", "After Finish");

        }
    }

    /**
     * Only the "v3ag" display version needs a stored car list before a dashboard. An empty or
     * missing list sends the user to SignInV3Activity with the same splash source extra that the
     * group route uses.
     */
    private void continueToDashboard() {
        if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
            //call sign in v3 activity
            boolean isListValid = ListUtils.isNotEmpty (MyCarStorage.getCarList (context));
            if (isListValid) {
                //open dashboard
                Log.d("car_list", "is my car list valid");
                openDashboard();
            } else {
                Log.d ("car_list", "is my car list not valid");
                Intent intent = new Intent (context, SignInV3Activity.class);
                intent.putExtra ("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                startActivity(intent);
                finishAffinity();
            }
        } else {
            openDashboard();
        }
    }

    /**
     * With an empty slide list the pager gets no adapter, and the indicator, which needs one, is not
     * attached to it.
     */
    private void setUpSlides() {
        // The background is set before the slide check, so it shows even when there are no slides.
        ImageHelper.setTopItemImage (context, iv_bg, "TutorialBackground.jpg");
        Log.d("LOG_MSG", "JUST TEST");

        Log.d ("LOG_MSG", "VALUE = " + AppConfig.config.getTutorialType());
        tutorialSlides = AppConfig.config.getTutorialSlides();
        if (!tutorialSlides.isEmpty()) {
            TutorialSlidesAdapter adapter = new TutorialSlidesAdapter (context, tutorialSlides);
            viewPager.setAdapter(adapter);
            circlePageIndicator.setViewPager(viewPager);
        }
    }

    @Override
    protected void attachBaseContext (Context newBase) {
        // Wrapping before super means every resource lookup in this activity goes through the
        // context that LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never just pops this screen. It routes onward exactly
        // like a continue tap from a launch without the "more" extra.
        continueToDashboard();
    }

    @OnClick(R.id.btn_continue)
    public void onClickContinueBtn (View view) {
        if (moreSource != null && moreSource.equals("more")) {
            // Calls the framework's back handling directly, bypassing the override above, so the
            // user returns to the launching screen.
            super.onBackPressed();
        } else {
            continueToDashboard();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views, and context must be
        // set before setUpTutorial hands it to the helpers.
        setContentView(R.layout.tutorial_activity);
        context = this;
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            moreSource = getIntent().getExtras().getString("more");
        }
        setUpTutorial();
    }
}
