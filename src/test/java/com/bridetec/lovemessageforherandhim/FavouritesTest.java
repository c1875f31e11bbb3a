/*
 * Drives the favourites screen from start to finish. Messages are hearted on the messages screen
 * through MessagesTest.forher(), then the home menu's fav entry opens favorismessages with the
 * Intent that main started. The tests then check paging, sharing, deleting and the consent form.
 * Saved keys are read back through mydb.getarray1() as category/index strings. Tests that need
 * favourites run saveThree() before favourites(), so the screen finds the saved list when it is
 * set up.
 */
package com.bridetec.lovemessageforherandhim;

import static com.bridetec.lovemessageforherandhim.MessagesTest.FIRST;
import static com.bridetec.lovemessageforherandhim.MessagesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Texts of forher messages 2 and 3, which become the second and third favourites after
     * saveThree().
     */
    static final String SECOND = "قلبي يقول لك شيئا واحدا:♥\n أحبك♥\n";
    static final String THIRD = "أنت الحلم الذي تحقق;♥\n وأنت الفرح الذي لا ينتهي♥\n";
    /**
     * JUnit builds a new instance for each test, so each test gets its own main; favourites() taps
     * its menu and the consent tests read its form field.
     */
    private final main home = Robolectric.buildActivity(main.class).setup().get();

    /** Hearts forher's messages 0, 2 and 3 on the messages screen. */
    private void saveThree() {
        messages m = MessagesTest.forher();
        m.buttonfav.performClick();
        // The two presses skip message 1, so the saved keys are forher/0, forher/2 and forher/3.
        m.buttonnext.performClick();
        m.buttonnext.performClick();
        m.buttonfav.performClick();
        m.buttonnext.performClick();
        m.buttonfav.performClick();
    }

    /** Taps fav on the home menu and opens the screen that it starts. */
    private favorismessages favourites() {
        home.findViewById(R.id.fav).performClick();
        // getNextStartedActivity() takes the Intent off the queue, so a later call on home will
        // not return the same Intent again.
        return Robolectric.buildActivity(favorismessages.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private void assertBackToMainWithToast(favorismessages f) {
        assertEquals("لا توجد مفضلات", ShadowToast.getTextOfLatestToast());
        assertEquals(main.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    @Test
    public void pagesThroughTheSavedMessages() {
        saveThree();
        favorismessages f = favourites();
        assertEquals(FIRST, shown(f));
        assertEquals(View.INVISIBLE, f.buttonback.getVisibility());
        f.buttonnext.performClick();
        assertEquals(SECOND, shown(f));
        f.buttonnext.performClick();
        // The second press comes while next is already hidden at the last favourite; performClick
        // still runs the listener, and THIRD must stay shown.
        f.buttonnext.performClick();
        assertEquals(THIRD, shown(f));
        assertEquals(View.INVISIBLE, f.buttonnext.getVisibility());
        f.send.performClick();
        // The share Intent carries the favourite currently shown.
        assertEquals(THIRD, shadowOf(f).getNextStartedActivity().getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        f.buttonback.performClick();
        f.buttonback.performClick();
        assertEquals(FIRST, shown(f));
        assertEquals(View.INVISIBLE, f.buttonback.getVisibility());
        assertEquals(View.VISIBLE, f.buttonnext.getVisibility());
    }

    @Test
    public void deletingTheLastFavouriteReturnsToMain() {
        saveThree();
        favorismessages f = favourites();
        f.buttonnext.performClick();
        // Deletes forher/2, the second favourite; the screen then shows FIRST again.
        f.buttondelete.performClick();
        assertEquals(List.of("forher/0", "forher/3"), new mydb(f).getarray1());
        assertEquals(FIRST, shown(f));
        f.buttonnext.performClick();
        f.buttondelete.performClick();
        // The first delete removes forher/3 and the second removes forher/0, the last one left.
        f.buttondelete.performClick();
        assertEquals(List.of(), new mydb(f).getarray1());
        assertBackToMainWithToast(f);
    }

    @Test
    public void withNoneSavedItReturnsToMain() {
        assertBackToMainWithToast(favourites());
    }

    @Test
    public void unknownConsentBuildsAndShowsTheForm() {
        // The stub reports UNKNOWN until a status is set, so main builds a form; the stub's show()
        // calls onConsentFormOpened at once, and the test expects main to log that under this tag.
        favourites();
        assertNotNull(home.form);
        assertTrue(ShadowLog.getLogsForTag("main ----- : ").stream().anyMatch(log -> log.msg.equals("onConsentFormOpened")));
    }

    @Test
    public void knownConsentBuildsNoForm() {
        // The status is stored in the stub's preferences before the tap, so the update reports it
        // and main leaves form null.
        ConsentInformation.getInstance(home).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        favourites();
        assertNull(home.form);
    }
}
