/*
 * A listener with a single release method.
 */
package packs;

public interface PackListener {
    void release();
}
