/*
 * An empty class, passed as the second argument of Listener.onAdReady.
 */
package common;

public class AdResponse {
}
