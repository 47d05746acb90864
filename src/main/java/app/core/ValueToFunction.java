/*
 * Single-method contract turning a ValueNode into a p1.g_2 object.
 */
package app.core;

public interface ValueToFunction {
    p1.g_2 toFunction(ValueNode node);
}
