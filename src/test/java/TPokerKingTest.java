/*
 * Starts the MIDlet through Emulator and checks that the canvas carries its three commands with
 * the expected types, and that choosing Exit ends the MIDlet.
 */
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;

public class TPokerKingTest {

    @Test
    public void startShowsTheAdCanvasWithItsCommands() throws Exception {
        Vector commands = Emulator.commands(Emulator.start());
        assertEquals(3, commands.size());
        List<String> labels = Arrays.asList("banner", "interstitial", "Exit");
        int[] types = {Command.CANCEL, Command.STOP, Command.EXIT};
        for (int i = 0; i < 3; i++) {
            Command c = (Command) commands.elementAt(i);
            // The type is looked up by label, so the commands may come in any order; the label is
            // the failure message.
            assertEquals(c.getLabel(), types[labels.indexOf(c.getLabel())], c.getCommandType());
        }
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Emulator.press(Emulator.start(), "Exit");
        // MIDletBridge gives no context for the instance once the MIDlet has been destroyed.
        Emulator.await("the MIDlet has ended", () -> MIDletBridge.getMIDletContext(TPokerKing.instance) == null);
    }
}
