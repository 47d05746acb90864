/*
 * Stand-in for the script runtime's argument helpers (outside code that no registry serves); not
 * the real runtime.
 */
package e;

import app.core.ValueNode;

import java.util.List;

public final class a_2 {
    /** Fails when the function name is given fewer than count arguments. */
    public static void g(String name, int count, List<ValueNode> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " needs at least " + count
                    + " argument(s), got " + arguments.size());
        }
    }

    /** The int of a number, dropping any fraction. */
    public static int m(Double number) {
        return number.intValue();
    }
}
