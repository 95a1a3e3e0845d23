/**
 * Holds two Motion records: update loads motionX with the start point and velocity and motionY
 * with the end point and velocity, then restarts elapsed.
 */
public final class MotionController {

    Motion motionX;
    Motion motionY;

    int active;
    int duration;
    int elapsed;
    int limit;
    boolean moving = false;

    public MotionController() {
        this.motionX = new Motion();
        this.motionY = new Motion();
        this.reset();
    }

    public final void update(int xActive, int yActive, int duration, float startX, float startY, float velX, float velY, float endX, float endY, float velEndX, float velEndY) {
        this.motionX.set(xActive, startX, startY, velX, velY);
        this.motionY.set(yActive, endX, endY, velEndX, velEndY);
        this.moving = false;
        this.active = 1;
        this.duration = duration;
        // A non-positive duration sets active to -2 and limit to 50000 instead of leaving active
        // at 1.
        if (this.duration <= 0) {
            this.active = -2;
            this.limit = 50000;
        }
        this.elapsed = 0;
    }

    final void reset() {
        this.active = 0;
        this.limit = 0;
        this.duration = 0;
        this.elapsed = 0;
        // Duration ends at 100, overriding the zero set above.
        this.duration = 100;
    }
}
