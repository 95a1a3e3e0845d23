/**
 * Holds counters and flags; reset sets initial, current and origin to the seed, replaces both
 * limits and clears total, index and all three flags, leaving count untouched.
 */
public final class CounterState {

    int total = 0;
    int initial = 0;
    int current = 0;
    int limitA = 2;
    int limitB = 2;
    int count = 0;
    int index = 0;
    int origin = 0;
    boolean paused = false;
    boolean done = false;
    boolean failed = false;

    final void reset(int seed, int limitA, int limitB) {
        this.total = 0;
        this.initial = seed;
        this.current = seed;
        this.origin = seed;
        this.limitA = limitA;
        this.limitB = limitB;
        this.index = 0;
        this.paused = false;
        this.done = false;
        this.failed = false;
    }
}
