/*
 * Stand-in for the ad service's client, which can't be had here: it makes its banner and its
 * interstitial on the device itself, from the request, with no network.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AdClient {

    //fits the emulator's default screen, 176 pixels wide
    static final int BANNER_WIDTH = 160;
    static final int BANNER_HEIGHT = 32;

    private static AdManager manager;
    //set to answer banner requests with no ad, as the service does when it has none to serve
    static boolean noAd;

    //element 0 is the banner image, element 1 its click url
    public static Vector getBannerAd(MIDlet midlet, String appId, Hashtable filters) {
        if (noAd) {
            return null;
        }
        String keywords = (String) filters.get("Key_Keywords");
        Image banner = Image.createImage(BANNER_WIDTH, BANNER_HEIGHT);
        Graphics g = banner.getGraphics();
        g.setColor(0x1E3C78);
        g.fillRect(0, 0, BANNER_WIDTH, BANNER_HEIGHT);
        g.setColor(0xFFFFFF);
        g.drawString(keywords, BANNER_WIDTH / 2, (BANNER_HEIGHT - Font.getDefaultFont().getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);

        Vector ad = new Vector();
        ad.addElement(banner);
        ad.addElement(adUrl(appId, filters));
        return ad;
    }

    public static void displayInterstitialAd(MIDlet midlet, String appId, Hashtable filters, AdEventListener listener) {
        manager = new AdManager(midlet, appId, filters, listener);
        new AdNotifyThread(manager, false).start();
    }

    public static void reset() {
        manager = null;
    }

    static String adUrl(String appId, Hashtable filters) {
        return "http://ads.example.com/" + appId + "?keywords=" + filters.get("Key_Keywords");
    }
}
