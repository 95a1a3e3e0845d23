/**
 * Sets the manager's ad type to 1, or to 2 when a fallback is wanted, then loads on this thread;
 * any exception sets status 1, reports failure and resets AdClient.
 */
final class AdNotifyThread extends Thread {

    private final AdManager manager;
    private final boolean fallback;

    AdNotifyThread(AdManager caller, boolean tryFallback) {
        this.manager = caller;
        this.fallback = tryFallback;
    }

    public final void run() {
        try {
            if (!fallback) {
                AdManager.setAdType(manager, 1);
            } else {
                AdManager.setAdType(manager, 2);
            }


            AdManager.loadAd(manager, this.fallback);

        } catch (Exception ex) {
            AdManager.setStatus(manager, 1);

            // The listener may be absent, so it is checked before the failure callback.
            if (null != AdManager.getListener(manager)) {
                AdManager.getListener(manager).inneractiveOnFailedToReceiveAd();
            }

            AdClient.reset();
            AdClient.reset();

        }
    }
}
