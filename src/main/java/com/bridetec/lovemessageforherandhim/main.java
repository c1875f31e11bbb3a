/*
 * Home screen. On creation it plays an entry animation on five menu rows and wires their labels.
 * Each of the three category labels opens messages with a different "path" extra. The favourites
 * label opens favorismessages and also starts an asynchronous ad-consent status request, whose
 * callbacks may load and show a consent form. The info label opens myinfo. Back must be pressed
 * twice within about one second to leave for the home screen.
 */
package com.bridetec.lovemessageforherandhim;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class main extends AppCompatActivity {
    Anime anime;
    /**
     * Set by a back press and cleared by a delayed task 1000 ms later; a second press while it is
     * true leaves the app.
     */
    Boolean exitapp = false;
    private static final String TAG = "main ----- : ";
    ConsentForm form;

    @Override
    public void onBackPressed() {
        // Example: the first press only arms the flag. A press 500 ms later finds it true, sends
        // the HOME intent and finishes. Either way the flag is set again and a new reset task is
        // posted.
        if (exitapp) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        exitapp = true;
        // A Handler built with no arguments uses the current thread's looper, so the reset runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                exitapp = false;
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final TextView forher = findViewById(R.id.forher);
        final TextView forhim = findViewById(R.id.forhim);
        final TextView forwife = findViewById(R.id.forwife);
        final TextView fav = findViewById(R.id.fav);
        final TextView info = findViewById(R.id.info);

        LinearLayout forherlayout = findViewById(R.id.forherlayout);
        LinearLayout forhimlayout = findViewById(R.id.forhimlayout);
        LinearLayout forwifelayout = findViewById(R.id.forwifelayout);
        LinearLayout favlayout = findViewById(R.id.favlayout);
        LinearLayout infolayout = findViewById(R.id.infolayout);
        anime = new Anime();
        // The same entry animation is started on each of the five rows.
        for (LinearLayout l : new LinearLayout[]{forherlayout, forhimlayout, forwifelayout, favlayout, infolayout})
            anime.entre(this, l);

        forher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flist("forher");

            }
        });

        forhim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flist("forhim");
            }
        });

        forwife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flist("forwife");
            }
        });


        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favorimessage();
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myinfo();

            }
        });

    }

    /**
     * The category becomes the "path" extra that messages uses as its asset folder and favourite
     * key prefix, e.g. "forher" reads "txt/forher/0.txt" first.
     */
    public void flist(String path) {
        Intent gotolist = new Intent(getApplicationContext(), messages.class);
        gotolist.putExtra("path", path);
        startActivity(gotolist);

    }

    /**
     * Opens the myinfo screen with an explicit intent.
     */
    public void myinfo() {
        Intent gotoinfo = new Intent(this, myinfo.class);
        startActivity(gotoinfo);

    }

    /**
     * The favourites screen is started first. The consent request then runs asynchronously, and
     * its callbacks arrive later using main.this as the context, even though another activity is
     * in front by then.
     */
    public void favorimessage() {
        Intent gotolist = new Intent(this, favorismessages.class);
        startActivity(gotolist);


        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                Log.d(TAG, "onConsentInfoUpdated");
                // Known statuses are written back unchanged. UNKNOWN leads to a consent form only
                // when the request location is in the EEA or unknown; otherwise PERSONALIZED is
                // recorded.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        if (ConsentInformation.getInstance(main.this).isRequestLocationInEeaOrUnknown()) {

                            // If the URL cannot be parsed, the exception is only printed and the
                            // builder below receives whatever myurl holds.
                            URL myurl = null;
                            try {
                                myurl = new URL("https://privacy-policy.example/");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Kept in a field so showform(), called from the loaded callback, can
                            // reach it; both personalised and non-personalised options are
                            // offered.
                            form = new ConsentForm.Builder(main.this, myurl)
                                    .withListener(new ConsentFormListener() {
                                                      @Override
                                                      public void onConsentFormLoaded() {

                                                          Log.d(TAG, "onConsentFormLoaded");
                                                          // The form can be shown only once loading completes,
                                                          // so showing is triggered here rather than after
                                                          // load().
                                                          showform();
                                                      }

                                                      @Override
                                                      public void onConsentFormOpened() {
                                                          Log.d(TAG, "onConsentFormOpened");

                                                      }

                                                      @Override
                                                      public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {
                                                          Log.d(TAG, "onConsentFormClosed");

                                                      }

                                                      @Override
                                                      public void onConsentFormError(String errorDescription) {
                                                          Log.d(TAG, "onConsentFormError");
                                                          Log.d(TAG,errorDescription);

                                                      }
                                                  }
                                    )
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();

                            form.load();

                        } else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(main.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG,errorDescription);


            }
        });



    }

    /**
     * Shows the consent form if one has been built.
     */
    private void showform() {
        if (form != null){
            Log.d(TAG,"show ok");
            form.show();
        }
    }

}
