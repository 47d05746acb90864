/*
 * A marker interface with no methods. PackBinding holds one.
 */
package packs;

public interface PackSource {
}
