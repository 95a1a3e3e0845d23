import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//canvas that renders an ad and handles its commands
public final class AdCanvas extends Canvas implements CommandListener {

    /**
     * Set by the loader thread from element 0 of bannerAd; paint only draws it once adReady is
     * true.
     */
    Image adImage;
    /**
     * Element 0 is the ad image and element 1 the ad url, as read by the loader and openAdUrl.
     */
    Vector bannerAd;
    AdLoaderThread loader;
    //loading bars, drawn while loading is set
    BarAnimation bars;
    public int screenHeight;
    public int adWidth, adHeight;
    public int adX, adY;
    /**
     * Static, so these flags are shared by every canvas instance.
     */
    static boolean loading;
    static boolean adReady;
    private int screenWidth;
    //last pressed pointer position
    private int pointerX, pointerY;

    public AdCanvas() {
        try {
            setCommandListener(this);
            addCommand(new Command("banner", Command.CANCEL, 30));
            addCommand(new Command("interstitial", Command.STOP, 10));
            addCommand(new Command("Exit", Command.EXIT, 40));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        screenWidth = getWidth();
        screenHeight = getHeight();
        bars = new BarAnimation(screenWidth, screenHeight, 0, 0, 10);
        bars.start();

        // The loader waits for requestAd before doing any work, so starting it here loads nothing
        // yet.
        loader = new AdLoaderThread(this, this);
        loader.start();

    }

    //request new ads
    public final void commandAction(Command c, Displayable d) {
        // Command types map to request codes 3, 1 and 4; any other type is ignored.
        if (c.getCommandType() == Command.STOP) {
            loader.requestAd(3); //interstitial
        } else if (c.getCommandType() == Command.CANCEL) {
            loader.requestAd(1); //banner
        } else if (c.getCommandType() == Command.EXIT) {
            loader.requestAd(4); //quit

        }
    }

    protected final void paint(Graphics g) {
        //draw an ad if ready
        if (adReady) {
            // The clip is read and set back unchanged, so drawing stays within the area being
            // repainted.
            int clip[] = new int[4];
            clip[0] = g.getClipX();
            clip[1] = g.getClipY();
            clip[2] = g.getClipWidth();
            clip[3] = g.getClipHeight();
            g.setColor(255, 255, 255);
            g.setClip(clip[0], clip[1], clip[2], clip[3]);
            g.fillRect(clip[0], clip[1], clip[2], clip[3]);
            g.drawImage(adImage, adX, adY, Graphics.TOP | Graphics.LEFT);
        }
        if (loading) {
            bars.drawBars(g);
        }
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;


        //determine if ad has been pressed
        if ((pointerX >= adX && pointerX <= adX + adWidth) && (pointerY >= adY && pointerY <= adY + adHeight)) {
            openAdUrl();
        }

        repaint();
    }

    protected final void openAdUrl() {
        String url;

        try {
            if (bannerAd != null) {
                // Throws if bannerAd holds fewer than two elements; the catch below swallows it.
                url = (String) bannerAd.elementAt(1); //the ad url follows the ad image
                if (url != null && !url.equals("")) {
                    // platformRequest returning true means the midlet must exit before the url can
                    // be opened.
                    if (TPokerKing.instance.platformRequest(url)) { //open a new page with the ad url
                        //quit our midlet if opening ad url was successful
                        TPokerKing.quitApp();
                    }
                }
            }
        } catch (Exception ex) {
            //ignore failures to open the url
        }
    }

    static int getScreenWidth(AdCanvas canvas) {
        return canvas.screenWidth;
    }
}
