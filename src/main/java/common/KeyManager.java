/*
 * For one key type, its factory parses key bytes, validateKey checks a parsed key, and
 * getPrimitive builds an object of a requested class.
 */
package common;

import java.security.GeneralSecurityException;
import java.util.Set;

/** Makes primitives from keys of one type. */
public interface KeyManager {
    Set<Class<?>> getPrimitiveClasses();

    KeyFactory getKeyFactory();

    void validateKey(KeyMaterial key) throws GeneralSecurityException;

    Object getPrimitive(KeyMaterial key, Class<?> primitiveClass) throws GeneralSecurityException;

    String getTypeUrl();

    int getKeyMaterialType();
}
