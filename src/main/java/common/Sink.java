/*
 * Sends a message to an untyped target through its one method.
 */
package common;

public interface Sink {
    void sendMessage(Object target);
}
