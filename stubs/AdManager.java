/*
 * Stand-in for the ad service's interstitial manager, which can't be had here: it shows a plain
 * full-screen ad with the request's GO and SKIP buttons and tells the listener what happened.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public final class AdManager implements CommandListener {

    private final MIDlet midlet;
    private final String appId;
    private final Hashtable filters;
    private final AdEventListener listener;
    private int adType;
    private int status;
    private Command go;

    public AdManager(MIDlet midlet, String appId, Hashtable filters, AdEventListener listener) {
        this.midlet = midlet;
        this.appId = appId;
        this.filters = filters;
        this.listener = listener;
    }

    static void setAdType(AdManager manager, int type) {
        manager.adType = type;
    }

    static void setStatus(AdManager manager, int status) {
        manager.status = status;
    }

    static AdEventListener getListener(AdManager manager) {
        return manager.listener;
    }

    static void loadAd(AdManager manager, boolean fallback) {
        if (manager.appId == null || manager.appId.length() == 0) {
            throw new IllegalArgumentException("no app id");
        }
        Form screen = new Form((String) manager.filters.get("Key_Keywords"));
        screen.append(AdClient.adUrl(manager.appId, manager.filters));
        manager.go = new Command((String) manager.filters.get("Key_interstitial_GO_btn"), Command.OK, 1);
        screen.addCommand(manager.go);
        screen.addCommand(new Command((String) manager.filters.get("Key_interstitial_SKIP_btn"), Command.BACK, 2));
        screen.setCommandListener(manager);
        Display.getDisplay(manager.midlet).setCurrent(screen);

        if (fallback) {
            manager.listener.inneractiveOnReceiveDefaultAd();
        } else {
            manager.listener.inneractiveOnReceiveAd();
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == go) {
            try {
                midlet.platformRequest(AdClient.adUrl(appId, filters));
            } catch (Exception ex) {
                //the device could not open the url
            }
            listener.inneractiveOnClickAd();
        } else {
            listener.inneractiveOnSkipAd();
        }
    }
}
