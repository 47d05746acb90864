/*
 * A marker interface with no methods.
 */
package common;

public interface ProviderSource {
}
