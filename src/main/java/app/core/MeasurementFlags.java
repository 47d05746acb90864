/*
 * Answers the two FlagSource questions from two boolean flags that the static initializer creates
 * once under one namespace. Both flags default to false, and each getter reads its flag's current
 * value on every call.
 */
package app.core;

public final class MeasurementFlags implements FlagSource {
    public static final FlagValue<Boolean> euidClientDevFlag;
    public static final FlagValue<Boolean> euidServiceFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagNamespace.of("com.google.android.gms.measurement"));
        euidClientDevFlag = flagFactory.booleanFlag("measurement.euid.client.dev", false);
        euidServiceFlag = flagFactory.booleanFlag("measurement.euid.service", false);
    }

    @Override
    public final boolean isEuidServiceEnabled() {
        return euidServiceFlag.get();
    }

    @Override
    public final boolean isEuidClientEnabled() {
        return euidClientDevFlag.get();
    }
}
