/*
 * Runs the MIDlet through commandAction, using the commands found on whatever screen it shows.
 * After each command, Host.shown waits for the screen change before the next step. The setup
 * empties the ranking store and launches to the intro. The race state is checked through due's
 * static fields i, giro and running and through the MIDlet's Tempo, and the static running flag is
 * cleared after each test.
 */
package calvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The jobs of the MIDlet, driven through its commandAction with the commands on its screens. */
public class MobileRaceTest {

    private MobileRace midlet;
    private Displayable intro;

    @Before
    public void launch() throws Exception {
        Host.start();
        // Deleting the store first means every ranking line starts as "__________ 10:00".
        new ControlloClassificaUno().deleteRecStore();
        midlet = new MobileRace();
        intro = Host.shown(midlet);
    }

    @After
    public void stopRace() {
        due.running = false;
    }

    private Displayable choose(Displayable screen, String label) throws Exception {
        // Asserting first makes a missing command fail with its label, instead of passing null
        // into commandAction.
        assertNotNull(label, Host.command(screen, label));
        midlet.commandAction(Host.command(screen, label), screen);
        return Host.shown(midlet);
    }

    private Tempo clock() throws Exception {
        // tem is the MIDlet's race clock. Its t flag shows whether the clock is counting.
        return (Tempo) Host.get(midlet, "tem");
    }

    private static int step() throws Exception {
        return ((Integer) Host.get(due.class, "i")).intValue();
    }

    /** Pauses the race and lets its thread end, then puts the car on an entry of the circuit. */
    private void placeCar(Displayable race, int lap, int entry) throws Exception {
        choose(race, "Pause");
        // If i were set while the thread could still step, its next step could overwrite the
        // value.
        Thread.sleep(400);
        due.giro = lap;
        Host.set(due.class, "i", new Integer(entry));
    }

    /** The running race reaches the last entry of lap 3; the headless host paints only when asked. */
    private Displayable finishRace() throws Exception {
        Displayable race = choose(intro, "Start");
        placeCar(race, 3, new CaricoVettore().getCircuito().size() - 1);
        // Setting running and t by hand makes one paint on the last entry of lap 3 behave as in a
        // running race. That paint ends the race, as the start test checks.
        due.running = true;
        clock().t = true;
        ((due) race).paint(Image.createImage(176, 176).getGraphics());
        return race;
    }

    private static String[] lines(Form form) {
        String[] lines = new String[form.size()];
        for (int k = 0; k < lines.length; k++) {
            // Each item is a StringItem holding one ranked line, such as "   1)    anna 45\n".
            lines[k] = ((StringItem) form.get(k)).getText();
        }
        return lines;
    }

    @Test
    public void launchShowsTheIntroImageAndItsMenu() throws Exception {
        assertTrue(intro instanceof Intro);
        for (String label : new String[] {"Start", "spiegazioni", "Classifica", "Exit"}) {
            assertNotNull(label, Host.command(intro, label));
        }
        Image screen = Image.createImage(176, 176);
        ((Intro) intro).paint(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 100, 100, 1, 1);
        assertEquals(0x204080, pixel[0] & 0xffffff);
    }

    @Test
    public void startRunsTheRaceUntilTheLastEntryOfLapThree() throws Exception {
        Displayable race = choose(intro, "Start");
        assertTrue(race instanceof due);
        assertTrue(due.running);
        assertEquals(1, due.giro);
        assertTrue(clock().t);
        // Waits up to 20 times 50 ms for the race thread to leave entry 0.
        for (int wait = 0; wait < 20 && step() == 0; wait++) {
            Thread.sleep(50);
        }
        assertTrue("the car steps on", step() > 0);

        // With the car on the last entry of lap 1, the next step after Restore passes the end of
        // the circuit and counts lap 2.
        placeCar(race, 1, new CaricoVettore().getCircuito().size() - 1);
        choose(race, "Restore");
        for (int wait = 0; wait < 20 && due.giro == 1; wait++) {
            Thread.sleep(50);
        }
        assertEquals("a lap is counted past the last entry", 2, due.giro);
        choose(race, "Quit");

        race = finishRace();
        // Only a finished race offers "Insert Classifica", and finishing stops both the race and
        // the clock.
        assertNotNull(Host.command(race, "Insert Classifica"));
        assertFalse(due.running);
        assertFalse(clock().t);
        // Quit then Start begins a new race, which does not yet carry the command.
        race = choose(choose(race, "Quit"), "Start");
        assertNull("no name is sent mid-race", Host.command(race, "Insert Classifica"));
    }

    @Test
    public void pauseStopsTheRaceAndRestoreGoesOnUntilLapFour() throws Exception {
        Displayable race = choose(intro, "Start");
        choose(race, "Pause");
        assertFalse(due.running);
        assertFalse(clock().t);
        Thread.sleep(400);
        // While paused, i must stay the same across the two 400 ms waits.
        int stopped = step();
        Thread.sleep(400);
        assertEquals(stopped, step());

        choose(race, "Restore");
        assertTrue(due.running);
        assertTrue(clock().t);
        for (int wait = 0; wait < 20 && step() == stopped; wait++) {
            Thread.sleep(50);
        }
        assertTrue("the car steps on from where it was", step() > stopped);

        choose(race, "Pause");
        choose(race, "Restore");
        // A second Restore must not start another thread. At about 3 steps a second, one thread
        // makes at most 4 steps in 1000 ms.
        choose(race, "Restore");
        int from = step();
        Thread.sleep(1000);
        assertTrue("one race thread steps, 3 a second", step() - from <= 4);

        choose(race, "Pause");
        // Once giro is past lap 3, Restore does not resume the race or the clock.
        due.giro = 4;
        choose(race, "Restore");
        assertFalse(due.running);
        assertFalse(clock().t);
    }

    @Test
    public void quitStopsTheRaceAndShowsTheIntro() throws Exception {
        Displayable race = choose(intro, "Start");
        // Quit returns to the same intro object that launch showed.
        assertSame(intro, choose(race, "Quit"));
        assertFalse(due.running);
        assertFalse(clock().t);
    }

    @Test
    public void rulesShowTheirFormAndQuitGoesBack() throws Exception {
        Form rules = (Form) choose(intro, "spiegazioni");
        assertEquals("Spiegazioni gioco", rules.getTitle());
        assertEquals(5, rules.size());
        assertSame(intro, choose(rules, "Quit"));
    }

    @Test
    public void sendPutsNameAndTimeIntoTheRankingAndShowsIt() throws Exception {
        Displayable race = finishRace();
        Form entry = (Form) choose(race, "Insert Classifica");
        ((TextField) entry.get(0)).setString("anna");

        Form ranking = (Form) choose(entry, "Send");
        String[] lines = lines(ranking);
        assertEquals(10, lines.length);
        // The place number is right-aligned in four characters, then ")", four spaces, name, space
        // and the clock's time. For example, place 10 reads "  10)    ".
        assertEquals("   1)    anna " + clock().getSecondi() + "\n", lines[0]);
        assertEquals("   2)    __________ 10:00\n", lines[1]);
        assertSame(intro, choose(ranking, "Quit"));
    }

    @Test
    public void classificaShowsTheSeededRankingWithoutInserting() throws Exception {
        String[] lines = lines((Form) choose(intro, "Classifica"));
        assertEquals(10, lines.length);
        assertEquals("   1)    __________ 10:00\n", lines[0]);
        assertEquals("  10)    __________ 10:00\n", lines[9]);

        // The constructor with a name and time writes straight to the store. Choosing Classifica
        // afterwards only reads the ranking and inserts nothing.
        new ControlloClassificaUno(new TextField("", "bruno", 10, TextField.ANY), "42");
        Form ranking = (Form) choose(intro, "Classifica");
        assertEquals("   1)    bruno 42\n", lines(ranking)[0]);
        assertEquals("   2)    __________ 10:00\n", lines(ranking)[1]);
    }
}
