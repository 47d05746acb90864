package app.core;

import com.google.android.gms.measurement.internal.e_2;

/**
 * The services a script runs with.
 */
public final class ServiceRuntime {
    /** The log sink. */
    public final e_2 logger;

    public ServiceRuntime(e_2 logger) {
        this.logger = logger;
    }
}
