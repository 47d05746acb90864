package app.core;

/**
 * Makes the flags of one namespace.
 */
public final class FlagFactory {
    private final FlagNamespace namespace;

    public FlagFactory(FlagNamespace namespace) {
        this.namespace = namespace;
    }

    /** A boolean flag whose system property is the namespace, a dot, then name ("true" sets it). */
    public FlagValue<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new FlagValue<>(namespace.name + "." + name, defaultValue, Boolean::valueOf);
    }
}
