/*
 * Wraps a provider in a LazyValue that resolves it only once.
 */
package v4;

public final class LazyValues {
    public static LazyValue of(ValueProvider provider) {
        return new LazyValue(provider);
    }
}
