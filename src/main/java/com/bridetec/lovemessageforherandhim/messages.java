/*
 * Browses the messages of one category one at a time, using the screen layout shared with the
 * favourites view. The category arrives as the "path" extra, and message i is read from
 * "txt/<path>/<i>.txt". The end of the list is found when an asset fails to open, at which point
 * open() steps i back and hides next. scan() sets the heart icon from whether the key "<path>/<i>"
 * is stored in mydb, and the favourite button adds or removes that key. An interstitial may show
 * after a next press that lands on an index divisible by 5.
 */
package com.bridetec.lovemessageforherandhim;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class messages extends AppCompatActivity {
    public Typeface font1;
    private RelativeLayout showlayout;
    private RelativeLayout showlayout2;
    InterstitialAd mInterstitialAd;
    /**
     * Index of the current message file; also part of the favourite key.
     */
    public int i;
    public String fintxt;
    Button buttonfav, send, buttonnext, buttonback;
    TextView txtshow;
    String favori;
    /**
     * The category folder. The activity must be started with extras that contain "path", as
     * main.flist does.
     */
    String path;
    String[] parts;
    private View mypop;
    Anime anime;

    /**
     * Called again from onAdClosed, so a new interstitial starts loading after each one is
     * dismissed.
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
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }

        });

        requestNewInterstitial();

        showlayout = findViewById(R.id.showlayout);
        showlayout2 = findViewById(R.id.activity_show2);
        txtshow = findViewById(R.id.txtshow);

        buttonfav = findViewById(R.id.fav);
        buttonback = findViewById(R.id.back);
        buttonnext = findViewById(R.id.next);
        send = findViewById(R.id.send);
        path = getIntent().getExtras().getString("path");
        i = 0;

        // open() needs path and txtshow set, and scan() needs buttonfav, so both run only after
        // the lookups above.
        open();
        final mydb db = new mydb(getApplicationContext());
        anime = new Anime();
        scan();

        buttonfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), buttonfav);
                // Same key format that favorismessages turns into an asset path, for example
                // "forher/3" becomes "txt/forher/3.txt".
                favori = path + "/" + i;
                ArrayList<String> array1 = db.getarray1();
                // Toggles the favourite: an existing key is deleted; otherwise it is inserted, and
                // a failed insert (result -1) shows a toast.
                if (array1.contains(favori)) {

                    db.del(favori);
                    buttonfav.setBackgroundResource(R.drawable.likefalse);
                } else if (db.adddata(favori)) {
                    buttonfav.setBackgroundResource(R.drawable.liketrue);

                } else {
                    Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_LONG).show();
                }


            }

        });

        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), buttonnext);
                // With files 0..9 and i=9, i becomes 10 and open() fails and resets i to 9, so the
                // screen stays on the last message.
                i++;
                open();

                buttonback.setVisibility(View.VISIBLE);


                // Runs after open() so the icon matches i after any end-of-list correction.
                scan();

                // Example: reaching index 5 or 10 can show an ad. If the last file is index 5,
                // each further next press lands on 5 again and can show another.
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
                // Back is not hidden when arriving at 0. From i=1 a press moves to 0 and back
                // stays visible; a further press at 0 only hides it.
                if (i > 0) {
                    i--;
                    open();
                    buttonnext.setVisibility(View.VISIBLE);
                } else if (i == 0) {

                    buttonback.setVisibility(View.INVISIBLE);

                }

                scan();

            }

        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anime.btnzom(getApplicationContext(), send);
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.putExtra(android.content.Intent.EXTRA_TEXT, txtshow.getText());
                share.setType("text/plain");
                startActivity(share);


            }
        });


    }

    /**
     * Reads all stored keys, closes the database, then picks liketrue or likefalse for the current
     * key.
     */
    public void scan() {
        mydb db = new mydb(getApplicationContext());
        ArrayList<String> array1 = db.getarray1();
        db.close();
        if (array1.contains(path + "/" + i)) {
            buttonfav.setBackgroundResource(R.drawable.liketrue);
        } else if (!array1.contains(path + "/" + i)) {
            buttonfav.setBackgroundResource(R.drawable.likefalse);
        }

    }


    /**
     * Reads the whole file with one read() into a buffer sized by available() and decodes it with
     * the platform default charset. The full text is shown, with no "///" split, using the same
     * punctuation-to-line-break formatting as the favourites screen.
     */
    public void open() {


        AssetManager am = getApplicationContext().getAssets();
        InputStream is = null;
        try {
            is = am.open("txt/" + path + "/" + i + ".txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            fintxt = new String(buffer);
            txtshow.setText(fintxt.replace(",", "♥\n").replace("♥","").replace(".", "♥\n").replace("?", "?♥\n").replace(";", ";♥\n").replace(":", ":♥\n").replace("!", "!♥\n"));
            txtshow.setTypeface(font1);

            // The move animation replays on every message that loads successfully.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.move);
            animation.reset();
            txtshow.clearAnimation();
            txtshow.startAnimation(animation);
        } catch (IOException e) {
            // no more message files: stay on the last one
            i--;
            buttonnext.setVisibility(View.INVISIBLE);
        } finally {
            if (is != null) try { is.close(); } catch (IOException e) { }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back to main with CLEAR_TOP and finishes this screen.
        super.onBackPressed();
        Intent gotomain = new Intent(getApplicationContext(), main.class);
        gotomain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gotomain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotomain);
        finish();
    }
}
