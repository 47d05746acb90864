/*
 * An AdFactory subclass that stores the six references passed to its constructor and adds no
 * methods.
 */
package common;

import com.google.android.gms.internal.ads.y1_2;

/** An ad factory built from a y1_2's parts. */
public class FactoryImpl extends AdFactory {
    /**
     * o, b and c are untyped, so any reader must cast them.
     */
    public final Object o;
    public final AdFactory factory;
    public final Object b;
    public final Object c;
    public final y1_2 source;
    public final Delegate delegate;

    public FactoryImpl(Object o, AdFactory factory, Object b, Object c, y1_2 source, Delegate delegate) {
        this.o = o;
        this.factory = factory;
        this.b = b;
        this.c = c;
        this.source = source;
        this.delegate = delegate;
    }
}
