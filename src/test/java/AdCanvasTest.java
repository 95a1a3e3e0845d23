/*
 * These tests start the MIDlet on the headless emulator and check AdCanvas from outside. They
 * cover where the banner is placed for each ad mode, how a press on the banner reaches the
 * device's platformRequest, the interstitial form and its SKIP command, the events AdNotifyThread
 * gives a listener, and what paint draws. Each test begins from a freshly started canvas. The
 * static flags adReady and loading are cleared first, because they outlive a test. loadBanner is
 * the shared way to get a banner: it sets AdConfig.adMode and polls adReady until the load is
 * done.
 */
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AdCanvasTest {

    private AdCanvas canvas;

    @Before
    public void startMidlet() {
        // Both flags are static, so values left by an earlier test would carry over;
        // paintDrawsTheLoadingBars relies on loading starting false.
        AdCanvas.adReady = false;
        AdCanvas.loading = false;
        canvas = Emulator.start();
    }

    private void loadBanner(int adMode) throws Exception {
        AdConfig.adMode = adMode;
        // Cleared before the press so the await below waits for this load, not one that finished
        // earlier.
        AdCanvas.adReady = false;
        Emulator.press(canvas, "banner");
        Emulator.await("the banner is ready", () -> AdCanvas.adReady);
    }

    @Test
    public void bannerIsCentredAndPlacedByAdMode() throws Exception {
        int bottom = canvas.screenHeight - AdClient.BANNER_HEIGHT;
        // Each pair is an adMode and the adY the test expects. Modes 1 and 2 go to the top, and 3
        // and 5 go to the bottom. Mode 0 appears twice on purpose: first it gives 0, then after
        // mode 5 it gives bottom, so it expects mode 0 to keep the previous place, and the order
        // of the pairs matters.
        int[][] modeAndY = {{0, 0}, {5, bottom}, {0, bottom}, {1, 0}, {3, bottom}, {2, 0}};
        for (int i = 0; i < modeAndY.length; i++) {
            loadBanner(modeAndY[i][0]);
            assertEquals("adMode " + modeAndY[i][0], modeAndY[i][1], canvas.adY);
        }
        // Checked once after the loop, since the test expects centring whatever the mode; on a
        // 176-pixel-wide screen that is (176 - 160) / 2 = 8.
        assertEquals((AdCanvas.getScreenWidth(canvas) - AdClient.BANNER_WIDTH) / 2, canvas.adX);
        assertEquals(AdClient.BANNER_WIDTH, canvas.adWidth);
        assertNotNull(canvas.adImage);
    }

    @Test
    public void pressOnTheAdAsksTheDeviceToOpenItsUrl() throws Exception {
        final MicroEmulator real = MIDletBridge.getMicroEmulator();
        final List<String> asked = new ArrayList<String>();
        final boolean[] answer = {false};
        // Swaps the emulator for a proxy that records each platformRequest URL and answers with
        // answer[0]; every other call is passed on to the real emulator.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
            if (method.getName().equals("platformRequest")) {
                asked.add((String) args[0]);
                return answer[0];
            }
            return method.invoke(real, args);
        }));
        loadBanner(1);
        // Element 1 of the banner vector is its click URL, element 0 its image.
        String url = (String) canvas.bannerAd.elementAt(1);

        // One pixel right of the banner's edge must not request anything.
        canvas.pointerPressed(canvas.adX + canvas.adWidth + 1, canvas.adY + 1);
        assertTrue(asked.isEmpty());
        canvas.pointerPressed(canvas.adX + 1, canvas.adY + 1);
        assertEquals(1, asked.size());
        assertEquals(url, asked.get(0));
        // With an empty URL, a press on the banner must not request anything and the MIDlet must
        // keep running.
        canvas.bannerAd.setElementAt("", 1);
        canvas.pointerPressed(canvas.adX + 1, canvas.adY + 1);
        assertEquals(1, asked.size());
        assertNotNull(MIDletBridge.getMIDletContext(TPokerKing.instance));

        canvas.bannerAd.setElementAt(url, 1);
        // In MIDP, true from platformRequest means the MIDlet must exit before the request is
        // served, so the test then expects the MIDlet's context to be gone.
        answer[0] = true;
        canvas.pointerPressed(canvas.adX + 1, canvas.adY + 1);
        assertEquals(2, asked.size());
        assertEquals(null, MIDletBridge.getMIDletContext(TPokerKing.instance));
    }

    @Test
    public void interstitialShowsGoAndSkipAndSkipBringsTheCanvasBack() throws Exception {
        // The await is needed because the form is shown by a separate AdNotifyThread started
        // through AdClient.
        Emulator.press(canvas, "interstitial");
        Emulator.await("the interstitial is shown", () -> Emulator.current() instanceof Form);
        Form ad = (Form) Emulator.current();
        assertEquals("Games", ad.getTitle());
        assertEquals(2, Emulator.commands(ad).size());
        // SKIP leads to inneractiveOnSkipAd, which in TPokerKing calls showCanvas, so the canvas
        // should become current again.
        Emulator.press(ad, "SKIP");
        Emulator.await("the AdCanvas is back", () -> Emulator.current() == canvas);
    }

    private List<String> load(String appId, boolean fallback) {
        final List<String> heard = new ArrayList<String>();
        // The proxy listener records the name of each callback in order, so the result can be
        // compared as one string.
        AdEventListener listener = (AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AdEventListener.class}, (proxy, method, args) -> heard.add(method.getName()));
        Hashtable filters = new Hashtable();
        filters.put("Key_Keywords", "Games");
        filters.put("Key_interstitial_GO_btn", "GO");
        filters.put("Key_interstitial_SKIP_btn", "SKIP");
        // run() rather than start() keeps the load on the test thread, so every event is recorded
        // before the list is returned.
        new AdNotifyThread(new AdManager(TPokerKing.instance, appId, filters, listener), fallback).run();
        return heard;
    }

    @Test
    public void notifyThreadTellsTheListenerOfAFailedOrFallbackLoad() {
        // An empty app id makes the stub's loadAd throw, and the test expects that to surface only
        // as the failed-to-receive event.
        assertEquals("[inneractiveOnFailedToReceiveAd]", load("", false).toString());
        // With the fallback flag set, only the default-ad event is expected, not the plain
        // received one.
        assertEquals("[inneractiveOnReceiveDefaultAd]", load("YOUR_APP_ID", true).toString());
    }

    private Image paint() {
        Image screen = Image.createImage(AdCanvas.getScreenWidth(canvas), canvas.screenHeight);
        Graphics g = screen.getGraphics();
        // Black first, so any pixel the canvas leaves unpainted reads 0.
        g.setColor(0);
        g.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        canvas.paint(g);
        return screen;
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB gives ARGB; the mask drops alpha so results compare with plain 0xRRGGBB values.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void paintDrawsTheLoadingBars() {
        // a bar animation of the canvas's size that only this test's tick moves
        canvas.bars = new BarAnimation(AdCanvas.getScreenWidth(canvas), canvas.screenHeight, 0, 0, 10);
        // One tick run by hand gives the bars a known state without waiting on a timer.
        new BarTickTask(canvas.bars).run();
        // While loading is false, the test expects the bars not to be drawn, so the black
        // background shows.
        assertEquals(0, pixel(paint(), 1, 1));
        AdCanvas.loading = true;
        assertEquals(0xBA55D3, pixel(paint(), 1, 1));
    }

    @Test
    public void paintDrawsTheAdOnWhiteAndNoneAfterAFailedLoad() throws Exception {
        // Mode 5 puts the banner at the bottom, so pixel (1,1) lies outside it and should show the
        // white background.
        loadBanner(5);
        Image screen = paint();
        assertEquals(0xFFFFFF, pixel(screen, 1, 1));
        assertEquals(pixel(canvas.adImage, 1, 1), pixel(screen, canvas.adX + 1, canvas.adY + 1));

        // The stub then answers with no ad; the flag is static, so it is cleared before the assert
        // to keep later loads working.
        AdClient.noAd = true;
        Emulator.press(canvas, "banner");
        Emulator.await("the failed load is done", () -> canvas.adImage == null);
        AdClient.noAd = false;
        // After the failed load the test expects nothing painted, not even the white background.
        assertEquals(0, pixel(paint(), 1, 1));
    }
}
