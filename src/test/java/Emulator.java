/*
 * Runs the TPokerKing MIDlet on MicroEmulator's headless device and lets tests work it as a user
 * would. start launches the MIDlet and waits until the canvas is current. await polls a condition.
 * commands and press reach Displayable's non-public getCommands and getCommandListener by
 * reflection, so a command can be chosen by its label.
 */
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

//starts the MIDlet on the emulator's headless device and works its screens as a user would
final class Emulator {

    static AdCanvas start() {
        Headless.main(new String[] {"--usesystemclassloader", "TPokerKing"});
        // The test waits here instead of assuming the canvas is current as soon as main returns.
        await("the AdCanvas is shown", () -> current() instanceof AdCanvas);
        return (AdCanvas) current();
    }

    static Displayable current() {
        return Display.getDisplay(TPokerKing.instance).getCurrent();
    }

    static void await(String what, BooleanSupplier condition) {
        // The condition is polled every 10 ms for up to 5000 ms; it is checked once more at the
        // end, so the failure message names what never happened.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                // An interrupted wait fails the test rather than going on early.
                throw new AssertionError(ex);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static Vector commands(Displayable screen) throws Exception {
        // getDeclaredMethod finds the method even when it is not public, and setAccessible lets it
        // be called.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector) m.invoke(screen);
    }

    //chooses the screen's command with that label
    static void press(Displayable screen, String label) throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommandListener");
        m.setAccessible(true);
        Vector commands = commands(screen);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            // The first command whose label matches wins, and its listener runs on the calling
            // thread, as if the user chose it.
            if (c.getLabel().equals(label)) {
                ((CommandListener) m.invoke(screen)).commandAction(c, screen);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }
}
