package app.core;

import java.util.function.Function;

/**
 * A flag: the value set for its full name as a Java system property, else its default.
 */
public final class FlagValue<T> {
    private final String fullName;
    private final T defaultValue;
    private final Function<String, T> parser;

    FlagValue(String fullName, T defaultValue, Function<String, T> parser) {
        this.fullName = fullName;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    /** The flag's value, read anew on each call. */
    public T get() {
        String set = System.getProperty(fullName);
        return set == null ? defaultValue : parser.apply(set);
    }
}
