package common;

import android.os.Handler;

/** Ties an owner to the handler and listener source its callbacks use. */
public class Callbacks {
    public final Object owner;
    public final Handler handler;
    public final ListenerSource source;

    public Callbacks(Object owner, Handler handler, ListenerSource source) {
        this.owner = owner;
        this.handler = handler;
        this.source = source;
    }
}
