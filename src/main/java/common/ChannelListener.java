/*
 * Has one method, readPat, which is handed a section's BitBuffer.
 */
package common;

public interface ChannelListener {
    void readPat(BitBuffer buffer);
}
