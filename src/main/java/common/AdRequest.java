/*
 * An empty class, passed as the first argument of Listener.onAdReady.
 */
package common;

public class AdRequest {
}
