/*
 * Plain JUnit tests of the model classes with no emulator. They cover Trajectory.aimAt's velocity,
 * MathUtil.atan against Math.atan over its branches, MotionController's update and reset,
 * Oscillator's forty-tick swing and its shared static direction, and CounterState.reset.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelTest {

    private static Trajectory aim(float fromX, float fromY, float toX, float toY) {
        Trajectory t = new Trajectory();
        t.aimAt(fromX, fromY, toX, toY);
        return t;
    }

    @Test
    public void aimAtPointsFromStartTowardEndAtSpeedOneTenth() {
        // From (0,0) to (3,4) the distance is 5 and the unit vector is (0.6, 0.8); scaled by 0.1
        // that gives 0.06 and 0.08.
        Trajectory t = aim(0, 0, 3, 4);
        assertEquals(0.06f, t.velocityX, 1e-6f);
        assertEquals(0.08f, t.velocityY, 1e-6f);
        t = aim(3, 4, 0, 0);
        assertEquals(-0.06f, t.velocityX, 1e-6f);
        assertEquals(-0.08f, t.velocityY, 1e-6f);
        // a level aim takes the quarter-turn branch
        t = aim(0, 2, 5, 2);
        assertEquals(0.1f, t.velocityX, 1e-6f);
        assertEquals(0f, t.velocityY, 1e-6f);
        // The reversed level aim must flip the sign rather than reuse the same branch's positive
        // result.
        assertEquals(-0.1f, aim(5, 2, 0, 2).velocityX, 1e-6f);
    }

    @Test
    public void atanMatchesTheReferenceOverTheWholeRange() {
        // The inputs cover zero, a tiny value, negatives, the x = 1 boundary, values above 1 that
        // take the reciprocal branch, and huge magnitudes where 1/x is tiny.
        double[] xs = {0, 1e-12, 0.2, -0.75, 1, -1, 1.5, 12, -300, 1e15, -1e300};
        for (int i = 0; i < xs.length; i++) {
            assertEquals("atan(" + xs[i] + ")", Math.atan(xs[i]), MathUtil.atan(xs[i]), 1e-9);
        }
    }

    @Test
    public void motionControllerUpdateAndReset() {
        MotionController m = new MotionController();
        // The test expects active and duration from the first and third arguments, motionX.vx from
        // the sixth and motionY.x from the eighth.
        m.update(1, 0, 30, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals(1, m.active);
        assertEquals(30, m.duration);
        assertEquals(3f, m.motionX.vx, 0f);
        assertEquals(5f, m.motionY.x, 0f);
        m.update(1, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals(-2, m.active);
        assertEquals(50000, m.limit);
        // reset is expected to give active 0 and duration 100 whatever update set.
        m.reset();
        assertEquals(0, m.active);
        assertEquals(100, m.duration);
    }

    @Test
    public void oscillatorSwingsBackAfterFortyTicks() {
        Oscillator o = new Oscillator(0.5f, 1f);
        // direction is static and shared by every Oscillator; 7 lies outside 0 to 4, so any
        // rewrite of it shows.
        Oscillator.direction = 7;
        for (int i = 0; i < 39; i++) {
            o.update();
        }
        // After 39 ticks the offset has drifted from 0.5 to 0.498 and direction is untouched.
        assertEquals(0.498f, o.offset, 1e-5f);
        assertEquals(7, Oscillator.direction);
        // The fortieth tick is expected to put the offset back at its start and pick a direction
        // from 0 to 4.
        o.update();
        assertEquals(0.5f, o.offset, 0f);
        assertTrue(Oscillator.direction >= 0 && Oscillator.direction <= 4);
        Oscillator.direction = 7;
        new Oscillator(0f, 0f).setTarget(2);
        assertEquals(0, Oscillator.direction);
    }

    @Test
    public void counterStateResetSeedsAndClears() {
        CounterState c = new CounterState();
        c.total = 5;
        c.count = 9;
        c.index = 4;
        c.paused = c.done = c.failed = true;
        // The test expects reset to copy its first argument into initial, current and origin,
        // store the other two as limits, and clear total, index and all three flags, while count
        // is left at 9.
        c.reset(7, 3, 4);
        assertEquals(0, c.total);
        assertEquals(7, c.initial);
        assertEquals(7, c.current);
        assertEquals(7, c.origin);
        assertEquals(3, c.limitA);
        assertEquals(4, c.limitB);
        assertEquals(0, c.index);
        assertEquals(9, c.count);
        assertFalse(c.paused || c.done || c.failed);
    }
}
