/*
 * Base for Robolectric tests that walk through the app as a user does. Helpers start activities
 * from the intents the app itself fires, tap views by resource name, read dialogs, and read stage
 * and mark columns straight from LocalDatabase. A Section describes one module's sessions, and
 * passEachSession, failThenPassAtTheMark, checkSectionDashboard and checkSectionHome drive the
 * screens through it, following each started intent with follow. Screens with timers move forward
 * only through passTime and idle.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbero.locopiolet.exam.BasicActivity.DashBoardActivity;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Drives the app's own screens the way a user does: activities start from the intents the app
 * sends, taps reach only enabled views, and the timers run on the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Resolves the activity class named by the intent's component and runs it through setup(),
     * which takes it through create, start and resume; a name that isn't found fails the test.
     */
    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity start(Class<? extends Activity> type, String time) {
        // A null time still puts the extra, so getStringExtra("time") in the activity returns
        // null.
        return start(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("time", time));
    }

    /** Starts the activity that from started last, after checking its class and "time" extra. */
    static Activity follow(Activity from, Class<? extends Activity> expected, String time) {
        // getNextStartedActivity takes the intent off the queue, so a later call sees only intents
        // started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals(time, next.getStringExtra("time"));
        return start(next);
    }

    static void assertNothingStarted(Activity from) {
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    static View view(Activity activity, String idName) {
        // getIdentifier turns the name into an id at run time, so callers can build names such as
        // "tv_s" + n + "_" + suffix.
        return activity.findViewById(
                activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** A user's tap: a disabled view takes none. */
    static void tap(View view) {
        if (view.isEnabled()) {
            view.performClick();
        }
        // Queued main-looper work runs even when the view was disabled, so the state is settled
        // either way.
        idle();
    }

    static void tap(Activity activity, String idName) {
        tap(view(activity, idName));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void passTime(long millis) {
        // Moves the main looper's clock ahead and runs every task that falls due, as a delayed
        // timer would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the given answer (a letter per row) of rows 1 to rows, as views prefix_row_letter. */
    static void answer(Activity session, String prefix, String answers, int rows) {
        // For example, prefix "q", answers "bc" and rows 2 tap q_1_b and then q_2_c; answers needs
        // at least rows letters.
        for (int row = 1; row <= rows; row++) {
            tap(session, prefix + "_" + row + "_" + answers.charAt(row - 1));
        }
    }

    static Dialog latestDialog() {
        // Returns the dialog shown most recently, so the helpers below must follow the step that
        // opened their dialog.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    static void tapInDialog(int id) {
        tap(latestDialog().findViewById(id));
    }

    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Whether the view, or a view inside it, shows exactly this text. */
    static boolean shows(View view, String text) {
        // Depth-first: the view itself, then each child in order, stopping at the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void assertComingSoon() {
        assertTrue(latestDialog().isShowing());
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "Coming soon! New sessions are on the way."));
    }

    /** Column 3 (stage) or 4 (mark) of the row with this id. */
    static String column(String id, int column) {
        // The id is a stage key such as key + number in Section; each call opens a new
        // LocalDatabase on the test application.
        Cursor cursor = new LocalDatabase(RuntimeEnvironment.getApplication()).getStage(id);
        String value = cursor.getString(column);
        cursor.close();
        return value;
    }

    /**
     * A section dashboard as the tile opens it: rows of the module, only the first without the
     * lock; a locked row's reminder OK shows the alert and opens nothing; the first row opens
     * session 1 with time.
     */
    static void checkSectionDashboard(int tile, Class<? extends Activity> dashboardType, String title,
                                      int rows, int reminder, Class<? extends Activity> first, String time) {
        // The main dashboard is started directly with a null time, and the section it opens from
        // the tile must also carry no time.
        Activity dashboard = start(DashBoardActivity.class, null);
        tap(dashboard.findViewById(tile));
        Activity section = follow(dashboard, dashboardType, null);
        assertEquals(title, ((TextView) section.findViewById(R.id.tv_toolbar)).getText().toString());
        RecyclerView grid = section.findViewById(R.id.rv_session);
        assertEquals(rows, grid.getAdapter().getItemCount());
        // Only children the grid has laid out are checked; the first must show no lock and every
        // other one a lock.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View lock = grid.getChildAt(i).findViewById(R.id.iv_lock);
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, lock.getVisibility());
        }

        // The second tile is expected to be locked, so OK on its reminder shows the alert and
        // starts nothing.
        tap(grid.getChildAt(1));
        assertEquals(string(reminder), dialogText(R.id.tv_title));
        tapInDialog(R.id.iv_ok);
        assertEquals("Please complete the previous section.", alertMessage());
        assertNothingStarted(section);

        tap(grid.getChildAt(0));
        tapInDialog(R.id.iv_ok);
        assertFalse(section.isFinishing());
        follow(section, first, time);
    }

    /** A session closed lets go of both its sound players. */
    static void closingReleasesTheSounds(Class<? extends Activity> type, String time) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("time", time)).setup();
        // finish comes first so the lifecycle calls below run as for a closing activity; the
        // players are then read from the fields rightSound and wrongSound by reflection.
        controller.get().finish();
        controller.pause().stop().destroy();
        for (String sound : new String[]{"rightSound", "wrongSound"}) {
            MediaPlayer player = ReflectionHelpers.getField(controller.get(), sound);
            // END is the state a MediaPlayer enters on release.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    /** A module's sessions as a user goes through them. */
    static class Section {
        /**
         * Session classes in order; session(number) maps number 1 to index 0.
         */
        final Class<?>[] sessions;
        /** The right answer of each row, a letter per row, session by session. */
        final String[] right;
        /** The time each session is opened with after the one before it is passed. */
        final String[] time;
        final String prefix;
        final int passMark;
        /**
         * Prefix of the stage and mark row ids, so session n's row is key + n.
         */
        final String key;
        /** Whether a memorize phase of the session's time comes before the answers. */
        final boolean memorize;

        Section(Class<?>[] sessions, String[] right, String[] time, String prefix, int passMark,
                String key, boolean memorize) {
            this.sessions = sessions;
            this.right = right;
            this.time = time;
            this.prefix = prefix;
            this.passMark = passMark;
            this.key = key;
            this.memorize = memorize;
        }

        @SuppressWarnings("unchecked")
        Class<? extends Activity> session(int number) {
            return (Class<? extends Activity>) sessions[number - 1];
        }

        /** Submits the started session number with its first count rows answered right. */
        Activity submit(Activity session, int number, int count) {
            if (memorize) {
                // The time string is read as milliseconds, so the memorize phase has run out
                // before the answers are tapped.
                passTime(Long.parseLong(time[number - 1]));
            }
            answer(session, prefix, right[number - 1], count);
            tap(session, "bt_submit");
            // The result dialog's count and the stored mark column must both equal count, as a
            // string.
            assertEquals(String.valueOf(count), dialogText(R.id.tv_number));
            assertEquals(String.valueOf(count), column(key + number, 4));
            return session;
        }

        Activity submit(int number, int count) {
            return submit(start(session(number), time[number - 1]), number, count);
        }
    }

    /**
     * Each session passed stores its mark, unlocks the next and opens it; the last shows coming
     * soon on its screen, which closes when that dialog does.
     */
    static void passEachSession(Section section) {
        // Every session is answered in full, with the row count taken from session 1's answers.
        int rows = section.right[0].length();
        for (int n = 1; n <= section.sessions.length; n++) {
            Activity session = section.submit(n, rows);
            assertEquals(string(R.string.session_popup_header9), dialogText(R.id.tv_header));
            // After the last session n, the row key + (n + 1) must also exist and be unlocked;
            // with 3 sessions and key "k", that row is "k4".
            assertEquals("1", column(section.key + (n + 1), 3));
            tapInDialog(R.id.iv_ok);
            if (n < section.sessions.length) {
                assertTrue(session.isFinishing());
                // time[n] is the time of session n + 1, because time is indexed from 0.
                follow(session, section.session(n + 1), section.time[n]);
            } else {
                assertNothingStarted(session);
                assertFalse(session.isFinishing());
                assertComingSoon();
                tapInDialog(R.id.iv_ok);
                assertTrue(session.isFinishing());
            }
        }
    }

    /** One below the pass mark opens session 1 again and unlocks nothing; the pass mark passes. */
    static void failThenPassAtTheMark(Section section) {
        // With a pass mark of 7, this answers 6 rows right and expects the fail header.
        Activity session = section.submit(1, section.passMark - 1);
        assertEquals(string(R.string.session_popup_header_fail), dialogText(R.id.tv_header));
        assertEquals(string(R.string.restart_button_text), dialogText(R.id.iv_ok));
        assertEquals("0", column(section.key + 2, 3));
        tapInDialog(R.id.iv_ok);
        // The restart opens session 1 with time[0]; passing exactly at the mark expects header8,
        // not the header9 that passEachSession expects for all rows right.
        Activity again = section.submit(follow(session, section.session(1), section.time[0]), 1,
                section.passMark);
        assertEquals(string(R.string.session_popup_header8), dialogText(R.id.tv_header));
        assertEquals("1", column(section.key + 2, 3));
        tapInDialog(R.id.iv_ok);
        follow(again, section.session(2), section.time[1]);
    }

    /**
     * A section home: tabs 1 to 5 each show only their own time options, and each option (view
     * suffix and time) starts that session with its time, session 1 again past the section's
     * last; tab 6 shows coming soon.
     */
    static void checkSectionHome(Class<? extends Activity> type, String[][] options,
                                 Section section) {
        Activity home = start(type, null);
        for (int n = 1; n <= 5; n++) {
            tap(home, "tv_session_" + n);
            for (int other = 1; other <= 5; other++) {
                assertEquals(other == n ? View.VISIBLE : View.GONE,
                        view(home, "ll_session_" + other + "_option").getVisibility());
            }
            for (String[] option : options) {
                tap(home, "tv_s" + n + "_" + option[0]);
                // Tab n opens session (n - 1) % count + 1, so with 3 sessions tab 4 opens session
                // 1 and tab 5 opens session 2.
                follow(home, section.session((n - 1) % section.sessions.length + 1), option[1]);
            }
        }
        tap(home, "tv_session_6");
        assertComingSoon();
        assertNothingStarted(home);
    }
}
