/*
 * Receives a single untyped value through its one method.
 */
package common;

public interface Callback {
    void onCallback(Object value);
}
