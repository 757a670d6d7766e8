package calvevan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Test helper: starts MicroEmulator's headless host once per test JVM, so the game's own classes
 * can be created here, and reads what a MIDlet shows.
 */
final class Host {

    static {
        // The static block runs the headless host once per test JVM, on the first use of this
        // class, before any lcdui object or record store is made.
        org.microemu.app.Headless.main(new String[] {"calvevan.MobileRace"});
    }

    private Host() {}

    /**
     * Left empty on purpose: calling it loads this class and so runs the block above.
     */
    static void start() {}

    /** The screen the MIDlet shows once the host has handled every screen change asked so far. */
    static Displayable shown(MIDlet midlet) throws InterruptedException {
        final CountDownLatch handled = new CountDownLatch(1);
        Display display = Display.getDisplay(midlet);
        // Serial calls run after screen changes already asked for, so getCurrent below shows their
        // result.
        display.callSerially(new Runnable() {
            public void run() {
                handled.countDown();
            }
        });
        // After 5 seconds it returns whatever is current, without failing.
        handled.await(5, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    /** The command with this label that the game put on a screen, or null. */
    static Command command(Displayable screen, String label) throws Exception {
        // Displayable has no public getter for its commands, so its declared method is called
        // through reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(screen);
        for (int k = 0; k < commands.size(); k++) {
            Command command = (Command) commands.elementAt(k);
            // Labels must match exactly, and the first match is returned.
            if (command.getLabel().equals(label)) {
                return command;
            }
        }
        return null;
    }

    /** A private field of an object, or a static one of a class. */
    static Object get(Object owner, String name) throws Exception {
        return field(owner, name).get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner, value);
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // A Class owner selects a static field, and Field.get ignores the object passed for a
        // static field.
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
