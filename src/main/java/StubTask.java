import java.util.TimerTask;

import javax.microedition.lcdui.Display;

/**
 * Timer task whose run always throws UnsupportedOperationException; the constructor keeps neither
 * argument.
 */
public final class StubTask extends TimerTask {

    public StubTask(TPokerKing king, Display d) {
    }

    public final void run() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
