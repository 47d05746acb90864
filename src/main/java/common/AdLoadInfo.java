/*
 * An empty class, passed as the third argument of Listener.onAdReady.
 */
package common;

public class AdLoadInfo {
}
