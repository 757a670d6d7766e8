/*
 * Checks where ControlloClassificaUno puts a name and time in its ten-place ranking. Each test
 * inserts entries with the two-argument constructor, then compares all ten places returned by
 * getClassifica. The setup deletes the record store first, so each test starts from an unfilled
 * ranking.
 */
package calvevan;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

/** The ranking of ten kept in the record store "classifica Uno". */
public class ControlloClassificaUnoTest {

    /**
     * The text an unfilled place holds, so a ranking always has ten entries even when fewer were
     * inserted.
     */
    private static final String NOBODY = "__________ 10:00";

    @Before
    public void emptyStore() {
        Host.start();
        // Without this, entries inserted by an earlier test in the same JVM would still be in the
        // ranking.
        new ControlloClassificaUno().deleteRecStore();
    }

    private static Vector insert(String name, String time) {
        // Building the object with a name and a time is what inserts the entry; getClassifica then
        // returns the ranking as it stands after that insert.
        return new ControlloClassificaUno(new TextField("", name, 10, TextField.ANY), time).getClassifica();
    }

    private static void assertRanking(String[] expected, Vector ranking) {
        assertEquals(10, ranking.size());
        for (int k = 0; k < 10; k++) {
            // Places past the expected ones must hold NOBODY. For example, {"anna 45"} means place
            // 1 is "anna 45" and places 2 to 10 are "__________ 10:00".
            assertEquals("place " + (k + 1), k < expected.length ? expected[k] : NOBODY, ranking.elementAt(k));
        }
    }

    @Test
    public void aTimeGoesInAtItsPlaceAheadOfTiesAndLaterEntriesMoveDown() {
        assertRanking(new String[] {"anna 45"}, insert("anna", "45"));
        assertRanking(new String[] {"bob 30", "anna 45"}, insert("bob", "30"));
        assertRanking(new String[] {"bob 30", "de luca 40", "anna 45"}, insert("de luca", "40"));
        // carl ties bob at 30 and goes ahead of him, so an equal time is placed before the entries
        // it ties.
        assertRanking(new String[] {"carl 30", "bob 30", "de luca 40", "anna 45"}, insert("carl", "30"));
        // "01:05" is one minute five seconds, so it comes after "anna 45" and before the unfilled
        // "10:00" places.
        assertRanking(new String[] {"carl 30", "bob 30", "de luca 40", "anna 45", "eva 01:05"}, insert("eva", "01:05"));
    }

    @Test
    public void theTenthDropsOutAndAWorseTimeLeavesTheTenAsTheyWere() {
        String[] ten = new String[10];
        for (int k = 0; k < 10; k++) {
            // This fills the ten places with p0 00 through p9 09, in order.
            ten[k] = "p" + k + " 0" + k;
            insert("p" + k, "0" + k);
        }
        assertRanking(ten, insert("slow", "10:01"));

        String[] after = new String[10];
        after[0] = "p0 00";
        after[1] = "quick 01";
        // "quick 01" ties p1 and goes in at place 2 ahead of it. Copying ten[1..8] into
        // after[2..9] moves p1 to p8 down one place, and p9 drops out.
        System.arraycopy(ten, 1, after, 2, 8);
        assertRanking(after, insert("quick", "01"));
    }

    @Test
    public void deleteRecStoreEmptiesTheRankingForTheNextView() {
        insert("anna", "45");
        new ControlloClassificaUno().deleteRecStore();
        assertRanking(new String[0], new ControlloClassificaUno().getClassifica());
    }
}
