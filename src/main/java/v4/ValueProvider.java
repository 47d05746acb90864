/*
 * Supplies a value on demand. LazyValue both implements this interface and wraps one.
 */
package v4;

public interface ValueProvider {
    Object resolve();
}
