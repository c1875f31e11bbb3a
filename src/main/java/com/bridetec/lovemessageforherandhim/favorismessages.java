/*
 * Shows saved favourites one at a time, in the same screen layout used for browsing messages. Each
 * favourite key read from mydb names an asset, so "forher/3" is loaded from "txt/forher/3.txt".
 * The index i is shared by open() and the delete, next and back handlers, and each of them
 * re-reads the database, so i always refers to the current list. open() must run after the views
 * are found. When no favourites remain, open() shows a toast and returns to main. An interstitial
 * ad may show after a next press that lands on an index divisible by 5.
 */
package com.bridetec.lovemessageforherandhim;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class favorismessages extends AppCompatActivity {
    public Typeface font1;
    private RelativeLayout showlayout;
    /**
     * Position in the list returned by getarray1; open() reads the key at this position.
     */
    public int i;
    Button buttondelete, send, buttonnext, buttonback;
    TextView txtshow;

    ArrayList<String> array1;
    /**
     * The asset text split on "///"; only the first piece is displayed.
     */
    String[] parts;

    Anime anime;
    RelativeLayout showlayout2;
    InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent gotomain = new Intent(getApplicationContext(), main.class);
        gotomain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gotomain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotomain);
        finish();
    }

    /**
     * Called again from onAdClosed, so a new interstitial starts loading as soon as the previous
     * one is dismissed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messageshow);
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.appcode));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }

        });

        requestNewInterstitial();

        anime = new Anime();
        showlayout = findViewById(R.id.showlayout);
        showlayout2 = findViewById(R.id.activity_show2);
        txtshow = findViewById(R.id.txtshow);

        send = findViewById(R.id.send);

        buttondelete = findViewById(R.id.fav);
        buttonback = findViewById(R.id.back);
        buttonnext = findViewById(R.id.next);
        // Start at the first favourite; open() may finish the activity at once if the list is
        // empty.
        i = 0;

        open();
        // The first item has nothing before it, so back starts hidden.
        buttonback.setVisibility(View.INVISIBLE);
        final mydb db = new mydb(getApplicationContext());

        buttondelete.setBackgroundResource(R.drawable.delete);

        buttondelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                anime.btnzom(getApplicationContext(), buttondelete);

                // Re-read on each click so that i and the deleted key both match the rows as they
                // are now.
                array1 = db.getarray1();
                if (array1.contains(array1.get(i))) {

                    db.del(array1.get(i));
                    // Stepping back keeps i in range after the list shrinks. For example, deleting
                    // the last of three at i=2 moves to i=1. Deleting at i=0 stays at 0 and shows
                    // whatever is now first, or returns to main if nothing is left.
                    if(i != 0 ) i--;
                    open();
                }


            }

        });


        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), buttonnext);

                array1 = db.getarray1();
                i++;
                // An index past the end is undone and next is hidden. With three favourites at
                // i=2, i becomes 3, which equals size, so i returns to 2.
                if (i < array1.size()) {
                    buttonback.setVisibility(View.VISIBLE);
                    open();

                } else if (i == array1.size()) {
                    buttonback.setVisibility(View.VISIBLE);
                    buttonnext.setVisibility(View.INVISIBLE);
                    i--;

                }

                // Checked after any correction of i. With a single favourite, i goes 1 and then
                // back to 0, and 0%5 is 0, so an ad can show.
                if(i%5 == 0){
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }

            }


        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), buttonback);

                // A negative i, reached only from 0, is clamped back to 0 in the last branch.
                i--;
                if (i > 0) {
                    buttonnext.setVisibility(View.VISIBLE);
                } else if (i == 0) {

                    buttonback.setVisibility(View.INVISIBLE);

                    buttonnext.setVisibility(View.VISIBLE);

                } else {
                    i = 0;
                    buttonback.setVisibility(View.INVISIBLE);

                    buttonnext.setVisibility(View.VISIBLE);

                }
                open();

            }

        });



        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), send);
                // Shares the formatted text currently on screen, not the raw asset text.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.putExtra(android.content.Intent.EXTRA_TEXT, txtshow.getText());
                share.setType("text/plain");
                startActivity(share);


            }
        });


    }


    /**
     * Re-reads the keys and closes the database before touching assets. It reads the whole file
     * with a single read() into a buffer sized by available(), then decodes it with the platform
     * default charset.
     */
    public void open() {
        mydb db = new mydb(getApplicationContext());
        array1 = db.getarray1();
        db.close();

        if (array1.size() > 0) {
            AssetManager am = getApplicationContext().getAssets();
            InputStream is = null;
            try {
                is = am.open("txt/" + array1.get(i) + ".txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                String str = new String(buffer);
                parts = str.split("///");

                // Commas first become "♥\n", then every "♥" is removed, so commas turn into plain
                // line breaks. Periods become "♥\n", and ? ; : ! keep their mark followed by
                // "♥\n". For example, "Hi, you." becomes "Hi\n you♥\n".
                txtshow.setText(parts[0].replace(",", "♥\n").replace("♥","").replace(".", "♥\n").replace("?", "?♥\n").replace(";", ";♥\n").replace(":", ":♥\n").replace("!", "!♥\n"));
                txtshow.setTypeface(font1);

            } catch (IOException e) {
            } finally {
                // An asset that cannot be opened or read is ignored, leaving the previous text on
                // screen.
                if (is != null) try { is.close(); } catch (IOException e) { }
            }
        } else {
            // An empty favourites list leaves nothing to show, so it starts main and closes this
            // screen.
            Toast.makeText(favorismessages.this,"لا توجد مفضلات", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getApplicationContext(), main.class);
            startActivity(intent);
            finish();

        }

    }


}
