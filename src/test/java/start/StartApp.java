package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.StandInServer;

/**
 * The start command (README): runs the app as Android would, under Robolectric, against the
 * stand-in server: the manifest's application and launcher activity, then each activity the app
 * starts in turn. Prints each screen's activity and visible texts and draws it to
 * target/screens/. Not a test: `mvn -q -o test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        // Each run overwrites screens with the same number and name.
        screens.mkdirs();
        Intent intent = server.context().getPackageManager().getLaunchIntentForPackage(server.context().getPackageName());
        // At most 20 screens, so a loop of activities still ends; a null intent means the last
        // screen started nothing.
        for (int n = 1; intent != null && n <= 20; n++) {
            // The class comes from the intent's component, so each started intent must be
            // explicit.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // The app's own delays (the splash waits 1.5 s), then its requests to the stand-in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Up to 5 s of real time for answers arriving on other threads; it stops early once
            // the screen starts another.
            long end = System.currentTimeMillis() + 5000;
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("SCREEN " + n + ": " + activity.getClass().getName() + "\n" + texts);
            // A view not yet laid out has size 0, which createBitmap rejects, so 1×1 is the least.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Unlike peek above, this takes the intent off the queue.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
