package common;

import android.content.Context;

/** An ad factory bound to a context. */
public class ContextFactory extends AdFactory {
    public final Context context;
    public final AdFactory parent;

    public ContextFactory(Context context, AdFactory parent) {
        this.context = context;
        this.parent = parent;
    }
}
