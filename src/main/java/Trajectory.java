/**
 * aimAt stores both endpoints and sets velocity to 0.1 times the sine and cosine of an angle taken
 * from their differences, then flips one sign.
 */
public final class Trajectory {

    float startX;
    float startY;
    float velocityX;
    float velocityY;
    float endX;
    float endY;

    final void aimAt(float originX, float originY, float destX, float destY) {
        this.startX = originX;
        this.startY = originY;
        this.endX = destX;
        this.endY = destY;
        double s = this.endY - this.startY;
        double c = this.startX - this.endX;
        // A zero s would divide by zero, so the angle is fixed by the sign of c instead.
        double angle = s == 0.0 ? c >= 0.0 ? 1.570796326794897 : -1.570796326794897 : MathUtil.atan(c / s);

        this.velocityX = 0.1F * (float) Math.sin(angle);
        this.velocityY = 0.1F * (float) Math.cos(angle);

        if (this.endY - this.startY < 0.0F) {
            this.velocityY = -this.velocityY;
        } else {
            this.velocityX = -this.velocityX;
        }
    }
}
