/*
 * Tests the Concentration section under Robolectric, mostly through helpers inherited from
 * AppTestBase, which take this class's fixed data. SECTION bundles the twelve session screens,
 * their answer keys and their time limits with the view prefix, pass mark and column prefix the
 * shared tests use. The remaining tests drive single screens. They tap views whose names are built
 * from that prefix, then read back dialog text and the columns that column returns.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solbero.locopiolet.exam.Concentration.ConcentrationDashBoard;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionEight;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionEleven;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionFive;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionFour;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionNine;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionOne;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionSeven;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionSix;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTen;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionThree;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTwelv;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTwo;

import org.junit.Test;

public class ConcentrationTest extends AppTestBase {

    /**
     * SESSIONS, RIGHT and TIME are parallel arrays: index i of each describes the same session, so
     * all three must keep the same order and length.
     */
    static final Class<?>[] SESSIONS = {ConcentrationSessionOne.class, ConcentrationSessionTwo.class,
            ConcentrationSessionThree.class, ConcentrationSessionFour.class,
            ConcentrationSessionFive.class, ConcentrationSessionSix.class,
            ConcentrationSessionSeven.class, ConcentrationSessionEight.class,
            ConcentrationSessionNine.class, ConcentrationSessionTen.class,
            ConcentrationSessionEleven.class, ConcentrationSessionTwelv.class};
    /**
     * One key per session with one letter per question, y or n for each of the 30 rows; tv_<row>_y
     * is right where the key has y. Key 0 starts with y then n, which is why tv_1_y scores below
     * and tv_2_y is marked wrong.
     */
    static final String[] RIGHT = {"ynnnnynnnnnynynyynynyynyynynny", "nnnnyyyyyynnnnynyynnyynnyyynny",
            "ynyynnynnynyyynyynynnnnynnnnny", "nnnnnyyyyynnnyyyyyynnyyyyyyynn",
            "ynynynnnynnyyynnyyyynynnynynyy", "nynynnyynnnynyyyynnyynynyyynny",
            "ynyynyyyynnnyyynnyyynnyynynnny", "yyynynnnnynnnnyynyyynnnnyynnyy",
            "nnnnnyyynnnnnnynnynynnyynyynny", "nnnnnnnnnnnnynnnynnnnynnnynnnn",
            "nynynnynnnnynnnyynnnnnnnyynynn", "nynnnnnnnnnnnnnnnnnnynnnnnnnyn"};
    /**
     * Session time limits in milliseconds, passed as strings; the time-out test advances the clock
     * by exactly this amount before the time-out dialog appears.
     */
    static final String[] TIME = {"120000", "120000", "120000", "90000", "90000", "90000",
            "60000", "60000", "60000", "60000", "60000", "60000"};

    /**
     * View prefix tv, pass mark 25 of 30 and column prefix cn, so session 1's stored entry is read
     * as cn1.
     */
    static final Section SECTION = new Section(SESSIONS, RIGHT, TIME, "tv", 25, "cn", false);

    @Test
    public void tileOpensTheDashboardWhereOnlySessionOneOpens() {
        // tv_session_2 is the Concentration tile; 13 is one more than the twelve sessions, as
        // Memory passes 5 for its four.
        checkSectionDashboard(R.id.tv_session_2, ConcentrationDashBoard.class, "Concentration Test",
                13, R.string.concentration_remember_alert, ConcentrationSessionOne.class, "120000");
    }

    @Test
    public void aTapMarksItsAnswerScoresAndDisablesOnlyItsRow() {
        Activity session = start(ConcentrationSessionOne.class, "120000");
        // A right answer, and per the asserts its whole row ll_ans1 locks at once.
        tap(session, "tv_1_y");
        assertEquals(R.drawable.right_background,
                shadowOf(view(session, "tv_1_y").getBackground()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans1").isEnabled());
        // The second tap lands on the locked row and must not change the score.
        tap(session, "tv_1_n");
        tap(session, "tv_2_y");
        assertEquals(R.drawable.wrong_background,
                shadowOf(view(session, "tv_2_y").getBackground()).getCreatedFromResId());
        assertFalse(view(session, "ll_ans2").isEnabled());
        // Row 3 stays enabled because only tapped rows lock.
        assertTrue(view(session, "ll_ans3").isEnabled());

        // Of the two counted answers only one is right, so the dialog and column 4 of cn1 both
        // hold 1.
        tap(session, "bt_submit");
        assertEquals("1", dialogText(R.id.tv_number));
        assertEquals("1", column("cn1", 4));
    }

    @Test
    public void passingEachSessionStoresItsMarkUnlocksAndOpensTheNext() {
        passEachSession(SECTION);
    }

    @Test
    public void belowTwentyFiveRepeatsTheSessionAndTwentyFivePasses() {
        failThenPassAtTheMark(SECTION);
    }

    @Test
    public void closingASessionReleasesItsSounds() {
        // Session six runs with its own limit, TIME[5] = 90000.
        closingReleasesTheSounds(ConcentrationSessionSix.class, "90000");
    }

    @Test
    public void timeRunningOutScoresTheAnswersSoFar() {
        Activity session = start(ConcentrationSessionOne.class, "120000");
        // Exactly the pass mark of right answers, then the full 120000 ms runs out without a
        // submit.
        answer(session, "tv", RIGHT[0], 25);
        passTime(120000);
        assertEquals(string(R.string.time_out), dialogText(R.id.tv_header));
        assertEquals("25", dialogText(R.id.tv_number));
        // Column 3 of cn2 reading 1 shows the time-out still counted as a pass and unlocked
        // session two, which opens after OK.
        assertEquals("1", column("cn2", 3));
        tapInDialog(R.id.iv_ok);
        follow(session, ConcentrationSessionTwo.class, "120000");
    }
}
