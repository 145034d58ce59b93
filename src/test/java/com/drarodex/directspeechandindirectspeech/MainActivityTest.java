/*
 * Drives MainActivity under Robolectric. The screen has a category list (list2) inside
 * constraintLayout3, and a question list (list1) that replaces it once a category is picked. Back
 * swaps the two lists again. The ad library's InterstitialAd answers loads through a main-looper
 * post, so tests idle the looper before reading toasts. idleFor moves the clock past a delay
 * before an interstitial is requested on back.
 */
package com.drarodex.directspeechandindirectspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // failLoads is static and outlives a single test. It is cleared before and after each test
        // so that a failing test cannot leave loads failing for the next one.
        InterstitialAd.failLoads = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void reset() {
        InterstitialAd.failLoads = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list(int id) {
        return activity.findViewById(id);
    }

    private void pick(int position) {
        shadowOf(list(R.id.list2)).performItemClick(position);
    }

    private String rowText(int row, int id) {
        ListView questions = list(R.id.list1);
        View view = questions.getAdapter().getView(row, null, questions);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    @Test
    public void startShowsCategoriesButtonsBannerAndTheStartupInterstitial() {
        ListView categories = list(R.id.list2);
        // There are 14 categories. Row 7 begins the Indirect to Direct half, and its rows map to
        // the same arrays as the first half.
        assertEquals(14, categories.getAdapter().getCount());
        View row = categories.getAdapter().getView(7, null, categories);
        assertEquals("Assertive  ( Indirect to Direct )", ((TextView) row.findViewById(R.id.text7)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout3).getVisibility());
        assertEquals(View.GONE, list(R.id.list1).getVisibility());
        assertEquals("Verb list", ((TextView) activity.findViewById(R.id.prose_btn)).getText().toString());
        assertEquals("Degree list", ((TextView) activity.findViewById(R.id.poetry_btn)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals("show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingACategoryShowsItsQuestionsNumberedFromOne() {
        pick(1);
        // The toast names the picked index, so picking 1 gives "Position1".
        assertEquals("Position1", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.constraintLayout3).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.list1).getVisibility());
        String[] questions = array(R.array.imperative_direct_question);
        assertEquals(questions.length, list(R.id.list1).getAdapter().getCount());
        // The id column numbers rows from 1, so row 0 shows "1".
        for (int i = 0; i < questions.length; i++) {
            assertEquals(String.valueOf(i + 1), rowText(i, R.id.id_txt));
        }
        int last = questions.length - 1;
        assertEquals(questions[last], rowText(last, R.id.question_txt));
        assertEquals(array(R.array.imperative_direct_answer)[last], rowText(last, R.id.answer_txt));
        assertEquals(array(R.array.imperative_english)[last], rowText(last, R.id.rule_txt));
        assertEquals(array(R.array.imperative_direct_hindi)[last], rowText(last, R.id.rule_hindi));
        assertEquals(array(R.array.imperative_direct_bengali)[last], rowText(last, R.id.rule_bengali));
    }

    @Test
    public void indirectToDirectCategoriesSwapQuestionAndAnswer() {
        // The step of 7 visits only positions 0 and 7. Category 0 shows the direct sentence as the
        // question and the indirect one as the answer, and category 7 swaps them. The rule text is
        // the same in both.
        for (int position = 0; position < 14; position += 7) {
            pick(position);
            String[] direct = array(R.array.simple_direct_question);
            String[] indirect = array(R.array.simple_direct_answer);
            assertEquals(position == 0 ? direct[0] : indirect[0], rowText(0, R.id.question_txt));
            assertEquals(position == 0 ? indirect[0] : direct[0], rowText(0, R.id.answer_txt));
            assertEquals(array(R.array.simple_direct_english)[0], rowText(0, R.id.rule_txt));
            // Back returns to the categories before the next pick.
            activity.onBackPressed();
        }
        // Position 12 swaps the let arrays in the same way. let_direct_questing is the resource
        // name as it stands.
        pick(12);
        assertEquals(array(R.array.let_direct_answer)[0], rowText(0, R.id.question_txt));
        assertEquals(array(R.array.let_direct_questing)[0], rowText(0, R.id.answer_txt));
    }

    @Test
    public void tappingAQuestionToastsTheCategorysAnswerCount() {
        pick(6);
        shadowOf(list(R.id.list1)).performItemClick(0);
        // The toast gives the length of the category's answer array, not text from the tapped row.
        assertEquals(String.valueOf(array(R.array.may_direct_answer).length), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsCategoriesAndRequestsAnInterstitialOnlyAfterTheCooldown() {
        pick(2);
        // This back comes within the delay after start, so no interstitial is requested and
        // "Position2" stays the latest toast.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout3).getVisibility());
        assertEquals(View.GONE, list(R.id.list1).getVisibility());
        assertEquals("Position2", ShadowToast.getTextOfLatestToast());

        // After 61 seconds the toast "Thanks For supporting " is the latest. The next back then
        // requests an interstitial, which loads and shows, and the toast becomes "show".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Thanks For supporting ", ShadowToast.getTextOfLatestToast());
        pick(3);
        activity.onBackPressed();
        idle();
        assertEquals("show", ShadowToast.getTextOfLatestToast());

        // A back while the categories already show does nothing: no toast, no finish and no
        // started activity.
        int toasts = ShadowToast.shownToastCount();
        activity.onBackPressed();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedInterstitialLeavesTheNextBackFreeToTryAgain() {
        // The delay is passed first, so this back requests an interstitial. With failLoads set,
        // onError gives the toast "Fail to load".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        InterstitialAd.failLoads = true;
        pick(4);
        activity.onBackPressed();
        idle();
        assertEquals("Fail to load", ShadowToast.getTextOfLatestToast());

        InterstitialAd.failLoads = false;
        // After the failed load the very next back requests again without another delay, and this
        // time the interstitial shows.
        pick(4);
        activity.onBackPressed();
        idle();
        assertEquals("show", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the button, checks the value stored under Data_key1, and checks that MainActivity2
     * starts and this activity finishes. The default value "" only applies when nothing was
     * stored.
     */
    private void assertButtonStoresAndOpensTheWordLists(int button, String stored) {
        activity.findViewById(button).performClick();
        assertEquals(stored, activity.getSharedPreferences(MainActivity.save_list1, Context.MODE_PRIVATE)
                .getString(MainActivity.Data_key1, ""));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verbListButtonStoresGgggAndOpensTheWordLists() {
        assertButtonStoresAndOpensTheWordLists(R.id.prose_btn, "gggg");
    }

    @Test
    public void degreeListButtonStoresPpppAndOpensTheWordLists() {
        assertButtonStoresAndOpensTheWordLists(R.id.poetry_btn, "pppp");
    }
}
