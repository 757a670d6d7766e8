/*
 * Drives the race canvas due directly: it presses and repeats keys, then paints into a 176x176
 * offscreen image. Host reads and writes due's static fields by reflection to check the result or
 * to set up a state, such as a car position or a circuit entry. The setup gives the canvas a fresh
 * Tempo and clears the static running flag before each test.
 */
package calvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The race canvas: its keys, the crash with the computer car and what it draws. */
public class DueTest {

    private due race;
    private Image screen;

    @Before
    public void cleanRace() {
        Host.start();
        race = new due(new Command("Insert Classifica", Command.SCREEN, 2));
        race.clean(new Tempo());
        // running is static, so without this an earlier test in the same JVM could leave it set.
        due.running = false;
        screen = Image.createImage(176, 176);
    }

    private static int value(String name) throws Exception {
        // Host reads the field with the class as owner, so only static fields of due can be read
        // this way.
        return ((Integer) Host.get(due.class, name)).intValue();
    }

    private void press(int keyCode, int times) {
        for (int k = 0; k < times; k++) {
            race.keyPressed(keyCode);
        }
    }

    private int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, so pixels are compared as 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void steeringMovesFivePixelsWithinTheBounds() throws Exception {
        // Each steering press moves the car 5 pixels. Seven LEFT presses reach the floor of 5,
        // where '4' no longer moves it. '6' takes it to 10, and repeated RIGHT keys stop at 130.
        press(race.getKeyCode(Canvas.LEFT), 7);
        assertEquals(5, value("inizioXCar"));
        press('4', 1);
        assertEquals(5, value("inizioXCar"));
        press('6', 1);
        assertEquals(10, value("inizioXCar"));
        for (int k = 0; k < 30; k++) {
            race.keyRepeated(race.getKeyCode(Canvas.RIGHT));
        }
        assertEquals(130, value("inizioXCar"));
    }

    @Test
    public void speedStaysBetween150And330AndUpRestartsAfterACrash() throws Exception {
        // UP and '2' lower intervallo by 15 down to 150. '8' raises it by 15 (150 to 165), and
        // DOWN presses stop at 330.
        press(race.getKeyCode(Canvas.UP), 12);
        assertEquals(150, value("intervallo"));
        press('2', 1);
        assertEquals(150, value("intervallo"));
        press('8', 1);
        assertEquals(165, value("intervallo"));
        press(race.getKeyCode(Canvas.DOWN), 20);
        assertEquals(330, value("intervallo"));

        // Four '2' presses take intervallo from 330 to 270. With interrompo set, the next '2'
        // instead clears the flag and puts intervallo back at 330.
        press('2', 4);
        Host.set(due.class, "interrompo", Boolean.TRUE);
        press('2', 1);
        assertEquals(330, value("intervallo"));
        assertFalse(((Boolean) Host.get(due.class, "interrompo")).booleanValue());
    }

    @Test
    public void theComputerCarStopsTheRedCarItHitsInTheMiddle() throws Exception {
        press(race.getKeyCode(Canvas.UP), 4);
        // With the computer car moving left and the red car at x 25, painting at macchinaComputer
        // 9 records a hit in the "centro" and moves the red car to x 60. At 12 the next paint sets
        // interrompo and resets intervallo to 330.
        Host.set(due.class, "direzioneComputer", "sinistra");
        Host.set(due.class, "inizioXCar", new Integer(25));
        Host.set(due.class, "macchinaComputer", new Integer(9));
        race.paint(screen.getGraphics());
        assertEquals("centro", Host.get(due.class, "dovePresa"));
        assertEquals(60, value("inizioXCar"));

        Host.set(due.class, "macchinaComputer", new Integer(12));
        race.paint(screen.getGraphics());
        assertTrue(((Boolean) Host.get(due.class, "interrompo")).booleanValue());
        assertEquals(330, value("intervallo"));
    }

    @Test
    public void everyEntryIsDrawnWithStripesStartAndFinish() throws Exception {
        Vector circuit = new CaricoVettore().getCircuito();
        for (int entry = 0; entry < circuit.size(); entry++) {
            // Every entry of the circuit must draw the road at this point, so none leaves it
            // white.
            Host.set(due.class, "i", new Integer(entry));
            race.paint(screen.getGraphics());
            assertTrue("road of entry " + entry, pixel(115, race.getHeight() - 60) != 0xffffff);
        }

        Host.set(due.class, "i", new Integer(0));
        race.paint(screen.getGraphics());
        int stripe = pixel(115, race.getHeight() - 60);
        // Switching colore from 0 to 1 must change the stripe colour at the same point.
        Host.set(due.class, "colore", new Integer(1));
        race.paint(screen.getGraphics());
        assertTrue("stripes alternate", stripe != pixel(115, race.getHeight() - 60));

        Host.set(due.class, "i", new Integer(1));
        race.paint(screen.getGraphics());
        // The grey START line is drawn on entry 1 only during lap 1, and the FINISH line on the
        // second-to-last entry during lap 3.
        assertEquals("START line", 0x808080, pixel(15, race.getHeight() - 25));
        due.giro = 2;
        race.paint(screen.getGraphics());
        assertTrue("no START after lap 1", pixel(15, race.getHeight() - 25) != 0x808080);

        due.giro = 3;
        Host.set(due.class, "i", new Integer(circuit.size() - 2));
        race.paint(screen.getGraphics());
        assertEquals("FINISH line", 0x808080, pixel(15, race.getHeight() - 35));
    }
}
