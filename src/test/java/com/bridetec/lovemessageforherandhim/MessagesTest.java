/*
 * Tests the messages screen reached through forher(), which taps the forher entry on a fresh main
 * and builds messages from the Intent that main started. shown() reads txtshow and is shared with
 * FavouritesTest, as is FIRST, the text of forher message 0. The tests page through the list,
 * count interstitials through the stub InterstitialAd, save and delete a favourite in mydb, share
 * a message and go back.
 */
package com.bridetec.lovemessageforherandhim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    static final String FIRST = "حبيبتي\n أنت نور عيني♥\n هل تعلمين كم أحبك?♥\n أحبك أكثر من أي شيء!♥\n";

    /** Taps forher on the home menu and opens the screen that it starts. */
    static messages forher() {
        main home = Robolectric.buildActivity(main.class).setup().get();
        home.findViewById(R.id.forher).performClick();
        return Robolectric.buildActivity(messages.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static String shown(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtshow)).getText().toString();
    }

    @Test
    public void pagesToTheLastFileAndBackToTheFirst() {
        messages m = forher();
        assertEquals(FIRST, shown(m));
        // The text view is already animated when the screen opens.
        assertFalse(shadowOf(m.txtshow).getAnimations().isEmpty());
        // The count is kept in an array so the anonymous listener can change it, because a
        // captured local must be effectively final.
        int[] adsShown = {0};
        // This replaces any listener the screen set, because the stub holds only one; the stub's
        // show() calls onAdClosed at once, so each close counts one interstitial shown.
        m.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adsShown[0]++;
            }
        });
        // Seven presses from index 0 leave i at 6, the last message, with next hidden and exactly
        // one interstitial shown.
        for (int step = 1; step <= 7; step++) m.buttonnext.performClick();
        assertEquals(1, adsShown[0]);
        assertEquals(6, m.i);
        assertEquals("سأبقى معك\n اليوم وغدا وإلى الأبد♥\n", shown(m));
        assertEquals(View.INVISIBLE, m.buttonnext.getVisibility());
        for (int step = 1; step <= 6; step++) m.buttonback.performClick();
        assertEquals(FIRST, shown(m));
        assertEquals(View.VISIBLE, m.buttonnext.getVisibility());
        // A back press on message 0 keeps i at 0.
        m.buttonback.performClick();
        assertEquals(0, m.i);
        assertEquals(View.INVISIBLE, m.buttonback.getVisibility());
    }

    @Test
    public void heartSavesAndDeletesTheShownMessage() {
        messages m = forher();
        m.buttonfav.performClick();
        // Saved keys take the form category/index, here forher/0.
        assertEquals(List.of("forher/0"), new mydb(m).getarray1());
        assertEquals(R.drawable.liketrue, shadowOf(m.buttonfav.getBackground()).getCreatedFromResId());
        assertFalse(shadowOf(m.buttonfav).getAnimations().isEmpty());
        m.buttonnext.performClick();
        // Message 1 is not saved, so the heart icon follows the shown message and switches to
        // likefalse.
        assertEquals(R.drawable.likefalse, shadowOf(m.buttonfav.getBackground()).getCreatedFromResId());
        m.buttonback.performClick();
        assertEquals(R.drawable.liketrue, shadowOf(m.buttonfav.getBackground()).getCreatedFromResId());
        m.buttonfav.performClick();
        assertEquals(List.of(), new mydb(m).getarray1());
        assertEquals(R.drawable.likefalse, shadowOf(m.buttonfav.getBackground()).getCreatedFromResId());
    }

    @Test
    public void sendSharesTheShownText() {
        messages m = forher();
        m.send.performClick();
        Intent share = shadowOf(m).getNextStartedActivity();
        // The test expects a plain ACTION_SEND Intent, not a chooser, with the shown text as
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(FIRST, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void backReturnsToMain() {
        messages m = forher();
        m.onBackPressed();
        // Back starts main by its class name and finishes messages.
        assertEquals(main.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
