/*
 * Shows a list of fourteen speech-conversion categories and, once one is picked, a list of
 * numbered exercises whose rows each show a question, its answer and rules in three languages.
 * Picking a category in lists2 replaces the five string-array fields and sets a new CustomAdapter
 * on lists1, which reads those fields by row position, so the arrays must be replaced before the
 * adapter is set. Going back from the exercise list restores the layout in lays and may load an
 * interstitial ad. That ad shows as soon as it loads and starts a one-minute cooldown held in
 * adCooldown. Two buttons store a marker string in shared preferences and hand over to
 * MainActivity2.
 */
package com.drarodex.directspeechandindirectspeech;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
public Button ver_list_btn,degree_list_button;
public ConstraintLayout lays;
    private String categories[] = new String[]{};
    /**
     * Split on commas in onCreate into 14 labels, and a label's position is the index the lists2
     * click handler tests. Positions 0 to 6 load the direct-to-indirect sets, and 7 to 13 load the
     * same sets with question and answer swapped. Inserting or reordering a label, or putting a
     * comma inside one, shifts every later branch.
     */
    private String category = "Assertive (Direct to Indirect),Imperative (Direct to Indirect),Interrogative (Direct to Indirect),Exclamatory (Direct to Indirect),W.H Sentense (Direct to Indirect),Let (Direct to Indirect),May (Direct to Indirect),Assertive  ( Indirect to Direct ),Imperative ( Indirect to Direct ),Interrogative ( Indirect to Direct ),Exclamatory ( Indirect to Direct ),W.H Sentense ( Indirect to Direct ),Let ( Indirect to Direct ),May ( Indirect to Direct )";
    private ListView lists1;
    /**
     * These five arrays are read in parallel by row index in CustomAdapter.getView, so for each
     * row i all of them need an entry at i.
     */
    private String answer_string[];
    private String question_string[];
    private TextView rule;
    private TextView rule_hindis;

    private String rule_string[];
    private String rule_string2[];
    private String rule_string3[];
    private ListView lists2;

    private ArrayList<String> array_for_amit = new ArrayList<>();
    private ArrayList<String> array_for_amit2 = new ArrayList<>();
    private ArrayList<String> array_for_amit3 = new ArrayList<>();
    private ArrayList<String> array_for_amit4 = new ArrayList<>();
    private ArrayAdapter<String> adapter_for_amit, adapter_for_amit2, adapter_for_amit3, adapter_for_amit4;
    private TextView answer, question;
    private String[] id;
    private String id_string = "";
    private int itemCounter = 1;
    /**
     * Set to the answer array's length whenever a category is picked, and getView numbers rows
     * from 1 up to it.
     */
    private int questionCount;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private CountDownTimer countDownTimer;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Shared preference file name and key written by both button handlers.
     */
    public static final String save_list1 = "sharedPrefs";
    public static final String Data_key1 = "nothing1";
    private String selectedPrefValue = "";

    /**
     * 1 while the exercise list lists1 is showing and the layout in lays is hidden, 0 otherwise.
     * onBackPressed uses it to decide whether back has anything to undo.
     */
    private int inQuestionMode = 0;
    /**
     * 1 from the moment an interstitial is shown until the 60-second timer started by time()
     * finishes. onBackPressed requests a new ad only while it is 0.
     */
    private int adCooldown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lists1 = findViewById(R.id.list1);
        question = findViewById(R.id.question_txt);


        lists2 = findViewById(R.id.list2);

        lays = findViewById(R.id.constraintLayout3);


        ver_list_btn = findViewById(R.id.prose_btn);
        degree_list_button = findViewById(R.id.poetry_btn);
        // The first category's arrays are preloaded so the adapter set on lists1 below has data
        // before any category is picked.
        answer_string = getResources().getStringArray(R.array.simple_direct_answer);
        question_string = getResources().getStringArray(R.array.simple_direct_question);
        rule_string = getResources().getStringArray(R.array.simple_direct_english);
        rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
        rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);

        categories = category.split(",");

        // Backs the category list lists2, and each label is placed in the text7 view of the
        // listrow2 row layout.
        adapter_for_amit = new ArrayAdapter<String>(this, R.layout.listrow2, R.id.text7, categories);
        adapter_for_amit2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, question_string);
        adapter_for_amit3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string);
        adapter_for_amit4 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string2);
//banner ad
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        // The banner is attached to banner_container and loaded at once, and it is destroyed in
        // onDestroy.
        LinearLayout adContainer = findViewById(R.id.banner_container);


        adContainer.addView(adView);

        adView.loadAd();

// interastial ads
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The first interstitial is requested as soon as the activity is created. Its listener
        // shows it the moment it loads, so it can appear over the category list with no user
        // action.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                ((InterstitialAd) ad).show();
                // Showing the ad starts the cooldown: adCooldown goes to 1 and time() schedules
                // its reset 60 seconds later.
                adCooldown = 1;
                time();
                Toast.makeText(MainActivity.this, "show", Toast.LENGTH_LONG).show();


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config, so the callbacks above belong to this
        // one load.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // lists2 lists the 14 category labels.
        lists2.setAdapter(adapter_for_amit);


        // lists1 gets an adapter straight away, drawing from the first category's arrays loaded
        // above.
        CustomAdapter adapter = new CustomAdapter();
        lists1.setAdapter(adapter);
// lists1 shows the questions of the selected category
        lists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // A tap on an exercise only shows the current category's answer count, for example
                // 20 when the answer array has 20 entries.
                Toast.makeText(MainActivity.this, "" + answer_string.length, Toast.LENGTH_SHORT).show();

            }
        });
        ver_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marker for this button. The other button writes "pppp" under the same key, so
                // the stored value tells which button was pressed last.
                selectedPrefValue = "gggg";

                SharedPreferences sharedPref = getSharedPreferences(MainActivity.save_list1, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(Data_key1, selectedPrefValue);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen can read the value right away.
                editor.apply();

                // The preference is saved before leaving, because open_another_screen also
                // finishes this activity.
                open_another_screen();
            }
        });
        degree_list_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrefValue = "pppp";

                SharedPreferences sharedPref = getSharedPreferences(MainActivity.save_list1, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(Data_key1, selectedPrefValue);
                editor.apply();
                open_another_screen();
            }
        });
// lists2 holds the categories; picking one loads its questions into lists1
        lists2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the tapped position, which is the index the branches below compare
                // against.
                Toast.makeText(MainActivity.this, "Position" + i, Toast.LENGTH_SHORT).show();
                // The view swap and the mode flag come first so that back can undo them whatever
                // category was chosen.
                lays.setVisibility(LinearLayout.GONE);
                lists1.setVisibility(LinearLayout.VISIBLE);
                inQuestionMode = 1;


                // Each branch replaces all five arrays together, and only one branch matches a
                // given position.
                if (i == 0) {
                    answer_string = getResources().getStringArray(R.array.simple_direct_answer);
                    question_string = getResources().getStringArray(R.array.simple_direct_question);
                    rule_string = getResources().getStringArray(R.array.simple_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
                    // questionCount follows the answer array, which CustomAdapter.getCount also
                    // uses, so the row numbers and the row count agree.
                    questionCount = answer_string.length;

                }
                if (i == 1) {

                    answer_string = getResources().getStringArray(R.array.imperative_direct_answer);
                    question_string = getResources().getStringArray(R.array.imperative_direct_question);
                    rule_string = getResources().getStringArray(R.array.imperative_english);
                    rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
                    questionCount = answer_string.length;

                }

                if (i == 2) {
                    answer_string = getResources().getStringArray(R.array.interrogative_direct_answer);
                    question_string = getResources().getStringArray(R.array.interrogative_direct_question);
                    rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 3) {
                    answer_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
                    question_string = getResources().getStringArray(R.array.exclamatory_direct_question);
                    rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 4) {
                    answer_string = getResources().getStringArray(R.array.wh_direct_answer);
                    question_string = getResources().getStringArray(R.array.wh_direct_question);
                    rule_string = getResources().getStringArray(R.array.wh_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 5) {
                    answer_string = getResources().getStringArray(R.array.let_direct_answer);
                    question_string = getResources().getStringArray(R.array.let_direct_questing);
                    rule_string = getResources().getStringArray(R.array.let_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 6) {
                    answer_string = getResources().getStringArray(R.array.may_direct_answer);
                    question_string = getResources().getStringArray(R.array.may_direct_question);
                    rule_string = getResources().getStringArray(R.array.may_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);
                    questionCount = answer_string.length;

                }
                // For the indirect-to-direct categories, the question and answer arrays are
                // swapped relative to positions 0 to 6, while the rule arrays stay the same.
                if (i == 7) {

                    // Example: position 7 shows the simple_direct_answer entries as questions and
                    // the simple_direct_question entries as answers, the reverse of position 0.
                    answer_string = getResources().getStringArray(R.array.simple_direct_question);
                    question_string = getResources().getStringArray(R.array.simple_direct_answer);
                    rule_string = getResources().getStringArray(R.array.simple_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
                    // Here questionCount takes the length of the resource array used as answers,
                    // which is the question array of the direct set.
                    questionCount = answer_string.length;

                }
                if (i == 8) {
                    answer_string = getResources().getStringArray(R.array.imperative_direct_question);
                    question_string = getResources().getStringArray(R.array.imperative_direct_answer);
                    rule_string = getResources().getStringArray(R.array.imperative_english);
                    rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 9) {
                    answer_string = getResources().getStringArray(R.array.interrogative_direct_question);
                    question_string = getResources().getStringArray(R.array.interrogative_direct_answer);
                    rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 10) {
                    answer_string = getResources().getStringArray(R.array.exclamatory_direct_question);
                    question_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
                    rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 11) {
                    answer_string = getResources().getStringArray(R.array.wh_direct_question);
                    question_string = getResources().getStringArray(R.array.wh_direct_answer);
                    rule_string = getResources().getStringArray(R.array.wh_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 12) {
                    answer_string = getResources().getStringArray(R.array.let_direct_questing);
                    question_string = getResources().getStringArray(R.array.let_direct_answer);
                    rule_string = getResources().getStringArray(R.array.let_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
                    questionCount = answer_string.length;

                }
                if (i == 13) {
                    answer_string = getResources().getStringArray(R.array.may_direct_question);
                    question_string = getResources().getStringArray(R.array.may_direct_answer);
                    rule_string = getResources().getStringArray(R.array.may_direct_english);
                    rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
                    rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);
                    questionCount = answer_string.length;

                }

                // A new CustomAdapter is set so lists1 redraws from the arrays just loaded.
                CustomAdapter adapter = new CustomAdapter();
                lists1.setAdapter(adapter);


            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back only leaves the exercise list. It restores the layout in lays, clears the mode flag
        // and, outside the cooldown, requests an interstitial. super.onBackPressed is not called,
        // so back in the category view leaves the activity open.
        if (inQuestionMode == 1) {
            lists1.setVisibility(LinearLayout.GONE);
            lays.setVisibility(LinearLayout.VISIBLE);
            inQuestionMode = 0;

            if (adCooldown == 0) {
                load_interstitial_ad();
            }
        }

    }

    /**
     * Called from onBackPressed when adCooldown is 0. Each call starts one load, and the ad
     * appears whenever that load completes.
     */
    public void load_interstitial_ad() {
        // A new instance replaces the field on every call, and the old one is released. The
        // listener's onAdLoaded shows the instance that loaded.
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load only shows a short toast and logs. adCooldown stays 0, so the next
            // back press from the exercise list tries again.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Toast.makeText(MainActivity.this, "Fail to load", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                ((InterstitialAd) ad).show();
                // This is the same cooldown as in onCreate's listener, so an ad shown after a back
                // press blocks further back-triggered loads for a minute.
                adCooldown = 1;
                time();
                Toast.makeText(MainActivity.this, "show", Toast.LENGTH_LONG).show();


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Starts a 60-second countdown with one-second ticks that do nothing. Only onFinish matters,
     * because it clears adCooldown so that back presses may load ads again. Each call replaces
     * countDownTimer, so onDestroy cancels the latest timer.
     */
    public void time() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Toast.makeText(MainActivity.this, "Thanks For supporting ", Toast.LENGTH_SHORT).show();
                // From here on, the next back press from the exercise list can request another
                // interstitial.
                adCooldown = 0;

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The ads and the cooldown timer are released with the activity.
        adView.destroy();
        interstitialAd.destroy();
        // countDownTimer is null until the first ad is shown, hence the check.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
    /**
     * Opens MainActivity2 and finishes this activity, so back from the new screen does not return
     * here.
     */
    public void open_another_screen (){
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the activity's current array fields directly and holds no copies of its own. Replacing
     * those fields and then setting a new adapter is how the list content changes.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // The row count is the answer array's length, and the question and rule arrays are
            // indexed by the same positions.
            return answer_string.length;
        }

        @Override
        public Object getItem(int i) {
            // Every row reports null as its item and 0 as its id. The row text comes from the
            // activity's arrays in getView instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Each row is inflated fresh from custom_lay, and its six text views are looked up in
            // that new view.
            View view1 = getLayoutInflater().inflate(R.layout.custom_lay, null);
            TextView question = view1.findViewById(R.id.question_txt);
            TextView answer = view1.findViewById(R.id.answer_txt);
            TextView rule = view1.findViewById(R.id.rule_txt);
            TextView rule_hindi = view1.findViewById(R.id.rule_hindi);
            TextView rule_bengali = view1.findViewById(R.id.rule_bengali);
            TextView id_txt = view1.findViewById(R.id.id_txt);

            // builds the row numbers "1,2,...,questionCount"
            id_string = "";
            // For questionCount 3 the loop yields "1,2,3,". split drops the trailing empty piece
            // and gives ["1","2","3"], so id[i] is the text of i + 1.
            for (itemCounter = 1; itemCounter < questionCount + 1; itemCounter++) {
                id_string = id_string + (itemCounter) + ",";


            }
            id = id_string.split(",");

            // All five arrays are read at position i, so each must have at least getCount()
            // entries.
            question.setText(question_string[i]);
            answer.setText(answer_string[i]);
            rule.setText(rule_string[i]);
            rule_hindi.setText(rule_string2[i]);
            rule_bengali.setText(rule_string3[i]);
            id_txt.setText(id[i]);


            return view1;

        }

    }


}
