/*
 * Starts TutorialActivity in three ways and checks where Continue leads. Opened normally, it shows
 * two slides from the app config, records the tutorial as seen for app 101, and then goes to the
 * dashboard and finishes. With TUTORIAL_SLIDES empty, the pager gets no adapter, but Continue
 * still reaches the dashboard. Opened from the menu with the "more" extra, Continue just finishes
 * and starts nothing.
 */
package com.cydevo.alldealership.activities.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;

import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void showsTheSlidesOnceAndContinuesToTheDashboard() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        // Two slides are expected from the default app config.
        assertEquals(2, ((ViewPager) tutorial.findViewById(R.id.pager)).getAdapter().getCount());
        // The default is true, so reading false shows the activity wrote the key when it opened.
        assertEquals(false, PreferenceStore.get(tutorial, "TUTORIAL_STATUS_101", true, PreferenceStore.PrefType.BOOLEAN));
        tutorial.findViewById(R.id.btn_continue).performClick();
        // Idling runs the work the click posted before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void withoutSlidesTheTutorialStillOpensAndContinues() throws IOException {
        // An empty slide list replaces the app config for this start only.
        server.seedJson("appspecific.json", "{\"a\": 101, \"TUTORIAL_SLIDES\": []}");
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        // With no slides, no adapter is set at all rather than an empty one.
        assertNull(((ViewPager) tutorial.findViewById(R.id.pager)).getAdapter());
        tutorial.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTourFromTheMenuGoesBack() {
        // The "more" extra marks a tour opened from the menu, so Continue should return and not
        // move forward.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, new Intent().putExtra("more", "more")).setup().get();

        tutorial.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started; the activity only finishes, which leads back to the screen that
        // opened it.
        assertNull(shadowOf(tutorial).getNextStartedActivity());
        assertTrue(tutorial.isFinishing());
    }
}
