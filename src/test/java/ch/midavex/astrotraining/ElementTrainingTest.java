/*
 * Drives element trainings A and B under Robolectric. openQuiz taps the element's row on the
 * chooser, builds the quiz from the intent it started and closes the quiz's intro dialog. pick
 * taps a right or wrong row by comparing each Quote's answer with the element, and press confirms
 * the answer dialog with its positive button. After ten rounds the quiz starts its result screen,
 * which checkResult builds from that intent and compares with the GAME preferences. Screen changes
 * are read through next, which consumes the intent an activity started.
 */
package ch.midavex.astrotraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Element trainings A (Ca1 → Ca2 → Ca3) and B (Cb1 → Cb2 → Cb3). */
@RunWith(RobolectricTestRunner.class)
public class ElementTrainingTest {

    /**
     * game reads back the records the screens write, and lets tests seed them before a run.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences game = app.getSharedPreferences("GAME", Context.MODE_PRIVATE);

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AlertDialog dialog() {
        // Each answer opens a dialog, so the latest dialog is the one for the last tap.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog d) {
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs what the button posted, such as the next round or the start of
        // the result screen.
        ShadowLooper.idleMainLooper();
    }

    private static int drawable(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the element's row on Ca1/Cb1 and starts the quiz it opens, closing its intro. */
    private static Activity openQuiz(Class<? extends Activity> chooser, Class<? extends Activity> quiz,
            String element) {
        // Both choosers show their elements in ca1_listview, so one helper serves A and B.
        Activity list = Robolectric.buildActivity(chooser).setup().get();
        ListView rows = list.findViewById(R.id.ca1_listview);
        // populateItems makes the ListView create its item views before the rows are read and
        // clicked.
        shadowOf(rows).populateItems();
        assertEquals(4, rows.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (element.contentEquals(((TextView) row.findViewById(R.id.listca1_textview_b)).getText())) {
                rows.performItemClick(row, i, i);
                // The quiz is built from the intent the chooser started, so it receives the chosen
                // element.
                Activity started = Robolectric.buildActivity(quiz, next(list, quiz)).setup().get();
                AlertDialog intro = dialog();
                assertEquals("Runde 1 von 10", title(intro));
                // The intro message names the element between spaces, such as " Feuer ".
                assertTrue(message(intro).contains(" " + element + " "));
                press(intro);
                return started;
            }
        }
        throw new AssertionError("no row " + element);
    }

    /**
     * Taps a right or a wrong row of the round shown. In A the right answer belongs to the
     * element; in B (odd) it is the one entry that does not.
     */
    private static AlertDialog pick(Activity quiz, String element, boolean odd, boolean right) {
        // B's rows sit in cb2_listview and A's in ca2_listview.
        ListView rows = quiz.findViewById(odd ? R.id.cb2_listview : R.id.ca2_listview);
        shadowOf(rows).populateItems();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Quote q = (Quote) rows.getAdapter().getItem(i);
            // Read as ((answer equals element) != odd) == right: in A a right pick is a row of the
            // element; in B a right pick is the row whose answer is another element, and right
            // false picks one of the element's own rows.
            if (element.equals(q.getQuoteAntwort()) != odd == right) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                return dialog();
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " row");
    }

    /** Checks the result screen after ten right answers for Feuer, and where its buttons lead. */
    private void checkResult(Activity quiz, Class<? extends Activity> resultScreen, String best,
            String average, Class<?> again, Class<?> onward) {
        Activity result = Robolectric.buildActivity(resultScreen, next(quiz, resultScreen)).setup().get();
        ListView rows = result.findViewById(R.id.ca3_listview);
        shadowOf(rows).populateItems();
        // Only Feuer has a record, so the other three rows show 0%.
        List<String> shown = Arrays.asList("Feuer 100%", "Erde 0%", "Luft 0%", "Wasser 0%");
        for (int i = 0; i < 4; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(shown.get(i), ((TextView) row.findViewById(R.id.listca3_textview_b)).getText().toString());
        }
        // (100 + 0 + 0 + 0) / 4 = 25.
        assertEquals("Durchschnitt: 25%",
                ((TextView) result.findViewById(R.id.ca3_textview2_el1)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ca3_imageview_el1).getVisibility());
        // An average of 25 rounds up to the 30 star.
        assertEquals(R.drawable.stern30, drawable(result, R.id.ca3_imageview_el1));
        assertEquals(100, game.getInt(best, -1));
        assertEquals(25, game.getInt(average, -1));

        // dieseaufgabe returns to the chooser, and weiter leads on to the next training.
        result.findViewById(R.id.ca3_btn_dieseaufgabe).performClick();
        next(result, again);
        result.findViewById(R.id.ca3_btn_weiter).performClick();
        next(result, onward);
    }

    @Test
    public void trainingAFeuerTenRightAnswersShowsHundredPercentAndStar() {
        Activity quiz = openQuiz(Ca1_elActivity.class, Ca2_elActivity.class, "Feuer");
        for (int round = 1; round <= 10; round++) {
            assertEquals("Runde " + round + " von 10",
                    ((TextView) quiz.findViewById(R.id.ca2_textview_a)).getText().toString());
            // Training A asks which entry belongs to the element; the question ends with "
            // Feuer?".
            assertTrue(((TextView) quiz.findViewById(R.id.ca2_textview_b)).getText().toString()
                    .endsWith(" Feuer?"));
            // Each round of A offers four answers.
            assertEquals(4, ((ListView) quiz.findViewById(R.id.ca2_listview)).getAdapter().getCount());
            AlertDialog d = pick(quiz, "Feuer", false, true);
            assertEquals("Richtig!", title(d));
            press(d);
        }
        // After A the result screen leads on to the chooser of training B.
        checkResult(quiz, Ca3_elActivity.class, "CAFEUER", "CA", Ca1_elActivity.class,
                Cb1_elActivity.class);
        // Back from Ca3, the last round's answer and button again store the same 100.
        press(pick(quiz, "Feuer", false, true));
        assertEquals(100, game.getInt("CAFEUER", -1));
    }

    @Test
    public void trainingBFeuerTenStrangersFoundShowsHundredPercentAndStar() {
        Activity quiz = openQuiz(Cb1_elActivity.class, Cb2_elActivity.class, "Feuer");
        for (int round = 1; round <= 10; round++) {
            assertEquals("Runde " + round + " von 10",
                    ((TextView) quiz.findViewById(R.id.cb2_textview_a)).getText().toString());
            AlertDialog d = pick(quiz, "Feuer", true, true);
            assertEquals("Richtig!", title(d));
            press(d);
        }
        // After B the result screen leads on to the easy sign hub.
        checkResult(quiz, Cb3_elActivity.class, "CBFEUER", "CB", Cb1_elActivity.class,
                Da_TKZActivity.class);
        // The reused last round stores the same best of 100 again.
        press(pick(quiz, "Feuer", true, true));
        assertEquals(100, game.getInt("CBFEUER", -1));
    }

    /**
     * A wrong pick says "falsch" and names the element; a right answer tapped again in the same
     * round (after Back closed its dialog) adds no point; a weaker run keeps the stored best.
     * Run for A with Erde and for B with Wasser, each the last branch of its own switch.
     */
    @Test
    public void wrongPicksRepeatedRightPicksAndWeakerRunsDoNotRaiseOrLowerTheBest() {
        // Each row holds the chooser, quiz and result screens, the element, whether the odd one is
        // sought, its record key and the icon of the right dialog.
        Object[][] runs = {
                {Ca1_elActivity.class, Ca2_elActivity.class, Ca3_elActivity.class, "Erde", false,
                        "CAERDE", R.drawable.el_er},
                {Cb1_elActivity.class, Cb2_elActivity.class, Cb3_elActivity.class, "Wasser", true,
                        "CBWASSER", R.drawable.el_wa}};
        for (Object[] run : runs) {
            String element = (String) run[3];
            boolean odd = (Boolean) run[4];
            String key = (String) run[5];
            // A best of 50 is seeded so that the later 10% must not replace it.
            game.edit().putInt(key, 50).commit();
            @SuppressWarnings("unchecked")
            Activity quiz = openQuiz((Class<? extends Activity>) run[0],
                    (Class<? extends Activity>) run[1], element);

            AlertDialog right = pick(quiz, element, odd, true);
            assertEquals("Richtig!", title(right));
            // The right dialog's icon is the element's image.
            assertEquals(run[6], shadowOf(((ImageView) right.findViewById(android.R.id.icon))
                    .getDrawable()).getCreatedFromResId());
            assertEquals("Weiter zu Runde 2 von 10",
                    right.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // Back closes the dialog without pressing its button, so the round stays at 1 and a
            // second right pick is possible.
            right.onBackPressed();
            ShadowLooper.idleMainLooper();
            press(pick(quiz, element, odd, true));

            // Rounds 2 to 10 are all answered wrong.
            for (int round = 2; round <= 10; round++) {
                AlertDialog wrong = pick(quiz, element, odd, false);
                assertEquals("Falsch!", title(wrong));
                assertTrue(message(wrong), message(wrong).endsWith(" " + element));
                if (round == 10) {
                    // After ten rounds the button reads "1 Punkte": the right pick of round 1
                    // counted once although it was made twice.
                    assertEquals("1 Punkte",
                            wrong.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
                }
                press(wrong);
            }
            next(quiz, (Class<?>) run[2]);
            // One point is 10%, below the seeded 50, so the best is kept.
            assertEquals(50, game.getInt(key, -1));
        }
    }

    /** Every element in B gets seven of its own entries and one stranger; no term has two. */
    @Test
    public void trainingBRoundsHoldSevenOfTheElementAndOneStranger() {
        Resources res = app.getResources();
        Set<String> terms = new HashSet<>();
        int count = 0;
        for (int array : new int[] {R.array.cb2_feuer, R.array.cb2_erde, R.array.cb2_luft,
                R.array.cb2_wasser}) {
            String[] entries = res.getStringArray(array);
            // Each element needs at least seven entries, as every B round shows seven of them.
            assertTrue(entries.length >= 7);
            terms.addAll(Arrays.asList(entries));
            count += entries.length;
        }
        // If a term stood in two arrays, the set would be smaller than the total count.
        assertEquals("a term stands in two elements", count, terms.size());

        for (String element : res.getStringArray(R.array.c_array_el)) {
            // Cb2 is started directly, with the element under Ca2's extra key.
            Intent intent = new Intent(app, Cb2_elActivity.class)
                    .putExtra(Ca2_elActivity.EXTRA_QUOTE_TEXT, element);
            Activity quiz = Robolectric.buildActivity(Cb2_elActivity.class, intent).setup().get();
            ListView rows = quiz.findViewById(R.id.cb2_listview);
            assertEquals(8, rows.getAdapter().getCount());
            int own = 0;
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < 8; i++) {
                Quote q = (Quote) rows.getAdapter().getItem(i);
                shown.add(q.getQuoteFrage());
                if (element.equals(q.getQuoteAntwort())) own++;
                else assertNotEquals("", q.getQuoteAntwort());
            }
            // Seven of the eight rows belong to the element, and the eighth has another non-empty
            // answer.
            assertEquals(element, 7, own);
            // The eight questions are all different.
            assertEquals(8, shown.size());
        }
    }

    /** Ca3 and Cb3: the average truncates, the star rounds it to tens and hides below 5. */
    @Test
    public void resultScreensRoundTheStarAndHideItBelowFive() {
        Object[][] screens = {{Ca3_elActivity.class, "CAFEUER", "CA"},
                {Cb3_elActivity.class, "CBFEUER", "CB"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // A best of 10 gives an average of 2, as 10 / 4 truncates; below 5, the star is
            // hidden.
            game.edit().putInt((String) screen[1], 10).commit();
            Activity low = Robolectric.buildActivity(type).setup().get();
            assertEquals(2, game.getInt((String) screen[2], -1));
            assertNotEquals(View.VISIBLE, low.findViewById(R.id.ca3_imageview_el1).getVisibility());

            // A best of 20 gives 20 / 4 = 5, the lowest average that shows a star, and 5 rounds up
            // to the 10 star.
            game.edit().putInt((String) screen[1], 20).commit();
            Activity five = Robolectric.buildActivity(type).setup().get();
            assertEquals(5, game.getInt((String) screen[2], -1));
            assertEquals(View.VISIBLE, five.findViewById(R.id.ca3_imageview_el1).getVisibility());
            assertEquals(R.drawable.stern10, drawable(five, R.id.ca3_imageview_el1));
        }
    }
}
