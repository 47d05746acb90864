package common;

/** A mediation ad loader and the adapter it loads with. */
public class AdLoader {
    public final Object adapter;

    public AdLoader(Object adapter) {
        this.adapter = adapter;
    }
}
