/*
 * Starts the app the way a launcher would. It resolves the ACTION_MAIN/CATEGORY_LAUNCHER activity
 * for the app's own package and builds that class under Robolectric with the same intent. It then
 * prints the action bar title and, by walking the view tree depth first, the text of every Button
 * on the start screen.
 */
package ch.midavex.astrotraining;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does (README: {@code mvn -B test -Dtest=StartApp}): resolves the
 * manifest's launcher activity, starts it under Robolectric and prints the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", info);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // Cast to AppCompatActivity because the title is read from the support action bar.
        AppCompatActivity activity = (AppCompatActivity) Robolectric
                .buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ": "
                + activity.getSupportActionBar().getTitle());
        printButtons(activity.getWindow().getDecorView());
    }

    /**
     * Buttons are printed in tree order, and other views are descended into only when they are
     * ViewGroups.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
