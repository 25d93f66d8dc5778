package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.solbero.locopiolet.exam.Cubes.HiddenCubeDashBoard;
import com.solbero.locopiolet.exam.Cubes.HiddenCubeSectionHome;
import com.solbero.locopiolet.exam.Cubes.SessonEight;
import com.solbero.locopiolet.exam.Cubes.SessonElevn;
import com.solbero.locopiolet.exam.Cubes.SessonFive;
import com.solbero.locopiolet.exam.Cubes.SessonFour;
import com.solbero.locopiolet.exam.Cubes.SessonNine;
import com.solbero.locopiolet.exam.Cubes.SessonOne;
import com.solbero.locopiolet.exam.Cubes.SessonSeven;
import com.solbero.locopiolet.exam.Cubes.SessonSix;
import com.solbero.locopiolet.exam.Cubes.SessonTen;
import com.solbero.locopiolet.exam.Cubes.SessonThree;
import com.solbero.locopiolet.exam.Cubes.SessonTwelv;
import com.solbero.locopiolet.exam.Cubes.SessonTwo;

import org.junit.Test;

public class HiddenCubeTest extends AppTestBase {

    static final Class<?>[] SESSIONS = {SessonOne.class, SessonTwo.class, SessonThree.class,
            SessonFour.class, SessonFive.class, SessonSix.class, SessonSeven.class, SessonEight.class,
            SessonNine.class, SessonTen.class, SessonElevn.class, SessonTwelv.class};
    /** The right image of each row, session by session. */
    static final String[] RIGHT = {"bedccdfafabe", "aacdcdeaedbb", "fedfceeafcbb", "ceddceeecdcc",
            "dddecedaecff", "bbdebdeedede", "cebdcffccfab", "deddcffdddfc", "eeddecfdaddc",
            "aaddfcbacdbd", "bfddcefeffcc", "ceefaeeedecc"};
    /** The time each session is opened with after the one before it is passed. */
    static final String[] TIME = {"180000", "180000", "180000", "150000", "150000", "150000",
            "120000", "120000", "120000", "60000", "60000", "60000"};

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> session(int number) {
        return (Class<? extends Activity>) SESSIONS[number - 1];
    }

    @Test
    public void tileOpensTheDashboardWhereOnlySessionOneOpens() {
        checkSectionDashboard(R.id.tv_session_1, HiddenCubeDashBoard.class, "Hidden Cube Test", 13,
                R.string.hidden_remember_alert, SessonOne.class, "180000");
    }

    @Test
    public void aTapMarksItsImageScoresAndDisablesOnlyItsRow() {
        Activity session = start(SessonOne.class, "180000");
        tap(session, "iv_1_b");
        assertEquals(R.drawable.iv_right,
                shadowOf(((ImageView) view(session, "iv_1_b")).getDrawable()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans1").isEnabled());
        assertTrue(view(session, "ll_ans12").isEnabled());
        tap(session, "iv_1_c");
        tap(session, "iv_12_e");
        tap(session, "iv_2_a");
        assertEquals(R.drawable.iv_wrongp,
                shadowOf(((ImageView) view(session, "iv_2_a")).getDrawable()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans2").isEnabled());
        assertTrue(view(session, "ll_ans3").isEnabled());

        tap(session, "bt_submit");
        assertEquals("2", dialogText(R.id.tv_number));
        assertEquals("12", dialogText(R.id.tv_number_totel));
        assertEquals("2", column("hd1", 4));
    }

    @Test
    public void passingEachSessionStoresItsMarkUnlocksAndOpensTheNext() {
        for (int n = 1; n <= 12; n++) {
            Activity session = start(session(n), TIME[n - 1]);
            answer(session, "iv", RIGHT[n - 1], 12);
            tap(session, "bt_submit");
            assertEquals("12", dialogText(R.id.tv_number));
            assertEquals(string(R.string.session_popup_header9), dialogText(R.id.tv_header));
            assertEquals("12", column("hd" + n, 4));
            assertEquals("1", column("hd" + (n + 1), 3));
            tapInDialog(R.id.iv_ok);
            assertTrue(session.isFinishing());
            if (n < 12) {
                follow(session, session(n + 1), TIME[n]);
            } else {
                assertNothingStarted(session);
                assertComingSoon();
            }
        }
    }

    @Test
    public void belowEightRepeatsTheSessionAndEightPasses() {
        Activity session = start(SessonOne.class, "180000");
        answer(session, "iv", RIGHT[0], 7);
        tap(session, "bt_submit");
        assertEquals(string(R.string.session_popup_header_fail), dialogText(R.id.tv_header));
        assertEquals(string(R.string.restart_button_text), dialogText(R.id.iv_ok));
        assertEquals("0", column("hd2", 3));
        tapInDialog(R.id.iv_ok);
        Activity again = follow(session, SessonOne.class, "180000");

        answer(again, "iv", RIGHT[0], 8);
        tap(again, "bt_submit");
        assertEquals(string(R.string.session_popup_header8), dialogText(R.id.tv_header));
        assertEquals("8", column("hd1", 4));
        assertEquals("1", column("hd2", 3));
        tapInDialog(R.id.iv_ok);
        follow(again, SessonTwo.class, "180000");
    }

    @Test
    public void timeRunningOutScoresTheAnswersSoFar() {
        Activity session = start(SessonOne.class, "180000");
        answer(session, "iv", RIGHT[0], 8);
        passTime(179000);
        assertEquals("0", column("hd1", 4));
        passTime(1000);
        assertEquals(string(R.string.time_out), dialogText(R.id.tv_header));
        assertEquals(string(R.string.session_popup_header8), dialogText(R.id.tv_title));
        assertEquals("8", dialogText(R.id.tv_number));
        assertFalse(view(session, "ll_parent").isEnabled());
        assertEquals("1", column("hd2", 3));
        tapInDialog(R.id.iv_ok);
        follow(session, SessonTwo.class, "180000");
    }

    @Test
    public void sectionHomeTabsShowTheirTimesAndStartTheSession() {
        Activity home = start(HiddenCubeSectionHome.class, null);
        String[][] options = {{"9", "360000"}, {"6", "240000"}, {"3", "180000"}};
        for (int n = 1; n <= 5; n++) {
            tap(home, "tv_session_" + n);
            for (int other = 1; other <= 5; other++) {
                assertEquals(other == n ? View.VISIBLE : View.GONE,
                        view(home, "ll_session_" + other + "_option").getVisibility());
            }
            for (String[] option : options) {
                tap(home, "tv_s" + n + "_" + option[0]);
                follow(home, session(n), option[1]);
            }
        }
        tap(home, "tv_session_6");
        assertComingSoon();
        assertNothingStarted(home);
    }
}
