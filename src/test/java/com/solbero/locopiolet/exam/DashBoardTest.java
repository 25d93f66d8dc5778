/*
 * Drives the launcher dashboard under Robolectric: its navigation drawer, tiles, links, back
 * handling, marks screens and store version check. Drawer tests go through pick. It opens the
 * drawer, fires a menu item as if tapped, draws frames until the slide ends, and asserts that the
 * drawer closed. Started screens are read back with Robolectric's getNextStartedActivity, which
 * removes each intent from the queue, so checks must follow the order in which screens were
 * started. The marks test writes through the SECTION objects of the other test classes, and the
 * update test points ForceUpdateAsync at fake store pages served by a local HTTP server.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solbero.locopiolet.exam.BasicActivity.ConcenTrationMarkesActivity;
import com.solbero.locopiolet.exam.BasicActivity.DashBoardActivity;
import com.solbero.locopiolet.exam.BasicActivity.ExitScreen;
import com.solbero.locopiolet.exam.BasicActivity.FaqActitivty;
import com.solbero.locopiolet.exam.BasicActivity.HiddenCubeMarkesActivity;
import com.solbero.locopiolet.exam.BasicActivity.MemoryMarkesActivity;
import com.solbero.locopiolet.exam.Utilities.ForceUpdateAsync;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class DashBoardTest extends AppTestBase {

    /**
     * The app's own store page; share, rate, update and the exit screen's review link must all
     * point here.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam";

    /**
     * Passes null where the session screens pass their time limit.
     */
    static DashBoardActivity dashboard() {
        return (DashBoardActivity) start(DashBoardActivity.class, null);
    }

    static DrawerLayout drawer(Activity dashboard) {
        return dashboard.findViewById(R.id.drawer_layout);
    }

    /** Draws frames for a second, so that the drawer's slide runs to its end. */
    static void settle(Activity dashboard) {
        // 60 frames of 16 ms add up to 960 ms. Drawing the decor view calls each view's
        // computeScroll, which is where DrawerLayout steps its slide, so advancing the clock alone
        // would leave the drawer part way.
        for (int frame = 0; frame < 60; frame++) {
            passTime(16);
            dashboard.getWindow().getDecorView().draw(new Canvas());
        }
    }

    static void openDrawer(Activity dashboard) {
        drawer(dashboard).openDrawer(GravityCompat.START);
        settle(dashboard);
        // Guards pick: an open that failed would let the later closed check pass for nothing.
        assertTrue(drawer(dashboard).isDrawerOpen(GravityCompat.START));
    }

    /** Opens the drawer, picks the item and checks that the drawer closes. */
    static void pick(Activity dashboard, int item) {
        openDrawer(dashboard);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle(dashboard);
        // The item's handler must close the drawer itself; settle first gives the closing slide
        // time to finish.
        assertFalse(drawer(dashboard).isDrawerOpen(GravityCompat.START));
    }

    /**
     * A page-opening intent must be ACTION_VIEW with exactly this URL as its data.
     */
    static void assertViews(Intent intent, String page) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(page, intent.getDataString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        Activity dashboard = dashboard();
        pick(dashboard, R.id.nav_share);
        // Share sends plain text, and only its ending, the store link, is fixed.
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        pick(dashboard, R.id.nav_rateus);
        assertViews(shadowOf(dashboard).getNextStartedActivity(), STORE);
        pick(dashboard, R.id.nav_update);
        assertViews(shadowOf(dashboard).getNextStartedActivity(), STORE);
        pick(dashboard, R.id.nav_more_app);
        assertViews(shadowOf(dashboard).getNextStartedActivity(),
                "https://play.google.com/store/apps/developer?id=Example+Studio");

        pick(dashboard, R.id.nav_faq);
        Activity faq = follow(dashboard, FaqActitivty.class, null);
        Toolbar toolbar = faq.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar, such as its navigation button, is tapped; the
        // FAQ screen must finish as a result.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        assertTrue(faq.isFinishing());

        // Parallel arrays: each marks item must start the matching screen, compared by the class
        // name in the intent's component.
        int[] marks = {R.id.nav_hidden_cube, R.id.nav_concentration, R.id.nav_memory};
        Class<?>[] screens = {HiddenCubeMarkesActivity.class, ConcenTrationMarkesActivity.class,
                MemoryMarkesActivity.class};
        for (int i = 0; i < marks.length; i++) {
            pick(dashboard, marks[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        pick(dashboard, R.id.nav_report_issue);
        // Report issue opens a dialog holding the mail text field rather than starting a screen.
        assertTrue(latestDialog().isShowing());
        assertTrue(latestDialog().findViewById(R.id.et_mail_text) instanceof EditText);
    }

    @Test
    public void tilesAndLinksShowTheirDialogs() {
        Activity dashboard = dashboard();
        // Tile 6 must answer with the coming-soon dialog instead of a screen.
        tap(dashboard, "tv_session_6");
        assertComingSoon();

        tap(dashboard, "iv_info");
        assertEquals(string(R.string.info_popup_header), dialogText(R.id.tv_header));
        assertEquals(string(R.string.info_popup_text), dialogText(R.id.tv_text));
        assertEquals(string(R.string.info_popup_button), dialogText(R.id.iv_ok));
        tapInDialog(R.id.iv_ok);
        assertFalse(latestDialog().isShowing());

        // The report dialog is also reachable from this dashboard link, not only from the drawer.
        TextView report = (TextView) view(dashboard, "tv_report_issue");
        assertEquals("Report an issue !", report.getText().toString());
        tap(report);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_mail_text)).setText("Timer stops at 0:5");
        // Sending turns the typed text into an ACTION_SEND mail with a fixed address and subject,
        // and closes the dialog.
        tapInDialog(R.id.iv_mail);
        Intent mail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("HiddenCube Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Timer stops at 0:5", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineASectionTileOnlyAlerts() {
        Activity dashboard = dashboard();
        // A null active network is how the app is made to see no connection.
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        tap(dashboard, "tv_session_1");
        // Offline, the tile must start nothing and only show an alert with this message.
        assertNothingStarted(dashboard);
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("No Internet Found. Please Turn On the Internet For Start The Session.",
                message.getText().toString());
    }

    @Test
    public void backClosesTheDrawerElseOpensTheExitScreen() {
        Activity dashboard = dashboard();
        openDrawer(dashboard);
        // With the drawer open, back only closes it; settle lets the slide finish.
        dashboard.onBackPressed();
        settle(dashboard);
        assertFalse(drawer(dashboard).isDrawerOpen(GravityCompat.START));
        assertNothingStarted(dashboard);

        // With the drawer closed, back opens the exit screen instead of finishing the dashboard.
        dashboard.onBackPressed();
        Activity exit = follow(dashboard, ExitScreen.class, null);
        tap(exit, "tv_review");
        assertViews(shadowOf(exit).getNextStartedActivity(), STORE);
        // tv_back finishes only the exit screen and leaves the dashboard running, which is why the
        // exit screen can be reopened below.
        tap(exit, "tv_back");
        assertTrue(exit.isFinishing());
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        Activity exitAgain = follow(dashboard, ExitScreen.class, null);
        tap(exitAgain, "tv_exit");
        assertTrue(exitAgain.isFinishing());
    }

    /**
     * Opens a marks screen from the drawer and checks its list. A null session means no stored
     * marks, so the list must be empty and the no-marks text visible. Otherwise exactly one row
     * must show the given session label and mark.
     */
    static void assertMarks(Activity dashboard, int item, String session, String mark) {
        pick(dashboard, item);
        // Starts the very intent the drawer item produced, so the screen is built just as the
        // dashboard asked.
        Activity screen = start(shadowOf(dashboard).getNextStartedActivity());
        RecyclerView list = screen.findViewById(R.id.rv_markes);
        View noMarks = screen.findViewById(R.id.tv_no_number);
        if (session == null) {
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, noMarks.getVisibility());
        } else {
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, noMarks.getVisibility());
            View row = list.getChildAt(0);
            assertEquals(session, ((TextView) row.findViewById(R.id.tv_session)).getText().toString());
            assertEquals(mark, ((TextView) row.findViewById(R.id.tv_mark)).getText().toString());
        }
    }

    @Test
    public void marksScreensListTheirOwnModulesMarks() {
        Activity dashboard = dashboard();
        assertMarks(dashboard, R.id.nav_hidden_cube, null, null);
        assertMarks(dashboard, R.id.nav_concentration, null, null);
        assertMarks(dashboard, R.id.nav_memory, null, null);

        // submit(1, 3) is expected to record mark 3 for session 1 of the hidden cube section and
        // Concentration gets 2, while Memory gets nothing, so each screen must list only its own
        // module's marks.
        HiddenCubeTest.SECTION.submit(1, 3);
        ConcentrationTest.SECTION.submit(1, 2);

        assertMarks(dashboard, R.id.nav_hidden_cube, "Session 1", "3");
        assertMarks(dashboard, R.id.nav_concentration, "Session 1", "2");
        assertMarks(dashboard, R.id.nav_memory, null, null);

        // Memory's row appears only after its own submit.
        MemoryTest.SECTION.submit(1, 1);
        assertMarks(dashboard, R.id.nav_memory, "Session 1", "1");
    }

    @Test
    public void forceUpdateOffersTheStorePageOnlyForAnotherVersion() throws Exception {
        // A one-element array lets the handler lambda, which may only capture effectively final
        // locals, see each page set below; null means no page.
        final String[] page = {null};
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/details", exchange -> {
            byte[] body = page[0] == null ? new byte[0] : page[0].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which covers the 404; a 200 sends
            // the exact byte count.
            exchange.sendResponseHeaders(page[0] == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        store.start();
        // ForceUpdateAsync reads this static URL, so every check below hits the local server; the
        // update dialog's positive button must open the same URL.
        ForceUpdateAsync.storeUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/details";
        // Runs AsyncTask background work at once on the calling thread, so each forceUpdate's
        // fetch is done before idle runs what it posted back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            DashBoardActivity dashboard = dashboard();
            // assertSame compares identity, so any dialog shown after this point would fail the
            // checks that follow.
            Dialog before = latestDialog();
            // A page giving version 1.0 must bring up no new dialog.
            page[0] = "<div itemprop=\"softwareVersion\"> 1.0 </div>";
            dashboard.forceUpdate();
            idle();
            assertSame(before, latestDialog());

            // With no page the server answers 404, and again no dialog may appear.
            page[0] = null;
            dashboard.forceUpdate();
            idle();
            assertSame(before, latestDialog());

            // A different version, 1.1, must show an AlertDialog whose positive button opens the
            // store URL.
            page[0] = "<div itemprop=\"softwareVersion\"> 1.1 </div>";
            dashboard.forceUpdate();
            idle();
            AlertDialog update = (AlertDialog) latestDialog();
            assertTrue(update.isShowing());
            tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
            assertViews(shadowOf(dashboard).getNextStartedActivity(), ForceUpdateAsync.storeUrl);
        } finally {
            // Stops at once without waiting for open exchanges, even when an assert failed.
            store.stop(0);
        }
    }
}
