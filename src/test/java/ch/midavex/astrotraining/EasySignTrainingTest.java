/*
 * Drives the easy sign training screens under Robolectric, from the Da hub through the practice
 * pairs to the scored runs and Da9. Each screen is built with build, its only ListView is found
 * through the view tree, and both the task shown and each row are turned into a sign index by
 * signShown and rowSign. That index lets tap choose a right or wrong row and lets the checks
 * compare toasts and dialog texts with the sign's name. Dialog buttons are pressed through next,
 * which returns the intent the press started or null. Scores are read from and seeded into the
 * GAME shared preferences that the screens write.
 */
package ch.midavex.astrotraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The easy sign practice (Da hub, Da1..Da8) and the scored runs up to Da9. */
@RunWith(RobolectricTestRunner.class)
public class EasySignTrainingTest {

    /**
     * The points so far travel under this extra from the first half of a run to its second half,
     * as a string such as "5".
     */
    private static final String EXTRA = "ch.midavex.astrotraining.EXTRA_PUNKTE";
    /**
     * Preference keys of the four run records; index k matches hub button k, FIRST_HALF[k],
     * SECOND_HALF[k] and row k on Da9.
     */
    private static final String[] KEYS = {"DASYMBOL", "DATEXT", "DAWORT", "DA3WORT"};
    /**
     * Screens that play rounds 1 to 5 of a run; SECOND_HALF[k] continues run k from round 6.
     */
    private static final Class<?>[] FIRST_HALF = {Da1_statTKZActivity.class,
            Da3_statTKZActivity.class, Da5_statTKZActivity.class, Da7_statTKZActivity.class};
    private static final Class<?>[] SECOND_HALF = {Da2_statTKZActivity.class,
            Da4_statTKZActivity.class, Da6_statTKZActivity.class, Da8_statTKZActivity.class};
    /** The sign symbols in the order of d_array_tkz. */
    private static final int[] SYMBOLS = {R.drawable.wid, R.drawable.sti, R.drawable.zwi,
            R.drawable.kre, R.drawable.loe, R.drawable.jun, R.drawable.waa, R.drawable.sko,
            R.drawable.sch, R.drawable.ste, R.drawable.was, R.drawable.fis};

    @Test
    public void hubPracticeButtonsOpenExercisesThatJudgeTapsAndLeadToTheirPartners() {
        AppCompatActivity hub = build(Da_TKZActivity.class, null);
        int[] buttons = {R.id.da_button_ueben1, R.id.da_button_ueben2, R.id.da_button_ueben3,
                R.id.da_button_ueben4};
        Class<?>[] exercises = {Da1_TKZActivity.class, Da3_TKZActivity.class,
                Da5_TKZActivity.class, Da7_TKZActivity.class};
        Class<?>[] partners = {Da2_TKZActivity.class, Da4_TKZActivity.class,
                Da6_TKZActivity.class, Da8_TKZActivity.class};
        // Each hub button starts its exercise; practise checks it and returns the intent for the
        // partner, whose own neutral button must lead back to the same exercise.
        for (int k = 0; k < buttons.length; k++) {
            hub.findViewById(buttons[k]).performClick();
            AppCompatActivity exercise = build(exercises[k], started(hub, exercises[k]));
            AppCompatActivity partner = build(partners[k], practise(exercise, partners[k]));
            practise(partner, exercises[k]);
        }
    }

    @Test
    public void scoredRunsGoFromTheHubThroughTenRoundsToDa9() {
        AppCompatActivity hub = build(Da_TKZActivity.class, null);
        int[] buttons = {R.id.da_button_auswerten1, R.id.da_button_auswerten2,
                R.id.da_button_auswerten3, R.id.da_button_auswerten4};
        Intent toDa9 = null;
        for (int k = 0; k < buttons.length; k++) {
            hub.findViewById(buttons[k]).performClick();
            AppCompatActivity first = build(FIRST_HALF[k], started(hub, FIRST_HALF[k]));
            // Rounds 1 to 4 of the first half start no screen, so play returns null for each of
            // them.
            for (int round = 1; round < 5; round++) {
                assertNull(play(first, true));
            }
            Intent handOn = play(first, true);
            assertEquals(SECOND_HALF[k].getName(), handOn.getComponent().getClassName());
            // Five right picks make 5 points, handed on with the intent that starts the second
            // half.
            assertEquals("5", handOn.getStringExtra(EXTRA));

            // Run k misses its last k rounds: 100, 90, 80 and 70 points.
            AppCompatActivity second = build(SECOND_HALF[k], handOn);
            for (int round = 6; round < 10; round++) {
                // With round <= 10 - k and k = 2, rounds 6 to 8 are right and 9 is wrong; round 10
                // is also wrong because k == 0 is false, giving 8 points, stored as 80.
                assertNull(play(second, round <= 10 - k));
            }
            toDa9 = play(second, k == 0);
            assertEquals(Da9_statActivity.class.getName(), toDa9.getComponent().getClassName());
            // The record is the points times ten: 5 + 5 right rounds for k = 0 gives 100.
            assertEquals(100 - 10 * k, prefs().getInt(KEYS[k], -1));
            // Back from Da9, a right pick in round 10 and its button store the same score.
            play(second, true);
            assertEquals(100 - 10 * k, prefs().getInt(KEYS[k], -1));
        }

        // Da9 reads all four records from the preferences, so building it with the last run's
        // intent shows every run.
        AppCompatActivity da9 = build(Da9_statActivity.class, toDa9);
        ListView list = listOf(da9);
        assertEquals(4, list.getAdapter().getCount());
        int[] labels = {R.string.da9_stat_symbole, R.string.da9_stat_text,
                R.string.da9_stat_stichworte, R.string.da9_stat_3stichworte};
        for (int i = 0; i < 4; i++) {
            TextView row = list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.listca3_textview_b);
            // Each row shows the run's label, a space, its record and a percent sign, such as "...
            // 90%" for row 1.
            assertEquals(da9.getString(labels[i]) + " " + (100 - 10 * i) + "%",
                    row.getText().toString());
        }
        TextView average = da9.findViewById(R.id.ca3_textview2_el1);
        // (100 + 90 + 80 + 70) / 4 = 85, which ends the average line and is stored under DA.
        assertTrue(average.getText().toString().endsWith(" 85%"));
        assertEquals(85, prefs().getInt("DA", -1));
        // An average of 85 rounds up to the 90 star.
        assertStar(da9, R.drawable.stern90);

        // dieseaufgabe leads back to the hub, and weiter leads on to Db1.
        da9.findViewById(R.id.ca3_btn_dieseaufgabe).performClick();
        started(da9, Da_TKZActivity.class);
        da9.findViewById(R.id.ca3_btn_weiter).performClick();
        started(da9, Db1_TKZActivity.class);
    }

    @Test
    public void inTheFirstHalfAWrongFirstPickForfeitsTheRoundAndARightPickScoresOnce() {
        for (Class<?> type : FIRST_HALF) {
            // The run is built without an intent, so it begins with no handed-on points.
            AppCompatActivity run = build(type, null);
            // Round 1: a wrong pick, the dialog closed with Back, then the right pick.
            tap(run, false).cancel();
            ShadowLooper.idleMainLooper();
            // A right pick after a wrong one in the same round starts nothing and, as the final
            // count shows, adds no point.
            assertNull(next(tap(run, true), DialogInterface.BUTTON_POSITIVE, run));
            // Round 2: the right pick twice.
            tap(run, true).cancel();
            ShadowLooper.idleMainLooper();
            assertNull(next(tap(run, true), DialogInterface.BUTTON_POSITIVE, run));
            for (int round = 3; round < 5; round++) {
                assertNull(play(run, true));
            }
            // Round 1 gives 0, round 2 gives 1 although it was picked right twice, and rounds 3 to
            // 5 give 3, so "4" is handed on.
            assertEquals(type.getName(), "4", play(run, true).getStringExtra(EXTRA));
        }
    }

    @Test
    public void aWeakerRunKeepsTheRecord() {
        for (int k = 0; k < SECOND_HALF.length; k++) {
            // A record of 80 is seeded before the run so that a weaker result can be compared with
            // it.
            prefs().edit().putInt(KEYS[k], 80).commit();
            AppCompatActivity run = build(SECOND_HALF[k],
                    new Intent().putExtra(EXTRA, "2"));
            for (int round = 6; round < 10; round++) {
                assertNull(play(run, false));
            }
            Intent toDa9 = play(run, false);
            assertEquals(Da9_statActivity.class.getName(), toDa9.getComponent().getClassName());
            // Da9 is still started, but the weaker 20 does not replace the stored 80.
            assertEquals(KEYS[k], 80, prefs().getInt(KEYS[k], -1));
        }
    }

    @Test
    public void da9RoundsTheAverageToTheNearestStarAndHidesItBelowFive() {
        // Records, then the stored average and its star (0: none shown).
        int[][] cases = {{50, 40, 40, 50, 45, R.drawable.stern50},
                {50, 40, 40, 46, 44, R.drawable.stern40}, {0, 0, 0, 19, 4, 0}};
        // Case 1: 180 / 4 = 45, which rounds up to the 50 star; case 2: 176 / 4 = 44, which rounds
        // down to 40; case 3: 19 / 4 = 4 by integer division, below 5, so no star.
        for (int[] c : cases) {
            SharedPreferences.Editor editor = prefs().edit();
            for (int i = 0; i < 4; i++) {
                editor.putInt(KEYS[i], c[i]);
            }
            editor.commit();
            // Built without an intent, Da9 computes the average from the stored records alone.
            AppCompatActivity da9 = build(Da9_statActivity.class, null);
            assertEquals(c[4], prefs().getInt("DA", -1));
            if (c[5] == 0) {
                ImageView star = da9.findViewById(R.id.ca3_imageview_el1);
                // The star counts as hidden whether it is INVISIBLE or GONE.
                assertTrue(star.getVisibility() != View.VISIBLE);
            } else {
                assertStar(da9, c[5]);
            }
        }
    }

    // ---- the practice screens

    /**
     * A wrong tap shows a toast naming the tapped entry and keeps the task, a right tap shows the
     * "richtig" dialog: positive draws a task again, neutral opens the partner, returned here.
     */
    private static Intent practise(AppCompatActivity activity, Class<?> partner) {
        ListView list = listOf(activity);
        Set<Integer> rows = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(rowSign(list, i));
        }
        // Every row maps to a sign index, and twelve distinct indexes must appear among them.
        assertEquals("12 different signs to pick from", 12, rows.size());

        int sign = signShown(activity);
        int wrong = row(list, sign, false);
        // Counting toasts before the tap tells the toast it causes apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        Dialog before = ShadowDialog.getLatestDialog();
        click(list, wrong);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The toast names the sign of the tapped row, not the sign of the task.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" " + name(rowSign(list, wrong))));
        assertSame("no dialog after a wrong tap", before, ShadowDialog.getLatestDialog());
        // A wrong tap leaves the same task on the screen.
        assertEquals(sign, signShown(activity));

        AlertDialog dialog = tap(activity, true);
        assertEquals(activity.getString(R.string.alertdialog_richtig), title(dialog));
        assertTrue(message(dialog).endsWith(" " + name(sign)));
        // Blanking the task first means signShown after the positive button passes only if a new
        // task was drawn into the views.
        blankTask(activity);
        assertNull(next(dialog, DialogInterface.BUTTON_POSITIVE, activity));
        signShown(activity);

        // A further right tap, answered this time with the neutral button, must start the partner
        // exercise.
        Intent toPartner = next(tap(activity, true), DialogInterface.BUTTON_NEUTRAL, activity);
        assertNotNull("the neutral button opens the partner exercise", toPartner);
        assertEquals(partner.getName(), toPartner.getComponent().getClassName());
        return toPartner;
    }

    /** Clears the shown task, so that only a newly drawn task can fill it again. */
    private static void blankTask(Activity activity) {
        // Each layout holds only some of these views; findViewById returns null for the rest, and
        // those are skipped.
        for (int id : new int[] {R.id.da1_imageview_a, R.id.da4_imageview_a}) {
            ImageView image = activity.findViewById(id);
            if (image != null) {
                image.setImageDrawable(null);
            }
        }
        for (int id : new int[] {R.id.da2_textview_a, R.id.da3_textview_a, R.id.da4_textview_b}) {
            TextView text = activity.findViewById(id);
            if (text != null) {
                text.setText("");
            }
        }
    }

    // ---- rounds, taps and dialogs

    /** Plays one scored round: 12 rows, a right or wrong pick, its dialog's button. */
    private static Intent play(AppCompatActivity run, boolean right) {
        // Each scored round offers twelve rows to pick from.
        assertEquals("rows in this round", 12, listOf(run).getAdapter().getCount());
        AlertDialog dialog = tap(run, right);
        assertEquals(run.getString(right ? R.string.alertdialog_richtig
                : R.string.alertdialog_falsch), title(dialog));
        // Scored rounds use only the positive button; the intent it starts, or null, shows whether
        // the run moved on.
        return next(dialog, DialogInterface.BUTTON_POSITIVE, run);
    }

    /** Taps the row that belongs (or a row that does not belong) to the shown task. */
    private static AlertDialog tap(Activity activity, boolean right) {
        ListView list = listOf(activity);
        // The dialog shown before the click is kept so that an earlier dialog cannot pass as the
        // answer to this tap.
        Dialog before = ShadowDialog.getLatestDialog();
        click(list, row(list, signShown(activity), right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a new dialog", dialog != before && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** Presses a dialog button; returns the screen it started, if any. */
    private static Intent next(AlertDialog dialog, int button, Activity activity) {
        // Idling the main looper runs the work the click posted, such as dismissing the dialog and
        // starting any screen.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Robolectric's getNextStartedActivity removes the next started intent from its queue and
        // returns null when none is waiting, so each started screen is seen once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(ListView list, int position) {
        // A freshly created row view is passed, and the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static int row(ListView list, int sign, boolean right) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With right true this returns the first row showing the task's sign; with right
            // false, the first row showing any other sign.
            if ((rowSign(list, i) == sign) == right) {
                return i;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " row for " + name(sign));
    }

    private static String title(AlertDialog dialog) {
        // The title is looked up under AppCompat's alertTitle id, as these dialogs are AppCompat
        // AlertDialogs.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle))
                .getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ---- what the screen shows, as the index of a sign

    /** The sign of the shown task: its symbol, or its name, text, keyword or three words. */
    private static int signShown(Activity activity) {
        // Symbol tasks use da1_imageview_a or da4_imageview_a; text tasks use da2_textview_a or
        // da3_textview_a.
        ImageView image = activity.findViewById(R.id.da1_imageview_a);
        if (image == null) {
            image = activity.findViewById(R.id.da4_imageview_a);
        }
        if (image != null) {
            assertNotNull("a symbol is shown", image.getDrawable());
            // getCreatedFromResId recovers the drawable resource, which symbol turns into its
            // index in SYMBOLS.
            int sign = symbol(shadowOf(image.getDrawable()).getCreatedFromResId());
            TextView name = activity.findViewById(R.id.da4_textview_b);
            if (name != null) {
                // Where a name is shown beside the symbol, it must be the d_array_tkz entry of the
                // same sign.
                assertEquals(name(sign), name.getText().toString());
            }
            return sign;
        }
        TextView task = activity.findViewById(R.id.da2_textview_a);
        if (task == null) {
            task = activity.findViewById(R.id.da3_textview_a);
        }
        // The task text is matched against the sign arrays to find its index.
        return sign(task.getText().toString());
    }

    /** The sign a row shows: its symbol, or its name, text, keyword or three words. */
    private static int rowSign(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Rows with a symbol hold listda2_imageview_a; the other rows are QuoteAdapter rows with
        // their text in listquote_textview_a.
        ImageView image = row.findViewById(R.id.listda2_imageview_a);
        if (image != null) {
            assertNotNull("row " + position + " shows a symbol", image.getDrawable());
            return symbol(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        return sign(((TextView) row.findViewById(R.id.listquote_textview_a)).getText().toString());
    }

    private static int symbol(int drawable) {
        for (int i = 0; i < SYMBOLS.length; i++) {
            if (SYMBOLS[i] == drawable) {
                return i;
            }
        }
        // A drawable outside SYMBOLS fails the test instead of giving a wrong index.
        throw new AssertionError("not a sign symbol: " + drawable);
    }

    private static int sign(String shown) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The four arrays are searched in turn and the first match's index is returned, so entry i
        // of each array is read as the same sign as entry i of d_array_tkz.
        for (int array : new int[] {R.array.d_array_tkz, R.array.da_array_tkztext,
                R.array.da_array_tkzstichworte, R.array.da_array_tkz3worte}) {
            String[] entries = res.getStringArray(array);
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].equals(shown)) {
                    return i;
                }
            }
        }
        throw new AssertionError("no sign shows \"" + shown + "\"");
    }

    private static String name(int sign) {
        // Toasts and dialog messages end with the d_array_tkz name of a sign, so this is the text
        // compared with them.
        return RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.d_array_tkz)[sign];
    }

    // ---- screens

    @SuppressWarnings("unchecked")
    private static AppCompatActivity build(Class<?> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are in place.
        return Robolectric.buildActivity((Class<? extends AppCompatActivity>) type, intent)
                .setup().get();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // The started intent is taken off the queue and must name the expected screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ListView listOf(Activity activity) {
        // A depth-first search from the decor view returns the first ListView, so no list id has
        // to be known.
        ListView list = findList(activity.getWindow().getDecorView());
        assertNotNull(list);
        return list;
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void assertStar(Activity activity, int drawable) {
        ImageView star = activity.findViewById(R.id.ca3_imageview_el1);
        // A record or average below the threshold hides the star, so visibility is checked before
        // the drawable.
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(drawable, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    private static SharedPreferences prefs() {
        // These are the GAME preferences the screens write their records to.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("GAME", Context.MODE_PRIVATE);
    }
}
