/*
 * Tests the sum screen (CapcayActivity) and the about screen (AboutApp). The answer helper types a
 * value into editcapcay, presses OK, runs the looper and returns the message in keterangan.
 * sumShown parses the shown "a + b = ?" to find the right answer; a right answer must start
 * AboutApp and finish the screen. AboutApp hides its text and Next until the ad load ends or
 * fails; Next then opens PictureList, or DaftarIsi when usePictureList is false. idle, offline and
 * nextStarted are also used by ListsTest.
 */
package com.ixlerio.brothershood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.config.PrefsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The sum challenge and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SumAndAboutTest {

    /**
     * Runs every task waiting on the main looper, which is where the ad classes deliver their load
     * results; until then, those results stay pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No network: the interstitial's loads fail. */
    static void offline() {
        // With the active network set to null, i's loader posts a(2) to its listener instead of
        // d().
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns null when nothing was started, so tests can assert that no screen opened; like
     * articleOpened, it takes the intent off the queue.
     */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * idle() lets any work posted by the OK click run before the message is read.
     */
    private static String answer(CapcayActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editcapcay)).setText(text);
        activity.findViewById(R.id.btnCapcayOK).performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.keterangan)).getText().toString();
    }

    private static int sumShown(CapcayActivity activity) {
        // The text must be five space-separated parts: "3 + 4 = ?" splits into 3, +, 4, = and ?,
        // and the method returns 7.
        String[] shown = ((TextView) activity.findViewById(R.id.nomer)).getText().toString().split(" ");
        assertEquals("+", shown[1]);
        // Parts 3 and 4 are joined so that a single check covers "= ?".
        assertEquals("= ?", shown[3] + " " + shown[4]);
        return Integer.parseInt(shown[0]) + Integer.parseInt(shown[2]);
    }

    /** Also the start command: the launcher from the manifest, and the screen it shows. */
    @Test
    public void launcherShowsSumAndRightAnswerOpensAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent is passed in, so the screen starts the way the launcher
        // would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CapcayActivity activity = Robolectric.buildActivity(CapcayActivity.class, launch).setup().get();
        // Prints the shown sum, so a run shows the screen's text.
        System.out.println("Screen: " + ((TextView) activity.findViewById(R.id.nomer)).getText());
        idle();

        answer(activity, String.valueOf(sumShown(activity)));

        assertEquals(AboutApp.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightAnswerWithoutALoadedAdStillOpensAbout() {
        // Built without the visible step, so no ad is loaded; the right answer must still open
        // AboutApp.
        CapcayActivity activity = Robolectric.buildActivity(CapcayActivity.class).create().start().resume().get();

        answer(activity, String.valueOf(sumShown(activity)));

        assertEquals(AboutApp.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndWrongAnswersAreRejected() {
        CapcayActivity activity = Robolectric.buildActivity(CapcayActivity.class).setup().get();
        idle();

        // An empty field and any other wrong value (here the sum plus one) each get their own
        // message.
        assertEquals("Empty Answer", answer(activity, ""));
        assertEquals("Please Enter Correct Answer", answer(activity, String.valueOf(sumShown(activity) + 1)));
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutWaitsForTheAdThenNextOpensPictureList() {
        // Not yet visible: becoming visible runs the main looper, where the ad's load ends.
        AboutApp activity = Robolectric.buildActivity(AboutApp.class).create().start().resume().get();
        View next = activity.findViewById(R.id.btnNext);
        // aboutText is HTML, so the expected text is its rendered form with the tags removed.
        assertEquals(Html.fromHtml(PrefsConfig.aboutText.getString("set")).toString(),
                ((TextView) activity.findViewById(R.id.textAbout)).getText().toString());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollkonten).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtLoad).getVisibility());

        // Once the load ends, the text and Next appear and the loading label goes away.
        idle();
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollkonten).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtLoad).getVisibility());

        // Back changes the heading text but does not close the screen.
        activity.onBackPressed();
        assertEquals("Created : 2019", ((TextView) activity.findViewById(R.id.judul_about)).getText().toString());
        assertFalse(activity.isFinishing());

        next.performClick();
        idle();
        assertEquals(PictureList.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutWithoutAnAdShowsTheTextAndNextGoesOn() {
        // The load fails offline, and the failure must also reveal the text and Next.
        offline();
        AboutApp activity = Robolectric.buildActivity(AboutApp.class).setup().get();
        idle();
        View next = activity.findViewById(R.id.btnNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollkonten).getVisibility());

        next.performClick();
        assertEquals(PictureList.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensDaftarIsiWithoutPictureList() {
        ActivityController<AboutApp> controller = Robolectric.buildActivity(AboutApp.class);
        // Set on the instance before setup() runs the lifecycle, so the screen is created with the
        // changed value.
        controller.get().usePictureList = false;
        AboutApp activity = controller.setup().get();
        idle();

        activity.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals(DaftarIsi.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAdModeShowsAtOnceAndNextOpensPictureList() {
        ActivityController<AboutApp> controller = Robolectric.buildActivity(AboutApp.class);
        // Also set before setup(); with "ON", the content shows without any looper run.
        controller.get().adMode = "ON";
        AboutApp activity = controller.setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollkonten).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtLoad).getVisibility());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(PictureList.class.getName(), nextStarted(activity));
        // Unlike the other about tests, Next here starts PictureList without finishing the screen.
        assertFalse(activity.isFinishing());
    }
}
