/*
 * Checks main's home menu: the five entry labels and their entrance animations, the exit that
 * needs two back presses, and the info entry opening myinfo.
 */
package com.bridetec.lovemessageforherandhim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final main home = Robolectric.buildActivity(main.class).setup().get();

    @Test
    public void showsTheFiveEntriesComingIn() {
        // entries and words are parallel arrays, so the label at index n belongs to the view at
        // index n.
        int[] entries = {R.id.forher, R.id.forhim, R.id.forwife, R.id.fav, R.id.info};
        String[] words = {"رسائل لها", "رسائل له", "رسائل للزوجة", "المفضلة", "حول التطبيق"};
        for (int n = 0; n < entries.length; n++) {
            TextView entry = home.findViewById(entries[n]);
            assertEquals(words[n], entry.getText().toString());
            // The animation is on each entry's parent view, not on the TextView itself.
            assertFalse(shadowOf((android.view.View) entry.getParent()).getAnimations().isEmpty());
        }
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinASecond() {
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Moving the main looper just past one second lets the first press lapse, so the next
        // press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        // A second press within the second starts a CATEGORY_HOME Intent and finishes main.
        home.onBackPressed();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void infoOpensTheInfoScreen() {
        home.findViewById(R.id.info).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The Intent that main started is passed in, so myinfo is built the way the app would open
        // it.
        myinfo info = Robolectric.buildActivity(myinfo.class, started).setup().get();
        assertEquals(info.getString(R.string.info_text), ((TextView) info.findViewById(R.id.infotext)).getText().toString());
    }
}
