/*
 * Shows a scrolling three-column table of word forms that switches between verb forms and
 * adjective degrees (positive, comparative, superlative), and opens a dialog with five forms of a
 * verb when a row is tapped in verb mode. The field arrays verb1, verb2 and verb3 are the shared
 * state: the button handlers, list_verb and list_degree reload them from resources, and each then
 * installs a new CustomAdapter that reads them by row index. A saved preference value picks the
 * starting list in onCreate. A banner and an interstitial ad load at startup. Pressing back
 * returns to MainActivity.
 */
package com.drarodex.directspeechandindirectspeech;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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

public class MainActivity2 extends AppCompatActivity {
    /**
     * Row position of the last tap in verb mode; the item click listener sets it before calling
     * dialogs, which reads it as the index into all five dialog adapters.
     */
    private int selectedIndex=0;
    private int verbSetLoaded = 0;
    private String []verb1;
    private String []verb2;
    private String []verb3;
    private String[] verb_s;
    private String[] verb_ing;
    private ListView list;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private TextView txt_dialog1;
    private TextView txt_dialog2;
    private TextView v1;
    private TextView v2;
    private TextView v3;
    private TextView vs;
    private TextView v_ing;
    private Button button2;
    private ImageView cancel_image;
    private Dialog epicdialog;
    private Dialog epicdialog_close;
    private ConstraintLayout lays1;
    private ConstraintLayout lays2;
    private ArrayAdapter<String> adapter_for_amit;
    private ArrayAdapter<String> adapter_for_amit2;
    private ArrayAdapter<String> adapter_for_amit3;
    private ArrayAdapter<String> adapter_for_amit4;
    private ArrayAdapter<String> adapter_for_amit5;
    private AdView adView;
    private String dt;
    /**
     * Preference file name and key read in onCreate to decide which word list is shown first.
     */
    public static final String save_list1="sharedPrefs";
    public static final String Data_key1="nothing1";
    private int isVerbMode = 0; // 1 = verb lists, 0 = adjective degree lists
    private int spareCounter = 0;
    private int adCooldown = 0; // 1 while the timer after a shown interstitial runs
    private ConstraintLayout web_layout;
    private InterstitialAd interstitialAd;
    private int pendingReset = 0;
    private int maxCount = 1000;

    // Declearation arraylist
    private ArrayList<String> array_for_amit = new ArrayList<>();
    private ArrayList<String> array_for_amit2 = new ArrayList<>();
    private ArrayList<String> array_for_amit3 = new ArrayList<>();
    private ArrayList<String> array_for_amit4 = new ArrayList<>();
    private ArrayList<String> array_for_amit5 = new ArrayList<>();
    /**
     * Log tag, taken from the simple class name.
     */
    private final String TAG = MainActivity2.class.getSimpleName();
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        epicdialog = new Dialog(this);
        epicdialog_close = new Dialog(this);
        btn1=findViewById(R.id.byn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        lays1=findViewById(R.id.lays1);
        lays2=findViewById(R.id.lays2);
        list=findViewById(R.id.list_of);
        web_layout = findViewById(R.id.web_lay);
        verb1=getResources().getStringArray(R.array.verb_array_1);
        verb2=getResources().getStringArray(R.array.verb_array_2);
        verb3=getResources().getStringArray(R.array.verb_array_3);
        verb_s=getResources().getStringArray(R.array.verb_array_4);
        verb_ing=getResources().getStringArray(R.array.verb_array_5);
        // Each adapter keeps the array object it was built with, so later reassignments of verb1,
        // verb2 and verb3 for adjective mode leave these five dialog sources on the verb arrays.
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verb1);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verb2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verb3);
        adapter_for_amit4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verb_s);
        adapter_for_amit5 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, verb_ing);


        // The banner is added to its container and loaded straight away, with no listener, so load
        // failures are not reported here.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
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
                // Show the ad
                interstitialAd.show();
                // The cooldown flag and the 60-second timer start only after a load succeeds and
                // show() is called; the only load request is the one made in onCreate.
                adCooldown = 1; // Mark that an ad was just shown
                time(); // Start the cooldown timer
                Toast.makeText(MainActivity2.this, "show", Toast.LENGTH_LONG).show();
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

        // Starts the single interstitial load; the listener above shows the ad as soon as
        // onAdLoaded fires.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


        // Until list_verb or list_degree runs, this adapter draws the verb arrays loaded above,
        // but isVerbMode is still 0, so row taps open no dialog.
        CustomAdapter adapter=new CustomAdapter();
        list.setAdapter(adapter);



        SharedPreferences preferences=getSharedPreferences(save_list1,MODE_PRIVATE);
        dt = preferences.getString(Data_key1,"");
        // Shows the raw saved value on screen at every start.
        Toast.makeText(this, "Data="+dt, Toast.LENGTH_LONG).show();

        // Only an exact match changes the list: one saved value calls list_verb, the other calls
        // list_degree. Any other value, including the default when nothing was saved, keeps the
        // rows set up above.
        if(dt.equals("gggg"))
        {
            list_verb();

        }
        if(dt.equals("pppp"))
        {
            list_degree();

        }



        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verb1=getResources().getStringArray(R.array.verb_array_1);
                verb2=getResources().getStringArray(R.array.verb_array_2);
                verb3=getResources().getStringArray(R.array.verb_array_3);

                // Hiding lays2 and showing lays1 brings the list panel forward; the same steps
                // appear in list_verb.
                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                verbSetLoaded = 1;
                isVerbMode = 1;


                // A fresh adapter makes the ListView redraw from the just-reloaded arrays, since
                // the adapter reads the fields on each getView call.
                CustomAdapter adapter=new CustomAdapter();
                list.setAdapter(adapter);
                if (pendingReset == 1) pendingReset = 0;
            }
        });



        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adjective degrees reuse the same three fields, so the table shows positive,
                // comparative and superlative forms in its columns.
                verb2=getResources().getStringArray(R.array.comparative_array);
                verb1=getResources().getStringArray(R.array.positive_array);
                verb3=getResources().getStringArray(R.array.superlative_array);
                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                verbSetLoaded = 1;
                // Clearing verb mode stops row taps from opening the verb dialog, whose adapters
                // only hold verb forms.
                isVerbMode = 0;


                list = findViewById(R.id.list_of);
                CustomAdapter adapter=new CustomAdapter();
                list.setAdapter(adapter);
                if (pendingReset == 1) pendingReset = 0;
            }
        });



        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingReset == 1) pendingReset=0;
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // In adjective mode a tap does nothing but the pendingReset step below.
                if (isVerbMode == 1) {
                    verb1 = getResources().getStringArray(R.array.verb_array_1);
                    verb2 = getResources().getStringArray(R.array.verb_array_2);
                    verb3 = getResources().getStringArray(R.array.verb_array_3);
                    selectedIndex = position;

                    dialogs();
                }

                if (pendingReset == 1) pendingReset = 0;
            }
        });

    }





    /**
     * Performs the same steps as the first button's handler, so a saved preference can restore
     * verb mode without a click.
     */
    public void list_verb()
    {
        verb1=getResources().getStringArray(R.array.verb_array_1);
        verb2=getResources().getStringArray(R.array.verb_array_2);
        verb3=getResources().getStringArray(R.array.verb_array_3);

        lays2.setVisibility(View.GONE);
        lays1.setVisibility(View.VISIBLE);
        verbSetLoaded = 1;
        isVerbMode = 1;


        CustomAdapter adapter=new CustomAdapter();
        list.setAdapter(adapter);
        if (pendingReset == 1) pendingReset = 0;


    }



    /**
     * Performs the same steps as the second button's handler, restoring adjective-degree mode at
     * startup.
     */
    public void list_degree() {
        verb2 = getResources().getStringArray(R.array.comparative_array);
        verb1 = getResources().getStringArray(R.array.positive_array);
        verb3 = getResources().getStringArray(R.array.superlative_array);
        lays2.setVisibility(View.GONE);
        lays1.setVisibility(View.VISIBLE);
        verbSetLoaded = 1;
        isVerbMode = 0;


        list = findViewById(R.id.list_of);
        CustomAdapter adapter = new CustomAdapter();
        list.setAdapter(adapter);
        if (pendingReset == 1) pendingReset = 0;
    }


    /**
     * Builds each row from the outer class's current arrays, so swapping those arrays and setting
     * a new instance is enough to change the table.
     */
    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count comes from verb1 alone, while getView also indexes verb2 and verb3.
            // For example, with 50 entries in verb1, rows 0 to 49 read verb2[49] and verb3[49], so
            // both arrays must be at least as long as verb1.
            return  verb1.length;
        }

        @Override
        public Object getItem(int i) {
            // The item click listener uses only the position, so neither getItem nor getItemId is
            // consulted.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call instead of reusing the passed-in view.
            view=getLayoutInflater().inflate(R.layout.verb_layout, null);
            TextView verb1=view.findViewById(R.id.verb1);
            TextView verb2=view.findViewById(R.id.verb2);
            TextView verb3=view.findViewById(R.id.verb3);
            // The row's local TextViews share the field names, so the outer instance is named
            // explicitly to reach the arrays.
            verb1.setText(MainActivity2.this.verb1[i]);
            verb2.setText(MainActivity2.this.verb2[i]);
            verb3.setText(MainActivity2.this.verb3[i]);


            return view;
        }
    }

    public void dialogs()
    {
        // The same Dialog object is reused, and setting its content view again replaces the
        // layout, so the views must be looked up anew on each call.
        epicdialog.setContentView(R.layout.custom_dialog);
        v1=epicdialog.findViewById(R.id.c1);
        v2=epicdialog.findViewById(R.id.c2);
        v3=epicdialog.findViewById(R.id.c3);
        vs=epicdialog.findViewById(R.id.cs);
        v_ing=epicdialog.findViewById(R.id.cing);
        // The index comes from the list click. The five verb adapters were built once in onCreate,
        // so the dialog always shows verb forms, which is why it is opened only in verb mode.
        // ArrayAdapter.getItem throws for an index past its array, so verb_array_2 to verb_array_5
        // must each have at least as many entries as verb_array_1.
        v1.setText(adapter_for_amit.getItem(selectedIndex));
        v2.setText(adapter_for_amit2.getItem(selectedIndex));
        v3.setText(adapter_for_amit3.getItem(selectedIndex));
        vs.setText(adapter_for_amit4.getItem(selectedIndex));
        v_ing.setText(adapter_for_amit5.getItem(selectedIndex));


       // The close button belongs to the new layout, so its listener is attached again each time
       // the dialog opens.
       button2=epicdialog.findViewById(R.id.button2);


        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing is visible.
        epicdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color. TRANSPARENT));
        epicdialog.show();
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicdialog.cancel();
            }
        });

    }





@Override
public void onBackPressed() {

    // Back does not simply pop this screen; it starts MainActivity and finishes this activity.
    open_another_screen();
}
    public void open_another_screen()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes this activity from the back stack, so returning from MainActivity does
        // not come back here.
        finish();
    }

    public void time()
    {
        // Runs for 60 * 1000 = 60000 ms with 1000 ms ticks. onTick does nothing, so the only
        // effect is clearing adCooldown after one minute.
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long L) {

            }

            @Override
            public void onFinish() {
                // The timer's Toast and flag reset run on the main thread after 60 seconds, but
                // only if onDestroy has not cancelled the timer.
                Toast.makeText(MainActivity2.this, "Thanks For supporting ", Toast.LENGTH_SHORT).show();
                adCooldown = 0;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The ads and the cooldown timer are released with the activity.
        adView.destroy();
        interstitialAd.destroy();
        // The timer exists only if time() ran, which needs an interstitial to have loaded, so it
        // can be null here.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

}
