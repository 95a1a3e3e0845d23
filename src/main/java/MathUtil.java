//arctangent for CLDC 1.1, whose Math has no atan
public final class MathUtil {

    public static double atan(double x) {
        if (x < 0.0) {
            return -atan(-x);
        }
        // For x above 1, atan(x) = pi/2 - atan(1/x), so the steps below only ever see x in [0, 1].
        if (x > 1.0) {
            return Math.PI / 2 - atan(1.0 / x);
        }
        // Two half-angle steps bring x below tan(pi / 16), where the series below converges fast.
        double y = x / (1.0 + Math.sqrt(1.0 + x * x));
        y = y / (1.0 + Math.sqrt(1.0 + y * y));
        double power = y;
        double sum = 0.0;
        for (int n = 1; n < 40; n += 2) {
            sum += power / n;
            power *= -y * y;
        }
        // Each half-angle step halved the angle, so multiplying by 4 undoes both.
        return 4.0 * sum;
    }
}
