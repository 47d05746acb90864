package common;

/** A key manager's key class and how its keys are parsed. */
public abstract class KeyFactory {
    public final Class<?> keyClass;

    protected KeyFactory(Class<?> keyClass) {
        this.keyClass = keyClass;
    }

    public abstract KeyMaterial parse(KeyBytes bytes) throws ProtoParseException;
}
