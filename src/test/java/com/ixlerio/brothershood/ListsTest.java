/*
 * Robolectric tests for the article list (DaftarIsi), the picture tiles (PictureList), their exit
 * panel and the article screen (KontenActivity). A tap on a row or tile shows a "Loading ... "
 * toast until the ad load ends on the main looper, so most checks call idle() first. They then
 * read the started intent, whose "SetAppValue" extra is the asset URL plus "#" and the title. The
 * idle and offline helpers come from SumAndAboutTest, and assertClickExits turns System.exit into
 * an exception the test can catch.
 */
package com.ixlerio.brothershood;

import static com.ixlerio.brothershood.SumAndAboutTest.idle;
import static com.ixlerio.brothershood.SumAndAboutTest.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import d.e.b.a.a.d_2;
import d.e.b.a.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The article list, the picture tiles, the exit panel and the article. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * intents started since the last call. If nothing was started, the null intent makes this
     * throw instead of returning.
     */
    private static String articleOpened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KontenActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("SetAppValue");
    }

    /**
     * Casts the view to TextView; an id missing from the layout gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleListWaitsForTheAdThenOpensTheTappedRow() {
        // Built without setup(), whose visible step would run the main looper, so any load posted
        // there is still pending when the row is tapped.
        DaftarIsi activity = Robolectric.buildActivity(DaftarIsi.class).create().start().resume().get();
        ListView list = activity.findViewById(R.id.list_artikel);
        assertEquals(5, list.getCount());
        assertEquals("School - Bored - Sick - and Camping", list.getItemAtPosition(2));

        // A tap while the load is pending only shows the toast; the assertNull below checks that
        // no activity starts yet.
        shadowOf(list).performItemClick(1);
        assertEquals("Loading ... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Running the looper ends the pending load, and the waiting tap then opens its article.
        idle();
        // The URL is article(index+1).html plus "#" and the row's title, so row 1 gives
        // article2.html with judulArray[1].
        assertEquals("file:///android_asset/article2.html#" + activity.judulArray[1], articleOpened(activity));
        // The large banner container must hold exactly one view once the load has ended.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tempat_banner_besar)).getChildCount());
    }

    @Test
    public void articleListOpensAtOnceOnceLoadedAndLoadsAgain() {
        // setup() plus idle() ends the first load before any tap, so taps here open at once.
        DaftarIsi activity = Robolectric.buildActivity(DaftarIsi.class).setup().get();
        idle();
        ListView list = activity.findViewById(R.id.list_artikel);

        shadowOf(list).performItemClick(0);
        // Runs the posted close of the ad just shown; the screen must load again so that the next
        // tap also opens without a toast.
        idle();
        assertEquals("file:///android_asset/article1.html#Judul 1", articleOpened(activity));

        shadowOf(list).performItemClick(4);
        idle();
        assertEquals("file:///android_asset/article5.html#Code! Getting the Millionaire Mansion", articleOpened(activity));
        // No toast was shown at any point, which proves both taps found a loaded ad.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pictureTilesShowTheirArticles() {
        PictureList activity = Robolectric.buildActivity(PictureList.class).create().start().resume().get();
        // Each tile's expected height is width/2 + width/10, with each part rounded down on its
        // own: a 320-pixel screen gives 160 + 32 = 192.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int[] tiles = {R.id.laylist1, R.id.laylist2, R.id.laylist3, R.id.laylist4};
        int[] backgrounds = {R.drawable.list1, R.drawable.list2, R.drawable.list3, R.drawable.list4};
        for (int n = 0; n < 4; n++) {
            View tile = activity.findViewById(tiles[n]);
            assertEquals(width / 2 + width / 10, tile.getLayoutParams().height);
            // getCreatedFromResId tells which drawable resource the background was inflated from.
            assertEquals(backgrounds[n], shadowOf(tile.getBackground()).getCreatedFromResId());
        }
        assertEquals("Stay mobile!", text(activity, R.id.ListJudul2));
        assertEquals("Realize Your Longing for Playing PS2 Games", text(activity, R.id.ListSubJudul4));

        // Tiles behave like list rows: the first tap waits for the load and shows the toast.
        activity.findViewById(R.id.laylist3).performClick();
        assertEquals("Loading ... ", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("file:///android_asset/article3.html#Recommended Powers", articleOpened(activity));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tempat_banner_besar)).getChildCount());

        activity.findViewById(R.id.laylist1).performClick();
        idle();
        assertEquals("file:///android_asset/article1.html#Daily Mission", articleOpened(activity));
    }

    @Test
    public void withoutAnAdTapsStillOpenArticles() {
        // With no network the ad load fails, and the test checks that taps still go on to the
        // article once idle() delivers the failure.
        offline();
        DaftarIsi activity = Robolectric.buildActivity(DaftarIsi.class).create().start().resume().get();
        ListView list = activity.findViewById(R.id.list_artikel);
        shadowOf(list).performItemClick(1);
        idle();
        assertEquals("file:///android_asset/article2.html#" + activity.judulArray[1], articleOpened(activity));
        shadowOf(list).performItemClick(4);
        idle();
        assertEquals("file:///android_asset/article5.html#Code! Getting the Millionaire Mansion", articleOpened(activity));

        PictureList tiles = Robolectric.buildActivity(PictureList.class).create().start().resume().get();
        tiles.findViewById(R.id.laylist2).performClick();
        idle();
        assertEquals("file:///android_asset/article2.html#Stay mobile!", articleOpened(tiles));
        tiles.findViewById(R.id.laylist4).performClick();
        idle();
        assertEquals("file:///android_asset/article4.html#Mode Quick Info", articleOpened(tiles));
    }

    @Test
    public void bannerLoadingAgainAddsNoMoreLargeBanners() {
        // Each screen is paired with its own small banner container.
        Class<?>[] screens = {DaftarIsi.class, PictureList.class};
        int[] banners = {R.id.tempat_banner2, R.id.tempat_banner_piclist};
        for (int n = 0; n < 2; n++) {
            Activity activity = Robolectric.buildActivity(screens[n].asSubclass(Activity.class)).setup().get();
            // After this idle the small banner's first load has ended, so the large banner is
            // already in place.
            idle();
            ((f) ((ViewGroup) activity.findViewById(banners[n])).getChildAt(0)).a(new d_2.a_2().a());
            // The load started on the banner above posts d() to its listener again; the large
            // container must still hold only one view.
            idle();
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tempat_banner_besar)).getChildCount());
        }
    }

    /**
     * A RuntimeException, so it can leave checkExit without being declared, and its own type, so
     * the cause walk below tells it apart from other exceptions.
     */
    private static class ExitCalled extends SecurityException {
    }

    /** Clicks the view and fails unless the click ends the app through System.exit. */
    private static void assertClickExits(View view) {
        // Kept so the finally block can put it back; otherwise the throwing manager would stay
        // installed for later tests.
        SecurityManager before = System.getSecurityManager();
        // checkExit throwing turns System.exit into an exception rather than stopping the test
        // JVM; the empty checkPermission allows every other check, including setting the manager
        // back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            view.performClick();
            // fail throws AssertionError, which is not a RuntimeException, so it passes through
            // the catch below.
            fail("the app did not end");
        } catch (RuntimeException e) {
            // The exception may arrive wrapped, so the loop walks the cause chain; if the chain
            // ends without ExitCalled, assertNotNull fails with the outer exception's text.
            Throwable cause = e;
            while (!(cause instanceof ExitCalled)) {
                cause = cause.getCause();
                assertNotNull(e.toString(), cause);
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void exitPanelTogglesRatesAndEnds() {
        // A raw Class array, because Java cannot create arrays of Class<? extends Activity>.
        for (Class<? extends Activity> screen : new Class[] {DaftarIsi.class, PictureList.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            View panel = activity.findViewById(R.id.layout_exit);
            // The first back press shows the exit panel, and the second hides it as INVISIBLE
            // rather than GONE.
            activity.onBackPressed();
            assertEquals(View.VISIBLE, panel.getVisibility());
            activity.onBackPressed();
            assertEquals(View.INVISIBLE, panel.getVisibility());

            // The store intent is still queued after the exit, so startActivity must run before
            // System.exit for the checks below to pass.
            assertClickExits(activity.findViewById(R.id.btnYes));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.ixlerio.brothershood", store.getDataString());
            assertTrue(activity.isFinishing());

            // A new screen, because the first one is already finishing.
            Activity again = Robolectric.buildActivity(screen).setup().get();
            assertClickExits(again.findViewById(R.id.btnLater));
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void articleShowsItsUrlAndTitle() throws Exception {
        // The part after "#" is the title; the article screen splits it from the URL it loads.
        Intent intent = new Intent().putExtra("SetAppValue", "file:///android_asset/article4.html#Maps and strategy Flow");
        KontenActivity activity = Robolectric.buildActivity(KontenActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webKonten);
        // The WebView gets the URL without its "#" part, and the title goes to judul3.
        assertEquals("file:///android_asset/article4.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Maps and strategy Flow", text(activity, R.id.judul3));

        // Each URL in the list must name an existing asset: open throws IOException for a missing
        // file, which fails the test.
        for (String url : new DaftarIsi().urlArray) {
            activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }
}
