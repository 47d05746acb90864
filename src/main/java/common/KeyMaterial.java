package common;

/** A parsed key. */
public interface KeyMaterial {
    KeyBytes toKeyBytes();
}
