package calvevan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit ends the MIDlet's context in the host, so it runs in a test JVM of its own. */
public class ExitTest {

    @Test
    public void exitOnTheIntroEndsTheMidlet() throws Exception {
        Host.start();
        MobileRace midlet = new MobileRace();
        // Waits until the intro is shown, so its Exit command is there to choose.
        Displayable intro = Host.shown(midlet);
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        midlet.commandAction(Host.command(intro, "Exit"), intro);
        // A null context shows the host has ended the MIDlet.
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
