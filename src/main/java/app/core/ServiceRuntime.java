package app.core;

/**
 * The services a script runs with.
 */
public final class ServiceRuntime {
    /** The log sink, a com.google.android.gms.measurement.internal.e_2. */
    public final Object p;

    public ServiceRuntime(Object p) {
        this.p = p;
    }
}
