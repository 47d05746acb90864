/*
 * An AdWrapper subclass that stores the six references passed to its constructor and adds no
 * methods.
 */
package common;

import com.google.android.gms.internal.ads.w1_2;

/** An ad wrapper built from a w1_2's parts. */
public class WrapperImpl extends AdWrapper {
    /**
     * o, c and d are untyped, so any reader must cast them.
     */
    public final Object o;
    public final AdWrapper wrapper;
    public final Object c;
    public final Object d;
    public final w1_2 source;
    public final Delegate delegate;

    public WrapperImpl(Object o, AdWrapper wrapper, Object c, Object d, w1_2 source, Delegate delegate) {
        this.o = o;
        this.wrapper = wrapper;
        this.c = c;
        this.d = d;
        this.source = source;
        this.delegate = delegate;
    }
}
