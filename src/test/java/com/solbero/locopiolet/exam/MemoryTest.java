/*
 * Tests the Memory section, whose sessions first show a question and only later the answer rows.
 * It uses the shared AppTestBase helpers and its own screen tests. assertShown captures the two
 * phases. Either the heading and question image are visible while the answers and submit are gone,
 * or the reverse. Keys and image names work as in the Hidden Cube tests, with four sessions, pass
 * mark 8 and column prefix m.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.solbero.locopiolet.exam.Memmory.MemmoryHome;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionFour;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionOne;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionThree;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionTwo;
import com.solbero.locopiolet.exam.Memmory.MemoryDashBoard;

import org.junit.Test;

public class MemoryTest extends AppTestBase {

    static final Class<?>[] SESSIONS = {MemmorySessionOne.class, MemmorySessionTwo.class,
            MemmorySessionThree.class, MemmorySessionFour.class};
    /**
     * Twelve rows per session, letters a to e. Key 0 starts baee, so iv_1_b is right and iv_2_b is
     * wrong.
     */
    static final String[] RIGHT = {"baeecdddbacd", "bcbcdaeddace", "deceaaedebcb", "cbbadadccdee"};
    /**
     * In milliseconds; for session 1 the test below shows the question this long and then gives
     * the answers the same time again.
     */
    static final String[] TIME = {"120000", "120000", "90000", "90000"};

    /**
     * Pass mark 8 and column prefix m, so session 1's entry is m1.
     */
    static final Section SECTION = new Section(SESSIONS, RIGHT, TIME, "iv", 8, "m", true);

    static void assertShown(Activity session, boolean question) {
        int questionShown = question ? View.VISIBLE : View.GONE;
        int answersShown = question ? View.GONE : View.VISIBLE;
        assertEquals(questionShown, view(session, "tv_heding").getVisibility());
        assertEquals(questionShown, view(session, "iv_q").getVisibility());
        assertEquals(answersShown, view(session, "ll_answer").getVisibility());
        assertEquals(answersShown, view(session, "bt_submit").getVisibility());
    }

    @Test
    public void tileOpensTheDashboardWhereOnlySessionOneOpens() {
        // tv_session_3 is the Memory tile; 5 is one more than its four sessions, as 13 is for
        // twelve elsewhere.
        checkSectionDashboard(R.id.tv_session_3, MemoryDashBoard.class, "Memory Test", 5,
                R.string.memmory_remember_alert, MemmorySessionOne.class, "120000");
    }

    @Test
    public void theQuestionShowsFirstThenTheAnswersUntilTheirTimeRunsOut() {
        Activity session = start(MemmorySessionOne.class, "120000");
        assertShown(session, true);
        // One second before its 120000 ms are up the question still shows; the answers appear
        // exactly at the limit.
        passTime(119000);
        assertShown(session, true);
        passTime(1000);
        assertShown(session, false);

        tap(session, "iv_1_b");
        assertEquals(R.drawable.iv_right,
                shadowOf(((ImageView) view(session, "iv_1_b")).getDrawable()).getCreatedFromResId());
        // iv_1_a hits the already answered row and must not count.
        tap(session, "iv_1_a");
        tap(session, "iv_2_b");
        assertEquals(R.drawable.iv_wrongp,
                shadowOf(((ImageView) view(session, "iv_2_b")).getDrawable()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans2").isEnabled());
        assertTrue(view(session, "ll_ans3").isEnabled());

        // A second full 120000 ms ends the answer phase with a time-out.
        passTime(120000);
        assertEquals(string(R.string.time_out), dialogText(R.id.tv_header));
        assertEquals("1", dialogText(R.id.tv_number));
        // One right answer is below the pass mark of 8, so the mark is stored but m2 stays locked
        // at 0 and OK reopens session one.
        assertEquals("1", column("m1", 4));
        assertEquals("0", column("m2", 3));
        tapInDialog(R.id.iv_ok);
        follow(session, MemmorySessionOne.class, "120000");
    }

    @Test
    public void passingEachSessionStoresItsMarkUnlocksAndOpensTheNext() {
        passEachSession(SECTION);
    }

    @Test
    public void belowEightRepeatsTheSessionAndEightPasses() {
        failThenPassAtTheMark(SECTION);
    }

    @Test
    public void homeTabsShowTheirTimesAndStartTheSession() {
        // Each pair lists what one home tab shows and the time string it must carry.
        checkSectionHome(MemmoryHome.class, new String[][]{{"9", "120000"}, {"6", "180000"}}, SECTION);
    }
}
