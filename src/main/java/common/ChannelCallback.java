package common;

/** Tells a channel group about the channel on one PID. */
public class ChannelCallback {
    public final ChannelGroup group;
    public final int pid;

    public ChannelCallback(ChannelGroup group, int pid) {
        this.group = group;
        this.pid = pid;
    }
}
