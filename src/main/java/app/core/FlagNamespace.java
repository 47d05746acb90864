package app.core;

/**
 * The namespace a flag is named within.
 */
public final class FlagNamespace {
    final String name;

    private FlagNamespace(String name) {
        this.name = name;
    }

    public static FlagNamespace of(String name) {
        return new FlagNamespace(name);
    }
}
