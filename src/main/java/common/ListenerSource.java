/*
 * A marker interface with no methods. Callbacks holds one as its source.
 */
package common;

public interface ListenerSource {
}
