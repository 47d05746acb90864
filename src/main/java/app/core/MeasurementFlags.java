package app.core;

public final class MeasurementFlags implements FlagSource {
    public static final FlagValue<Boolean> euidClientDevFlag;
    public static final FlagValue<Boolean> euidServiceFlag;

    static {
        // Both flags default to false, so each check reports false unless its flag is set.
        FlagFactory flagFactory = new FlagFactory(FlagNamespace.a("com.google.android.gms.measurement"));
        euidClientDevFlag = flagFactory.b("measurement.euid.client.dev", false);
        euidServiceFlag = flagFactory.b("measurement.euid.service", false);
    }

    @Override
    public final boolean isEuidServiceEnabled() {
        return euidServiceFlag.c().booleanValue();
    }

    @Override
    public final boolean isEuidClientEnabled() {
        return euidClientDevFlag.c().booleanValue();
    }
}
