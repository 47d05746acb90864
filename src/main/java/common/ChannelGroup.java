package common;

import java.util.HashMap;
import java.util.Map;

/** A transport stream's channel handlers by PID, and how many programs were added. */
public class ChannelGroup {
    public final Map<Integer, ChannelHandler> channels = new HashMap<>();
    public int count;
}
