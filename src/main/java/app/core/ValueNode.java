package app.core;

/**
 * A value of the script runtime: a string, a number, or UNDEFINED.
 */
public class ValueNode {
    public static final ValueNode UNDEFINED = new ValueNode(null);

    public final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }

    /** The value as a string. */
    public String asString() {
        return value == null ? "undefined" : String.valueOf(value);
    }

    /** The value as a number: NaN for undefined and for text that is not a number. */
    public Double asNumber() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
