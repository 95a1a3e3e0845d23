import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//the midlet: shows the ad canvas and hears the interstitial's events
public final class TPokerKing extends MIDlet implements AdEventListener {

    static TPokerKing instance;
    private AdCanvas canvas;

    public TPokerKing() {
        instance = this;
    }

    protected final void startApp() {
        // startApp runs again on resume after a pause, so the canvas is made once and reused.
        if (canvas == null) {
            canvas = new AdCanvas();
        }
        showCanvas();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    static void quitApp() {
        // MIDP's notifyDestroyed does not call destroyApp, so it is called here first.
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }

    //bring the ad canvas back once an interstitial is done with the screen
    private void showCanvas() {
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void inneractiveOnReceiveAd() {
    }

    public final void inneractiveOnFailedToReceiveAd() {
        showCanvas();
    }

    public final void inneractiveOnClickAd() {
        showCanvas();
    }

    public final void inneractiveOnSkipAd() {
        showCanvas();
    }

    public final void inneractiveOnReceiveDefaultAd() {
    }
}
