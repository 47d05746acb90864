package common;

/** Parses keys with a key manager's factory. */
public class KeyDataSet {
    private final KeyFactory factory;

    public KeyDataSet(KeyFactory factory) {
        this.factory = factory;
    }

    public KeyMaterial parseKey(KeyBytes bytes) throws ProtoParseException {
        return factory.parse(bytes);
    }
}
