/*
 * Tests the Hidden Cube section through AppTestBase's shared helpers and through tests on single
 * screens. Each row offers images named iv_<row>_<letter>, and each session's key gives the right
 * letter for every row. The tests tap those images, identify drawables by their resource id, and
 * read marks and unlock flags back through column. The section home screen's tabs are checked
 * against their times.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
    /**
     * Twelve rows per session, one letter a to f each. Key 0 is bedccdfafabe, so row 1's right
     * image is b and row 12's is e.
     */
    static final String[] RIGHT = {"bedccdfafabe", "aacdcdeaedbb", "fedfceeafcbb", "ceddceeecdcc",
            "dddecedaecff", "bbdebdeedede", "cebdcffccfab", "deddcffdddfc", "eeddecfdaddc",
            "aaddfcbacdbd", "bfddcefeffcc", "ceefaeeedecc"};
    /**
     * Time limits in milliseconds, falling from 180000 to 60000 over the twelve sessions.
     */
    static final String[] TIME = {"180000", "180000", "180000", "150000", "150000", "150000",
            "120000", "120000", "120000", "60000", "60000", "60000"};

    /**
     * Pass mark 8 of 12, image prefix iv and column prefix hd.
     */
    static final Section SECTION = new Section(SESSIONS, RIGHT, TIME, "iv", 8, "hd", false);

    @Test
    public void tileOpensTheDashboardWhereOnlySessionOneOpens() {
        // tv_session_1 is the Hidden Cube tile; 13 pairs with twelve sessions, as in the other
        // sections.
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
        // Row 12 stays open after row 1 is answered, so rows lock independently.
        assertTrue(view(session, "ll_ans12").isEnabled());
        // iv_1_c hits the locked row and must not count. iv_12_e is right, and iv_2_a below is
        // wrong because key 0's second letter is e.
        tap(session, "iv_1_c");
        tap(session, "iv_12_e");
        tap(session, "iv_2_a");
        assertEquals(R.drawable.iv_wrongp,
                shadowOf(((ImageView) view(session, "iv_2_a")).getDrawable()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans2").isEnabled());
        assertTrue(view(session, "ll_ans3").isEnabled());

        // Two right answers are counted, so the dialog shows 2 of 12 and hd1's column 4 stores 2.
        tap(session, "bt_submit");
        assertEquals("2", dialogText(R.id.tv_number));
        assertEquals("12", dialogText(R.id.tv_number_totel));
        assertEquals("2", column("hd1", 4));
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
    public void timeRunningOutScoresTheAnswersSoFar() {
        Activity session = start(SessonOne.class, "180000");
        // Exactly 8 right answers, the pass mark.
        answer(session, "iv", RIGHT[0], 8);
        // One second before the limit the mark column still reads 0; it is written only when the
        // time runs out.
        passTime(179000);
        assertEquals("0", column("hd1", 4));
        passTime(1000);
        assertEquals(string(R.string.time_out), dialogText(R.id.tv_header));
        assertEquals(string(R.string.session_popup_header8), dialogText(R.id.tv_title));
        assertEquals("8", dialogText(R.id.tv_number));
        // Once time is up, the session's root layout ll_parent must be disabled.
        assertFalse(view(session, "ll_parent").isEnabled());
        assertEquals("1", column("hd2", 3));
        tapInDialog(R.id.iv_ok);
        follow(session, SessonTwo.class, "180000");
    }

    @Test
    public void closingASessionReleasesItsSounds() {
        // Session four runs with its own limit, TIME[3] = 150000.
        closingReleasesTheSounds(SessonFour.class, "150000");
    }

    @Test
    public void sectionHomeTabsShowTheirTimesAndStartTheSession() {
        // Each pair lists what one home tab shows and the time string it must carry; SECTION is
        // passed so the helper can follow the started session.
        checkSectionHome(HiddenCubeSectionHome.class,
                new String[][]{{"9", "360000"}, {"6", "240000"}, {"3", "180000"}}, SECTION);
    }
}
