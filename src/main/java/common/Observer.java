/*
 * Receives a Throwable through its single onError method.
 */
package common;

public interface Observer {
    void onError(Throwable error);
}
