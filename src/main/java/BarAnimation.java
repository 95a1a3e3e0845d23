/*
 * Animates a loading row: start schedules BarTickTask every 250 ms to call advance, and drawBars
 * fills frame bars along the top edge.
 */
import java.util.Timer;

import javax.microedition.lcdui.Graphics;

final class BarAnimation {

    private int barHeight = 0;
    private int gap = 0;
    private int color = 0;
    private int maxFrame = 0;
    private int barWidth = 0;
    private int frame = 0;
    private Timer timer = null;
    private long period = 250;

    public BarAnimation(int width, int height, int x, int y, int max) {
        barHeight = 30;

        maxFrame = 10;

        color = 0xBA55D3;

        gap = 5;

        // For width 240: (240 - 5) / 10 - 5 = 18, so bars begin every 23 pixels.
        barWidth = (width - gap) / maxFrame - gap;
    }

    public final void drawBars(Graphics g) {

        g.setColor(color);
        for (int i = 0; i < frame; i++) {
            g.fillRect(i * (barWidth + gap), 0, barWidth, barHeight);
        }
    }

    protected final void start() {
        timer = new Timer();
        timer.schedule(new BarTickTask(this), period, period);
    }


    final void advance() {
        // Counts 0 to maxFrame, then wraps to 0, emptying the row.
        frame = (frame + 1) % (maxFrame + 1);
    }
}
