/*
 * A pack's record within one session, shared by reference with whoever holds its SessionState.
 */
package packs;

import java.util.List;

/** A pack in a session: its version, status, size and slices. */
public class PackState {
    public final String name;
    public final long version;
    /**
     * The only mutable field, changed in place by updates. StatusRules treats 4, 5 and 6 as final.
     */
    public int status;
    public final long totalBytesToDownload;
    public final List<SliceState> slices;
    public final String versionTag;

    public PackState(String name, long version, int status, long totalBytesToDownload,
            List<SliceState> slices, String versionTag) {
        this.name = name;
        this.version = version;
        this.status = status;
        this.totalBytesToDownload = totalBytesToDownload;
        this.slices = slices;
        this.versionTag = versionTag;
    }
}
