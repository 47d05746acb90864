package builders;

import app.core.ValueNode;

/** A script scope that values are put into by name. */
public class NodeBuilder extends p1.g_2 {
    public void put(String name, ValueNode value) {
        values.put(name, value);
    }
}
