/*
 * Drives the medium (Db) and hard (Dc) sign trainings and the statistics list under Robolectric. A
 * sign is picked from a list, and ten rounds are played in which each tap on a quote row opens a
 * dialog whose positive button moves on. The record screen and the statistics list are then
 * checked against what was stored. All tests read and write the "GAME" SharedPreferences through
 * prefs(). There, each sign's best score is kept under a level prefix plus its uppercased tag, as
 * in "DBSKO", and the level's average is kept under the bare prefix. Screens are reached by
 * following the intent the previous screen started, so each step that starts a screen is followed
 * by open.
 */
package ch.midavex.astrotraining;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The medium and hard sign trainings and the statistics screen. */
@RunWith(RobolectricTestRunner.class)
public class SignTrainingAndStatisticsTest {

    /**
     * Index i here matches TAGS[i] and SYMBOLS[i], so index 7 is Skorpion with tag "sko" and
     * drawable sko.
     */
    private static final List<String> SIGNS = Arrays.asList("Widder", "Stier", "Zwillinge",
            "Krebs", "Löwe", "Jungfrau", "Waage", "Skorpion", "Schütze", "Steinbock",
            "Wassermann", "Fische");
    /**
     * Uppercased with Locale.ROOT to form preference key suffixes, e.g. "sko" becomes "SKO"
     * whatever the default locale is.
     */
    private static final String[] TAGS = {"wid", "sti", "zwi", "kre", "loe", "jun", "waa", "sko",
            "sch", "ste", "was", "fis"};
    /**
     * Expected drawable ids, compared with the resource id each ImageView's drawable was created
     * from.
     */
    private static final int[] SYMBOLS = {R.drawable.wid, R.drawable.sti, R.drawable.zwi,
            R.drawable.kre, R.drawable.loe, R.drawable.jun, R.drawable.waa, R.drawable.sko,
            R.drawable.sch, R.drawable.ste, R.drawable.was, R.drawable.fis};
    /**
     * Medium training's per-round arrays: round r reads entry r - 1, and entry s of that array is
     * the single quote of sign s for that round.
     */
    private static final int[] DB2_ROUNDS = {R.array.db2_array_tkz_01, R.array.db2_array_tkz_02,
            R.array.db2_array_tkz_03, R.array.db2_array_tkz_04, R.array.db2_array_tkz_05,
            R.array.db2_array_tkz_06, R.array.db2_array_tkz_07, R.array.db2_array_tkz_08,
            R.array.db9_array_tkz_09, R.array.db2_array_tkz_10};

    @Test
    public void mediumTrainingFromDb1ThroughDb2ToDb3KeepsTheSignsRecord() {
        Db1_TKZActivity db1 = Robolectric.buildActivity(Db1_TKZActivity.class).setup().get();
        ListView signs = db1.findViewById(R.id.listview_activity_tkz);
        String[] mottos = db1.getResources().getStringArray(R.array.d_array_tkzmotto);
        // Each row must show the sign's name, its motto from d_array_tkzmotto and its symbol, in
        // SIGNS order.
        assertEquals(12, signs.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            View row = signs.getAdapter().getView(i, null, signs);
            assertEquals(SIGNS.get(i), text(row, R.id.listdb1_textview_b));
            assertEquals(mottos[i], text(row, R.id.listdb1_textview_c));
            assertEquals(SYMBOLS[i], symbol(row, R.id.listdb1_imageview_a));
        }
        // Tapping the Skorpion row must start Db2, which open then builds from that intent.
        tap(signs, SIGNS.indexOf("Skorpion"));
        Db2_TKZActivity db2 = open(db1, Db2_TKZActivity.class);

        // Rounds 1 to 7 are right and 8 to 10 are wrong, which gives 7 points, stored as 7 × 10 =
        // 70.
        assertEquals("7 Punkte", play(db2, "Skorpion", 1, 7, true));
        assertEquals(70, prefs().getInt("DBSKO", -1));
        // A further wrong pick after the last round must leave the stored 70 unchanged.
        pickAgain(db2, "Skorpion");
        assertEquals(70, prefs().getInt("DBSKO", -1));

        Db3_TKZActivity db3 = open(db2, Db3_TKZActivity.class);
        assertEquals("Skorpion 70%", recordRow(db3, 7));
        // Only Skorpion has a score, so the average is 70 / 12 = 5.83, shown truncated as 5.
        assertEquals("Durchschnitt: 5%", text(db3.getWindow().getDecorView(), R.id.ca3_textview2_el1));
        assertEquals(5, prefs().getInt("DB", -1));
        // The average of 5 rounds up to ten, which is one star (stern10).
        assertEquals(R.drawable.stern10, star(db3));
        // "dieseaufgabe" starts this training's list again, and "weiter" starts the hard
        // training's list Dc1.
        db3.findViewById(R.id.ca3_btn_dieseaufgabe).performClick();
        open(db3, Db1_TKZActivity.class);
        db3.findViewById(R.id.ca3_btn_weiter).performClick();
        open(db3, Dc1_TKZActivity.class);
    }

    @Test
    public void hardTrainingFromDc1ThroughDc2ToDc3AndItsSkorpionResultShowsInStatistics() {
        Dc1_TKZActivity dc1 = Robolectric.buildActivity(Dc1_TKZActivity.class).setup().get();
        ListView signs = dc1.findViewById(R.id.listview_activity_tkz);
        assertEquals(12, signs.getAdapter().getCount());
        assertEquals("Skorpion", text(signs.getAdapter().getView(7, null, signs),
                R.id.listdb1_textview_b));
        tap(signs, 7);
        Dc2_TKZActivity dc2 = open(dc1, Dc2_TKZActivity.class);

        // Eight right rounds give 8 points, stored as 80 under the hard prefix.
        assertEquals("8 Punkte", play(dc2, "Skorpion", 1, 8, true));
        assertEquals(80, prefs().getInt("DCSKO", -1));
        pickAgain(dc2, "Skorpion");
        assertEquals(80, prefs().getInt("DCSKO", -1));

        Dc3_TKZActivity dc3 = open(dc2, Dc3_TKZActivity.class);
        assertEquals("Skorpion 80%", recordRow(dc3, 7));
        // 80 / 12 = 6.67 is truncated to 6, and 6 rounds up to the one-star image.
        assertEquals("Durchschnitt: 6%", text(dc3.getWindow().getDecorView(), R.id.ca3_textview2_el1));
        assertEquals(6, prefs().getInt("DC", -1));
        assertEquals(R.drawable.stern10, star(dc3));
        dc3.findViewById(R.id.ca3_btn_dieseaufgabe).performClick();
        open(dc3, Dc1_TKZActivity.class);
        dc3.findViewById(R.id.ca3_btn_weiter).performClick();
        // After the hard level, "weiter" returns to MainActivity, whose overflow2 item opens the
        // statistics.
        MainActivity main = open(dc3, MainActivity.class);

        assertTrue(shadowOf(main).clickMenuItem(R.id.overflow2));
        Ab_StatistikActivity ab = open(main, Ab_StatistikActivity.class);
        ListView rows = ab.findViewById(R.id.ab_listview);
        // The hard level's sign rows start at index 37, so Skorpion is row 37 + 7 = 44, indented
        // by five spaces like every non-total row.
        assertEquals("     Skorpion 80%",
                text(rows.getAdapter().getView(44, null, rows), R.id.listca3_textview_b));
    }

    @Test
    public void statisticsFromTheOverflowMenuShowEveryStoredScoreWithItsSymbol() {
        // The statistics list has 51 rows, and a null key marks a row that shows only its label.
        // Rows 1 to 5, 8 to 12 and 15 to 19 hold the three element levels with their totals last.
        // Rows 22 to 33 hold the medium signs, with their average at 34, and rows 37 to 48 hold
        // the hard signs, with their average at 49.
        String[] keys = new String[51];
        String[] level1 = {"CAFEUER", "CAERDE", "CALUFT", "CAWASSER", "CA"};
        String[] level2 = {"CBFEUER", "CBERDE", "CBLUFT", "CBWASSER", "CB"};
        String[] level3 = {"DASYMBOL", "DATEXT", "DAWORT", "DA3WORT", "DA"};
        for (int i = 0; i < 5; i++) {
            keys[1 + i] = level1[i];
            keys[8 + i] = level2[i];
            keys[15 + i] = level3[i];
        }
        for (int i = 0; i < 12; i++) {
            keys[22 + i] = "DB" + TAGS[i].toUpperCase(Locale.ROOT);
            keys[37 + i] = "DC" + TAGS[i].toUpperCase(Locale.ROOT);
        }
        keys[34] = "DB";
        keys[49] = "DC";
        // Rows default to the leer image. Element images sit only on rows 1 to 4 and 8 to 11, and
        // sign symbols sit on 22 to 33 and 37 to 48, so level-three rows and totals stay leer.
        int[] symbols = new int[51];
        Arrays.fill(symbols, R.drawable.leer);
        int[] elements = {R.drawable.el_fetrig, R.drawable.el_ertrig, R.drawable.el_lutrig,
                R.drawable.el_watrig, R.drawable.el_fe, R.drawable.el_er, R.drawable.el_lu,
                R.drawable.el_wa};
        for (int i = 0; i < 4; i++) {
            symbols[1 + i] = elements[i];
            symbols[8 + i] = elements[4 + i];
        }
        for (int i = 0; i < 12; i++) {
            symbols[22 + i] = SYMBOLS[i];
            symbols[37 + i] = SYMBOLS[i];
        }
        SharedPreferences.Editor editor = prefs().edit();
        // Each key stores its own row index as its score, so each scored row's percentage equals
        // its index, e.g. DBSKO at row 29 shows "29%".
        for (int i = 0; i < 51; i++) {
            if (keys[i] != null) {
                editor.putInt(keys[i], i);
            }
        }
        // commit writes synchronously, so MainActivity and the statistics screen built next see
        // every value.
        editor.commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.overflow2));
        Ab_StatistikActivity ab = open(main, Ab_StatistikActivity.class);
        ListView rows = ab.findViewById(R.id.ab_listview);
        String[] labels = ab.getResources().getStringArray(R.array.ab_statistik);
        assertEquals(51, rows.getAdapter().getCount());
        for (int i = 0; i < 51; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // The two-letter keys CA, CB, DA, DB and DC are totals and are shown unindented. Other
            // scored rows carry a five-space indent, and header rows show their bare label.
            boolean total = keys[i] != null && keys[i].length() == 2;
            String expected = keys[i] == null ? labels[i]
                    : (total ? "" : "     ") + labels[i] + " " + i + "%";
            assertEquals("row " + i, expected, text(row, R.id.listca3_textview_b));
            assertEquals("symbol of row " + i, symbols[i], symbol(row, R.id.listca3_imageview_a));
        }
    }

    @Test
    public void aRoundScoresOnceAndItsDialogsNameTheRightSign() {
        for (Class<? extends AppCompatActivity> type : Arrays.<Class<? extends AppCompatActivity>>
                asList(Db2_TKZActivity.class, Dc2_TKZActivity.class)) {
            // Started straight from an intent with the sign extra, skipping the list screen.
            AppCompatActivity run = start(type, "Skorpion");
            assertEquals("Zeichen: Skorpion – was passt?",
                    run.getSupportActionBar().getTitle().toString());
            ListView list = run.findViewById(R.id.db2_listview);
            Quote right = (Quote) list.getAdapter().getItem(row(list, "Skorpion", true));
            for (int tap = 0; tap < 2; tap++) {    // a second right tap must not score again
                tap(list, row(list, "Skorpion", true));
                // Cancelling a right pick's dialog leaves the round at 1, which play confirms by
                // expecting "Runde 2" only after the wrong pick below.
                AlertDialog dialog = dialog();
                assertEquals(right.getQuoteFrage() + " gehört zu Skorpion", message(dialog));
                dialog.cancel();
            }
            Quote wrong = (Quote) list.getAdapter().getItem(row(list, "Skorpion", false));
            tap(list, row(list, "Skorpion", false));
            assertEquals(wrong.getQuoteFrage() + " gehört zu " + wrong.getQuoteAntwort()
                    + " und nicht Skorpion", message(dialog()));
            // Pressing the wrong pick's button advances to round 2.
            press(dialog());

            // Rounds 2 to 10 are all wrong, so the single point comes from round 1. It is counted
            // once despite two right taps and a later wrong one, and stored as 10.
            assertEquals("1 Punkte", play(run, "Skorpion", 2, 0, true));
            assertEquals(10, prefs().getInt(type == Db2_TKZActivity.class ? "DBSKO" : "DCSKO", -1));
        }
    }

    @Test
    public void everySignsRunIsKeptUnderTheKeyItsRecordScreenReadsAndOnlyRaised() {
        Object[][] levels = {{Db2_TKZActivity.class, Db3_TKZActivity.class, "DB"},
                {Dc2_TKZActivity.class, Dc3_TKZActivity.class, "DC"}};
        for (Object[] level : levels) {
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) level[0];
            // Skorpion is seeded with 90 so that its run of 8 right rounds (80) must not lower it.
            prefs().edit().putInt(level[2] + "SKO", 90).commit();   // beats the run's 80 below
            // Snapshot of every stored value, updated per sign by the max rule. Comparing the
            // whole map also proves that no other key is written.
            Map<String, Object> expected = new HashMap<>(prefs().getAll());
            AppCompatActivity run = null;
            for (int i = 0; i < 12; i++) {
                // Right rounds run 1 to 10 and then 1 and 2 for the last two signs, e.g. Skorpion
                // at i = 7 gets 8, which is 80.
                int right = 1 + i % 10;
                run = start(type, SIGNS.get(i));
                play(run, SIGNS.get(i), 1, right, false);
                String key = level[2] + TAGS[i].toUpperCase(Locale.ROOT);
                expected.put(key, Math.max(right * 10, (Integer) expected.getOrDefault(key, 0)));
                assertEquals(SIGNS.get(i), expected, prefs().getAll());
            }

            @SuppressWarnings("unchecked")
            Activity records = open(run, (Class<? extends Activity>) level[1]);
            ListView list = records.findViewById(R.id.ca3_listview);
            assertEquals(12, list.getAdapter().getCount());
            for (int i = 0; i < 12; i++) {
                // Each row shows the kept best, so Skorpion shows 90% rather than its run's 80%.
                assertEquals(SIGNS.get(i) + " " + expected.get(level[2]
                        + TAGS[i].toUpperCase(Locale.ROOT)) + "%", recordRow(records, i));
                assertEquals(SYMBOLS[i], symbol(list.getAdapter().getView(i, null, list),
                        R.id.listca3_imageview_a));
            }
        }
    }

    @Test
    public void recordScreensTruncateTheAverageAndRoundTheStarOrHideIt() {
        Object[][] screens = {{Db3_TKZActivity.class, "DB"}, {Dc3_TKZActivity.class, "DC"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // 11 x 45 + 56 = 551: 45.9 is shown as 45, and 45 rounds up to five stars.
            SharedPreferences.Editor editor = prefs().edit().clear();
            // Every sign gets 45, and Fische is then overwritten with 56 on the next line.
            for (String tag : TAGS) {
                editor.putInt(screen[1] + tag.toUpperCase(Locale.ROOT), 45);
            }
            editor.putInt(screen[1] + "FIS", 56).commit();
            Activity records = Robolectric.buildActivity(type).setup().get();
            assertEquals("Durchschnitt: 45%",
                    text(records.getWindow().getDecorView(), R.id.ca3_textview2_el1));
            // The truncated average is written back under the bare level prefix.
            assertEquals(45, prefs().getInt((String) screen[1], -1));
            assertEquals(R.drawable.stern50, star(records));

            // 59 / 12 = 4 rounds to no star at all.
            prefs().edit().clear().putInt(screen[1] + "WID", 59).commit();
            // A freshly built screen reads the cleared values, with only the Widder score left.
            records = Robolectric.buildActivity(type).setup().get();
            assertEquals("Durchschnitt: 4%",
                    text(records.getWindow().getDecorView(), R.id.ca3_textview2_el1));
            assertEquals(4, prefs().getInt((String) screen[1], -1));
            // Any state other than VISIBLE passes, hidden or gone.
            assertNotEquals(View.VISIBLE,
                    records.findViewById(R.id.ca3_imageview_el1).getVisibility());
        }
    }

    /**
     * Plays rounds {@code from}..10 of a running Db2 or Dc2 for {@code sign}, right in rounds up to
     * {@code right} and wrong after, checking each round's twelve rows on the way if asked to.
     * Returns the label of the last round's button, which it presses.
     */
    private static String play(Activity run, String sign, int from, int right, boolean check) {
        // Hard-level quotes come from this pool, where sign s owns entries 10s to 10s + 9.
        String[] pool = run.getResources().getStringArray(R.array.dc_tkz120);
        String label = null;
        for (int round = from; round <= 10; round++) {
            assertEquals("Runde " + round + " von 10",
                    text(run.getWindow().getDecorView(), R.id.db2_textview_a));
            ListView list = run.findViewById(R.id.db2_listview);
            assertEquals(12, list.getAdapter().getCount());
            // Adding each answer to this set checks that the twelve rows name twelve different
            // signs.
            Set<String> answers = new HashSet<>();
            // With check false the row checks are skipped, but the round label and the row count
            // are still asserted.
            for (int i = 0; check && i < 12; i++) {
                Quote quote = (Quote) list.getAdapter().getItem(i);
                int s = SIGNS.indexOf(quote.getQuoteAntwort());
                assertTrue(quote.getQuoteAntwort(), s >= 0 && answers.add(quote.getQuoteAntwort()));
                // A hard row must be one of its sign's ten pool quotes, and a medium row must be
                // exactly that sign's quote for this round.
                List<String> own = run instanceof Dc2_TKZActivity
                        ? Arrays.asList(pool).subList(10 * s, 10 * s + 10)
                        : Arrays.asList(run.getResources().getStringArray(DB2_ROUNDS[round - 1])[s]);
                assertTrue(quote.getQuoteFrage(), own.contains(quote.getQuoteFrage()));
                assertEquals(quote.getQuoteFrage(), text(list.getAdapter().getView(i, null, list),
                        R.id.listquote_textview_a));
            }
            // Rounds up to right pick the sign's own row, and later rounds pick another sign's
            // row. For example, from = 1 and right = 7 make rounds 1 to 7 right and 8 to 10 wrong.
            tap(list, row(list, sign, round <= right));
            AlertDialog dialog = dialog();
            label = dialog.getButton(BUTTON_POSITIVE).getText().toString();
            // The tenth round's label varies with the score, so callers check the returned value
            // instead, e.g. "7 Punkte".
            if (round < 10) {
                assertEquals("Weiter zu Runde " + (round + 1) + " von 10", label);
            }
            press(dialog);
        }
        return label;
    }

    /** Back from the record screen: a wrong pick in round 10 again, and its button. */
    private static void pickAgain(Activity run, String sign) {
        // The Db2 or Dc2 activity is still on its last round, so this taps a wrong row and presses
        // that dialog's button.
        ListView list = run.findViewById(R.id.db2_listview);
        tap(list, row(list, sign, false));
        press(dialog());
    }

    private static AppCompatActivity start(Class<? extends AppCompatActivity> type, String sign) {
        // Db2's extra key is used for both levels' play screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(Db2_TKZActivity.EXTRA_QUOTE_TKZ, sign);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the intent that {@code from} started, which must lead to {@code type}. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the oldest started intent not yet consumed, so each call uses up one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Returns the first row whose answer is the sign when right is true, or the first whose answer
     * differs when false. It fails the test when no such row exists.
     */
    private static int row(ListView list, String sign, boolean right) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (sign.equals(((Quote) list.getAdapter().getItem(i)).getQuoteAntwort()) == right) {
                return i;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " row for " + sign);
    }

    private static void tap(ListView list, int position) {
        // Lays out the list's rows so that the item click reaches the list's click handling.
        shadowOf(list).populateItems();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static AlertDialog dialog() {
        // The most recently shown dialog, which each tap is expected to have opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work, so the next round or started screen is in place
        // before the caller looks.
        ShadowLooper.idleMainLooper();
    }

    private static String recordRow(Activity records, int i) {
        ListView list = records.findViewById(R.id.ca3_listview);
        return text(list.getAdapter().getView(i, null, list), R.id.listca3_textview_b);
    }

    private static int star(Activity records) {
        ImageView star = records.findViewById(R.id.ca3_imageview_el1);
        // A hidden star would fail here, which is why the no-star case checks visibility directly
        // instead.
        assertEquals(View.VISIBLE, star.getVisibility());
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int symbol(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GAME", Context.MODE_PRIVATE);
    }
}
