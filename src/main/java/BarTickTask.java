/*
 * Timer task that advances its BarAnimation's frame on each tick.
 */
import java.util.TimerTask;

final class BarTickTask extends TimerTask {

    private final BarAnimation owner;

    BarTickTask(BarAnimation parent) {
        owner = parent;
    }

    public final void run() {
        owner.advance();
    }
}
