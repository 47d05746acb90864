package common;

/** Forwards to the given Mobile Ads object. */
public class Delegate {
    public final Object target;

    public Delegate(Object target) {
        this.target = target;
    }
}
