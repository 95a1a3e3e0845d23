/**
 * Callbacks for ad events.
 */
public interface AdEventListener {

    /**
     * Called when an ad has been received.
     */
    void inneractiveOnReceiveAd();

    /**
     * Called when no ad could be received.
     */
    void inneractiveOnFailedToReceiveAd();

    /**
     * Called when the user clicks the ad.
     */
    void inneractiveOnClickAd();

    /**
     * Called when the user skips an interstitial ad.
     */
    void inneractiveOnSkipAd();

    /**
     * Called when a default ad has been received.
     */
    void inneractiveOnReceiveDefaultAd();
}
