/*
 * Runs Tempo on its own thread for 200 ms, then stops it through t and reads getSecondi. Also sets
 * inizio and i by hand to check how seconds are formatted.
 */
package calvevan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The race clock. */
public class TempoTest {

    private static String whenItHasTicked(Tempo tempo) throws InterruptedException {
        Thread thread = new Thread(tempo);
        thread.start();
        Thread.sleep(200);
        tempo.t = false;
        return tempo.getSecondi();
    }

    @Test
    public void countingStartsOnItsThreadAfterTwoTicks() throws Exception {
        Tempo starting = new Tempo();
        assertEquals("-1", whenItHasTicked(starting));
        // A new Tempo still reads "-1" after 200 ms and i stays 0. Setting inizio to 2 skips those
        // first ticks, so counting gives "01".
        assertEquals(0, starting.i);

        Tempo counting = new Tempo();
        counting.inizio = 2;
        assertEquals("01", whenItHasTicked(counting));
    }

    @Test
    public void secondsArePaddedUpToSixtyAndGoToMinutesAbove() {
        Tempo tempo = new Tempo();
        tempo.inizio = 2;
        tempo.i = 7;
        assertEquals("07", tempo.getSecondi());
        tempo.i = 60;
        assertEquals("60", tempo.getSecondi());
        // 125 seconds is 2 minutes and 5 seconds, so the text switches to "02:05". Up to 60 it
        // stays as two padded digits.
        tempo.i = 125;
        assertEquals("02:05", tempo.getSecondi());
    }
}
