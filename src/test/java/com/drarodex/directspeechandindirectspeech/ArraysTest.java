/*
 * Checks, under Robolectric, that every string-array resource in each group of SETS has one
 * length, and that this length is above zero.
 */
package com.drarodex.directspeechandindirectspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The adapters index the arrays of one list together, so each set must be of one length. */
@RunWith(RobolectricTestRunner.class)
public class ArraysTest {
    /**
     * Each row is one group, and the first array of a row sets the length the others must match.
     * Every row holds five arrays except the last, which holds three.
     */
    private static final int[][] SETS = {
            {R.array.simple_direct_question, R.array.simple_direct_answer, R.array.simple_direct_english,
                    R.array.simple_direct_hindi, R.array.simple_direct_bengali},
            {R.array.imperative_direct_question, R.array.imperative_direct_answer, R.array.imperative_english,
                    R.array.imperative_direct_hindi, R.array.imperative_direct_bengali},
            {R.array.interrogative_direct_question, R.array.interrogative_direct_answer,
                    R.array.interrogative_direct_english, R.array.interrogative_direct_hindi,
                    R.array.interrogative_direct_bengali},
            {R.array.exclamatory_direct_question, R.array.exclamatory_direct_answer,
                    R.array.exclamatory_direct_english, R.array.exclamatory_direct_hindi,
                    R.array.exclamatory_direct_bengali},
            {R.array.wh_direct_question, R.array.wh_direct_answer, R.array.wh_direct_english,
                    R.array.wh_direct_hindi, R.array.wh_direct_bengali},
            {R.array.let_direct_questing, R.array.let_direct_answer, R.array.let_direct_english,
                    R.array.let_direct_hindi, R.array.let_direct_bengali},
            {R.array.may_direct_question, R.array.may_direct_answer, R.array.may_direct_english,
                    R.array.may_direct_hindi, R.array.may_direct_bengali},
            {R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3, R.array.verb_array_4,
                    R.array.verb_array_5},
            {R.array.positive_array, R.array.comparative_array, R.array.superlative_array},
    };

    @Test
    public void eachListsArraysAreOfOneLength() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int[] set : SETS) {
            // The first array is the reference. Asserting that it is above zero stops a group of
            // empty arrays from passing.
            int length = resources.getStringArray(set[0]).length;
            assertTrue(length > 0);
            for (int array : set) {
                // The resource entry name is the failure message, so a mismatch names the array
                // whose length differs. The first array is also compared with itself, which cannot
                // fail.
                assertEquals(resources.getResourceEntryName(array), length, resources.getStringArray(array).length);
            }
        }
    }
}
