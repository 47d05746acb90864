/*
 * Stand-in for the script runtime's scope class (outside code that no registry serves): it holds
 * named values and evaluates a function's arguments.
 */
package p1;

import app.core.ValueNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, ValueNode> values = new LinkedHashMap<>();

    /** Evaluates an argument: a missing one is the undefined value, any other is itself. */
    public ValueNode f(ValueNode node) {
        return node == null ? ValueNode.UNDEFINED : node;
    }
}
