package common;

/** Handles one channel of a transport stream. */
public class ChannelHandler {
    public final ChannelCallback callback;

    public ChannelHandler(ChannelCallback callback) {
        this.callback = callback;
    }
}
