/*
 * Told that an ad is ready, along with its request, response and load info.
 */
package common;

public interface Listener {
    void onAdReady(AdRequest request, AdResponse response, AdLoadInfo info);
}
