package app.core;

import java.util.List;

/**
 * A function of the script runtime written in Java.
 */
public abstract class NativeFunction {
    /** The name scripts call the function by. */
    public final String name;

    protected NativeFunction(String name) {
        this.name = name;
    }

    /** Runs the function on its arguments, evaluated in scope. */
    public abstract ValueNode evaluate(p1.g_2 scope, List<ValueNode> arguments);
}
