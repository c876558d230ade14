/*
 * Checks the start screen, its menus and the text screens under Robolectric. Each test builds a
 * screen with setup(), clicks a button or menu item, and startedBy turns the intent that was
 * started into the class it names. Records stored in the GAME preferences decide which star the
 * start screen shows. The last test walks every activity the package manager lists for the app and
 * builds each one.
 */
package ch.midavex.astrotraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The start screen, its menus and the text screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Class<?> startedBy(Activity activity) {
        // The intent is taken off Robolectric's queue, so each click's screen is checked once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            // The class name is resolved so that tests compare classes; a name with no class fails
            // as an AssertionError.
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startScreenShowsTitleAndButtonsOpenTheTrainings() {
        MainActivity activity = start();
        assertEquals("ASTROTRAINING", activity.getSupportActionBar().getTitle());

        int[] buttons = {R.id.a_button_el1, R.id.a_button_el2, R.id.a_button_tkzleicht,
                R.id.a_button_tkzmittel, R.id.a_button_tkzschwer};
        Class<?>[] screens = {Ca1_elActivity.class, Cb1_elActivity.class, Da_TKZActivity.class,
                Db1_TKZActivity.class, Dc1_TKZActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = activity.findViewById(buttons[i]);
            // A button whose text is empty or only spaces fails the check.
            assertFalse("button without a word", button.getText().toString().trim().isEmpty());
            button.performClick();
            assertEquals(screens[i], startedBy(activity));
        }
    }

    @Test
    public void savedScoreShowsItsStarAndLowScoreStaysHidden() {
        // CA 70 shows the 70 star, while CB 4 is below 5 and keeps the second star hidden.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME", Context.MODE_PRIVATE)
                .edit().putInt("CA", 70).putInt("CB", 4).commit();
        MainActivity activity = start();

        ImageView ca = activity.findViewById(R.id.a_imageview_stat1);
        assertEquals(View.VISIBLE, ca.getVisibility());
        assertEquals(R.drawable.stern70, shadowOf(ca.getDrawable()).getCreatedFromResId());
        ImageView cb = activity.findViewById(R.id.a_imageview_stat2);
        assertTrue(cb.getVisibility() != View.VISIBLE);
    }

    @Test
    public void popupAndOverflowItemsOpenTheirScreens() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnShow).performClick();
        // The click shows a PopupMenu, which Robolectric records as the latest one.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        int[] items = {R.id.a_item1, R.id.a_item2, R.id.a_item3, R.id.a_item4};
        Class<?>[] screens = {Ba_AstrologieActivity.class, Bb_HoroskopActivity.class,
                Bc_ElementeActivity.class, Bd1_TierkreisActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The popup's listener is called directly with each item and must return true, meaning
            // it handled the click.
            assertTrue(shadowOf(popup).getOnMenuItemClickListener()
                    .onMenuItemClick(popup.getMenu().findItem(items[i])));
            assertEquals(screens[i], startedBy(activity));
        }

        int[] overflow = {R.id.overflow1, R.id.overflow2, R.id.overflow3};
        Class<?>[] menuScreens = {Aa_SogehtesActivity.class, Ab_StatistikActivity.class,
                Ac_InfoActivity.class};
        for (int i = 0; i < overflow.length; i++) {
            // clickMenuItem runs the options-menu click for the overflow item.
            assertTrue(shadowOf(activity).clickMenuItem(overflow[i]));
            assertEquals(menuScreens[i], startedBy(activity));
        }
    }

    @Test
    public void textScreensShowTitleAndTextAndLeadUpToTheStartScreen() {
        Class<?>[] screens = {Aa_SogehtesActivity.class, Ac_InfoActivity.class,
                Ba_AstrologieActivity.class, Bb_HoroskopActivity.class,
                Bc_ElementeActivity.class, Bd1_TierkreisActivity.class};
        int[] titles = {R.string.aa_toolbartit, R.string.ac_toolbartit, R.string.ba_toolbartit,
                R.string.bb_toolbartit, R.string.bc_toolbartit, R.string.bd1_toolbartit};
        int[] texts = {R.string.aa_text, R.string.ac_text, R.string.ba_text, R.string.bb_text,
                R.string.bc_text, R.string.bd1_text};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = Robolectric
                    .buildActivity((Class<? extends AppCompatActivity>) screens[i]).setup().get();
            assertEquals(activity.getString(titles[i]),
                    activity.getSupportActionBar().getTitle().toString());
            // The screen's text may sit in any view of the window, so the whole tree is searched.
            assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(texts[i])));

            // The Up arrow shows and leads to the manifest's parent, the start screen.
            assertTrue((activity.getSupportActionBar().getDisplayOptions()
                    & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(MainActivity.class.getName(),
                    activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare exactly 40 activities; adding or removing one fails here.
        assertEquals(40, activities.length);
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            // Every activity must build through setup() without an intent and without throwing.
            assertNotNull(info.name, Robolectric.buildActivity(type).setup().get());
        }
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, styled or plain.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
