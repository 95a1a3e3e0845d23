import java.util.Hashtable;

import javax.microedition.lcdui.Image;

//loading ad in a separate thread to avoid blocking the main graphics thread
final class AdLoaderThread extends Thread {

    private boolean ready;
    private final AdCanvas canvas;
    private int request;

    public AdLoaderThread(AdCanvas canvas, AdCanvas source) {
        this.canvas = canvas;
        ready = false;
    }

    /**
     * Holds the monitor for its whole life; wait releases it so requestAd can set request and
     * notify.
     */
    public final synchronized void run() {
        Hashtable reqFilters = null;

        while (true) {
            //reset request type
            request = 0;

            //wait for a request from the canvas
            try {
                // An interrupt falls through with request still 0, which matches no case and loops
                // back to wait.
                wait();
            } catch (InterruptedException ex) {
            }

            //set the loading flag and paint the screen
            AdCanvas.loading = true;
            // Repaint requests are queued to the UI thread and do not block this loop.
            canvas.repaint();

            //load new ad images
            try {
                //1: banner, 3: interstitial, 4: quit
                switch (request) {
                    case 1:
                        reqFilters = new Hashtable();
                        reqFilters.put("Key_Age", "30");
                        reqFilters.put("Key_Gender", "F");
                        reqFilters.put("Key_Gps_Location", "53.542132,-2.239856");
                        reqFilters.put("Key_Keywords", "Games");
                        reqFilters.put("Key_Location", "US");
                        canvas.bannerAd = AdClient.getBannerAd(TPokerKing.instance, "YOUR_APP_ID", reqFilters);
                        // Loading and the old ad are cleared once the call returns, before the image
                        // is unpacked, so a failed load draws no ad.
                        AdCanvas.loading = false;
                        AdCanvas.adReady = false;
                        canvas.repaint();
                        // Cleared first so a failed load leaves no stale image behind.
                        canvas.adImage = null;

                        if (canvas.bannerAd != null) {
                            canvas.adImage = (Image) canvas.bannerAd.elementAt(0);
                        }

                        if (canvas.adImage != null) {
                            Image.createImage(canvas.adImage);

                            canvas.adWidth = canvas.adImage.getWidth();
                            canvas.adHeight = canvas.adImage.getHeight();


                            //determine where to draw the ad
                            canvas.adX = (AdCanvas.getScreenWidth(canvas) - canvas.adWidth) / 2;

                            switch (AdConfig.adMode) {
                                case 1://top of screen
                                    canvas.adY = 0;
                                    break;
                                case 2://top of screen
                                    canvas.adY = 0;
                                    break;
                                // No break, so mode 3 falls through and ends at the bottom like
                                // modes 5 to 7.
                                case 3:
                                    canvas.adY = 0;
                                case 5:
                                case 6:
                                case 7://bottom of screen
                                    canvas.adY = canvas.screenHeight - canvas.adHeight;
                                    break;
                                // Modes 0 and 4 leave adY at its previous value.
                                default:
                                    break;
                            }

                            //allow the ad to be drawn on screen
                            AdCanvas.adReady = true;
                            canvas.repaint();
                        }

                        break;
                    case 3:

                        AdCanvas.loading = false;


                        reqFilters = new Hashtable();
                        reqFilters.put("Key_Age", "30");
                        reqFilters.put("Key_Gender", "F");
                        reqFilters.put("Key_Gps_Location", "53.542132,-2.239856");
                        reqFilters.put("Key_Keywords", "Games");
                        reqFilters.put("Key_Location", "US");

                        //for interstitial ads

                        reqFilters.put("Key_interstitial_GO_btn", "GO");
                        reqFilters.put("Key_interstitial_SKIP_btn", "SKIP");

                        // Display is handed to the client; this thread does not set adReady for
                        // interstitials.
                        AdClient.displayInterstitialAd(TPokerKing.instance, "YOUR_APP_ID", reqFilters, TPokerKing.instance);
                        break;
                    case 4:
                        AdCanvas.loading = false;
                        TPokerKing.quitApp();
                        break;
                }
            } catch (Exception ex) {
            } catch (Throwable th) {
            }
        }
    }

    //called by the canvas to request an ad; ignored while a request is pending
    public final synchronized boolean requestAd(int ad) {

        // Returns false while a request is pending so a second one cannot overwrite it.
        if (request != 0) {
            return false;
        }

        request = ad;
        notify();
        return true;
    }
}
