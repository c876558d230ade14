/*
 * Checks the zodiac reference screens. A button on Bd1 opens Bd2's list of twelve signs, and
 * tapping a row opens Bd3's page for that sign. Each next screen is built from the intent the
 * previous one started, so every tap yields a fresh Bd3. Expected values come from the app's
 * string arrays, and only Löwe is checked against fixed text.
 */
package ch.midavex.astrotraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The zodiac reference Bd1 → Bd2 → Bd3. */
@RunWith(RobolectricTestRunner.class)
public class ZodiacReferenceTest {

    /**
     * The eight text views of a Bd3 page, which must all be non-empty for a known sign and
     * together must differ between signs.
     */
    private static final int[] TEXTS = {R.id.bd3_textview_a, R.id.bd3_textview_b,
            R.id.bd3_textview_c, R.id.bd3_textview_d, R.id.bd3_textview_e, R.id.bd3_textview_f,
            R.id.bd3_textview_g, R.id.bd3_textview_h};

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Consumes the oldest started intent and checks that it targets the expected class.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Each call builds its own Bd1 and Bd2, so the tests share no screen state.
     */
    private static ListView signList() {
        Activity bd1 = Robolectric.buildActivity(Bd1_TierkreisActivity.class).setup().get();
        bd1.findViewById(R.id.bd1_button_weiterzutkz).performClick();
        Activity bd2 = Robolectric.buildActivity(Bd2_TierkreisActivity.class,
                next(bd1, Bd2_TierkreisActivity.class)).setup().get();
        ListView list = bd2.findViewById(R.id.listview_activity_tkz);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * The intent is read from the list's context, the Bd2 activity hosting it.
     */
    private static Activity tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return Robolectric.buildActivity(Bd3_TierkreisActivity.class,
                next((Activity) list.getContext(), Bd3_TierkreisActivity.class)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int symbolOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bd1ButtonListsTwelveSignsAndLoeweOpensItsPage() {
        ListView list = signList();
        String[] signs = res.getStringArray(R.array.d_array_tkz);
        String[] mottos = res.getStringArray(R.array.d_array_tkzmotto);
        assertEquals(12, list.getAdapter().getCount());
        // Löwe's row is found by its name rather than by a fixed position.
        int loewe = -1;
        for (int i = 0; i < 12; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(signs[i], text(row, R.id.listdb1_textview_b));
            assertEquals(mottos[i], text(row, R.id.listdb1_textview_c));
            // A drawable created from resource id 0 would mean that no symbol was set.
            assertTrue(signs[i] + " has no symbol", symbolOf(row, R.id.listdb1_imageview_a) != 0);
            if (signs[i].equals("Löwe")) loewe = i;
        }

        Activity bd3 = tap(list, loewe);
        assertEquals(R.drawable.loe, symbolOf(bd3.getWindow().getDecorView(), R.id.bd3_imageview_tk));
        assertEquals("Löwe", text(bd3.getWindow().getDecorView(), R.id.bd3_textview_a));
        for (int id : TEXTS) {
            assertFalse(text(bd3.getWindow().getDecorView(), id).trim().isEmpty());
        }
    }

    @Test
    public void everySignOpensItsOwnSymbolMottoAndElementAndNoSignLeavesThePageEmpty() {
        ListView list = signList();
        String[] signs = res.getStringArray(R.array.d_array_tkz);
        String[] mottos = res.getStringArray(R.array.d_array_tkzmotto);
        // c_array_el holds the four element names, and entry e of c_array_eltkz is a string naming
        // that element's signs.
        String[] elements = res.getStringArray(R.array.c_array_el);
        String[] signsOfElement = res.getStringArray(R.array.c_array_eltkz);
        Set<Integer> symbols = new HashSet<>();
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            View page = tap(list, i).getWindow().getDecorView();
            int symbol = symbolOf(page, R.id.bd3_imageview_tk);
            // The page's symbol is the one the list row shows for the same sign.
            assertEquals(signs[i], symbolOf(list.getAdapter().getView(i, null, list),
                    R.id.listdb1_imageview_a), symbol);
            // Adding to the set fails the test if two signs share a symbol.
            assertTrue(symbols.add(symbol));
            assertEquals(signs[i], text(page, R.id.bd3_textview_a));
            assertTrue(signs[i], text(page, R.id.bd3_textview_f).contains(mottos[i]));
            String element = text(page, R.id.bd3_textview_c);
            // The page's element line must end in an element exactly when the sign is listed under
            // it, which makes the check hold in both directions.
            for (int e = 0; e < 4; e++) {
                // "Element: Feuer" on the page iff the sign is listed under Feuer.
                assertEquals(signs[i] + ": " + element, element.endsWith(elements[e]),
                        signsOfElement[e].contains(signs[i]));
            }
            // The eight texts joined with '|' form one key per page, so the set catches two signs
            // with identical pages.
            StringBuilder all = new StringBuilder();
            for (int id : TEXTS) {
                assertFalse(text(page, id).trim().isEmpty());
                all.append(text(page, id)).append('|');
            }
            assertTrue(signs[i] + " repeats another sign's page", pages.add(all.toString()));
        }

        // Opened without a sign (or with an unknown one) the page stays blank and does not crash.
        for (Intent intent : new Intent[] {null, new Intent(RuntimeEnvironment.getApplication(),
                Bd3_TierkreisActivity.class).putExtra(Bd3_TierkreisActivity.EXTRA_QUOTE_TK3, "Drache")}) {
            // A missing intent and the unknown sign "Drache" must both leave the symbol with no
            // drawable and the name empty.
            Activity blank = intent == null
                    ? Robolectric.buildActivity(Bd3_TierkreisActivity.class).setup().get()
                    : Robolectric.buildActivity(Bd3_TierkreisActivity.class, intent).setup().get();
            assertNull(((ImageView) blank.findViewById(R.id.bd3_imageview_tk)).getDrawable());
            assertEquals("", text(blank.getWindow().getDecorView(), R.id.bd3_textview_a));
        }
    }
}
