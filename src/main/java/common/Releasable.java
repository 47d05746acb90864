/*
 * Something that is released through its single release method.
 */
package common;

public interface Releasable {
    void release();
}
