/**
 * Swings offset by step over a 40-tick cycle of update calls; setTarget stores a target and clears
 * the static direction shared by all instances.
 */
public final class Oscillator {

    float offset;
    float startOffset;
    float base;
    int target;
    private float step;
    private int counter;
    static int direction = 0;

    public Oscillator(float offset, float base) {
        this.offset = offset;
        this.startOffset = offset;
        this.base = base;
        this.step = 0.002F;
    }

    final void setTarget(int t) {
        this.target = t;
        direction = 0;
    }

    final void update() {
        ++this.counter;
        // Ticks 1-9 add step, 10-29 subtract it and 30-39 add it again.
        if (this.counter < 10) {
            this.offset += this.step;
        } else {
            if (this.counter < 30) {
                this.offset -= this.step;
            } else {
                if (this.counter < 40) {
                    this.offset += this.step;
                } else {
                    if (this.counter == 40) {
                        //back to the starting offset after a full swing
                        this.offset = this.startOffset;
                        this.counter = 0;
                        // The int cast may go negative, so the remainder ranges from -4 to 4 and
                        // abs keeps it within 0 to 4.
                        direction = Math.abs((int) System.currentTimeMillis() % 5);
                    }
                }
            }
        }
    }
}
