package packs;

import v4.LazyValue;

/** A pack source with a value that is resolved only when needed. */
public class PackBinding {
    public final PackSource source;
    public final LazyValue value;

    public PackBinding(PackSource source, LazyValue value) {
        this.source = source;
        this.value = value;
    }
}
