/*
 * Drives MainActivity2 under Robolectric after seeding the choice it reads at start, stored under
 * MainActivity.Data_key1 in the preferences file MainActivity.save_list1. The activity has two
 * panes: lays1 holds the word list and lays2 holds the menu buttons, and the helpers check which
 * one is visible. Each test calls start first. It then clicks buttons, list rows or back, and
 * compares row text and dialog fields with the string-array resources.
 */
package com.drarodex.directspeechandindirectspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private MainActivity2 activity;

    /**
     * A null value writes nothing, so the activity finds no stored choice. commit writes
     * synchronously, so the value is in place before the activity is built. Idling the main looper
     * runs posted work before any assertion.
     */
    private void start(String stored) {
        Context context = RuntimeEnvironment.getApplication();
        if (stored != null) {
            context.getSharedPreferences(MainActivity.save_list1, Context.MODE_PRIVATE).edit()
                    .putString(MainActivity.Data_key1, stored).commit();
        }
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return activity.findViewById(R.id.list_of);
    }

    private String rowText(int row, int id) {
        // Asks the adapter for a new row view, with no recycled view, so the bound text can be
        // read without laying out the list.
        View view = list().getAdapter().getView(row, null, list());
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Only the count and the last row are compared. For example, a three-word first array needs a
     * count of 3 and compares row 2 of all three arrays, which also proves the second and third
     * arrays reach that index.
     */
    private void assertListShows(int first, int second, int third) {
        assertEquals(View.GONE, activity.findViewById(R.id.lays2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lays1).getVisibility());
        String[] firsts = activity.getResources().getStringArray(first);
        assertEquals(firsts.length, list().getAdapter().getCount());
        int last = firsts.length - 1;
        assertEquals(firsts[last], rowText(last, R.id.verb1));
        assertEquals(activity.getResources().getStringArray(second)[last], rowText(last, R.id.verb2));
        assertEquals(activity.getResources().getStringArray(third)[last], rowText(last, R.id.verb3));
    }

    private void assertMenuShows() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lays2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lays1).getVisibility());
    }

    @Test
    public void storedVerbChoiceOpensTheVerbList() {
        // "gggg" is the value the verb-list button in MainActivity stores. The toast echoes it
        // after "Data=".
        start("gggg");
        assertTrue(ShadowToast.showedToast("Data=gggg"));
        assertListShows(R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3);
    }

    @Test
    public void storedDegreeChoiceOpensTheAdjectiveList() {
        start("pppp");
        assertListShows(R.array.positive_array, R.array.comparative_array, R.array.superlative_array);
    }

    @Test
    public void nothingStoredShowsTheMenu() {
        start(null);
        assertTrue(ShadowToast.showedToast("Data="));
        assertMenuShows();
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // "show" must be the latest toast, so it comes after the Data toast shown at start.
        assertEquals("show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonsOpenTheirListsAndTheOthersDoNothing() {
        start(null);
        // btn3 and btn4 change nothing that can be seen, so the menu pane stays visible.
        activity.findViewById(R.id.btn3).performClick();
        activity.findViewById(R.id.btn4).performClick();
        assertMenuShows();
        activity.findViewById(R.id.btn2).performClick();
        assertListShows(R.array.positive_array, R.array.comparative_array, R.array.superlative_array);
        activity.findViewById(R.id.byn1).performClick();
        assertListShows(R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3);
    }

    @Test
    public void verbRowsOpenTheFiveFormsAndAdjectiveRowsNone() {
        start("pppp");
        // Adjective rows open no dialog. Within this test no dialog has been shown yet, so
        // getLatestDialog stays null.
        shadowOf(list()).performItemClick(1);
        assertNull(ShadowDialog.getLatestDialog());

        // byn1 refills the same list with verbs while the list pane stays visible, and then row 1
        // opens the dialog.
        activity.findViewById(R.id.byn1).performClick();
        shadowOf(list()).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] forms = {R.id.c1, R.id.c2, R.id.c3, R.id.cs, R.id.cing};
        int[] arrays = {R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3,
                R.array.verb_array_4, R.array.verb_array_5};
        // The fields c1, c2, c3, cs and cing each show row 1 of the verb array at the same index,
        // verb_array_1 to verb_array_5.
        for (int i = 0; i < forms.length; i++) {
            assertEquals(activity.getResources().getStringArray(arrays[i])[1],
                    ((TextView) dialog.findViewById(forms[i])).getText().toString());
        }
        // button2 closes the dialog.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOpensTheLessonScreen() {
        start("gggg");
        // Back from the word list starts MainActivity and finishes this activity.
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
