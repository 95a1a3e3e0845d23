/**
 * Holds one motion's active flag, position and velocity; set replaces them all and clears pending.
 */
public final class Motion {

    int active;
    float x;
    float y;
    float vx;
    float vy;
    boolean pending;

    public final void set(int active, float x, float y, float vx, float vy) {
        this.active = active;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.pending = false;
    }
}
