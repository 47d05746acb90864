package common;

/** Builds a KeyInfo in instance; once built, a writer must copy it first. */
public class KeyInfoBuilder {
    public KeyInfo instance = new KeyInfo();
    public boolean isBuilt;

    /** Replaces instance with a copy, so a message already built does not change. */
    public void copyOnWrite() {
        KeyInfo copy = new KeyInfo();
        copy.typeUrl = instance.typeUrl;
        copy.value = instance.value;
        copy.keyMaterialType = instance.keyMaterialType;
        instance = copy;
    }

    public KeyInfo build() {
        isBuilt = true;
        return instance;
    }
}
