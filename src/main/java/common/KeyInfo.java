/*
 * A mutable key record whose setters are static and take the target instance, so a KeyInfoBuilder
 * can write into its current copy.
 */
package common;

/** Key data: type URL, key value and key material type. */
public class KeyInfo {
    public String typeUrl;
    public KeyBytes value;
    public int keyMaterialType;

    /**
     * Each call gives a new builder with its own empty KeyInfo.
     */
    public static KeyInfoBuilder newBuilder() {
        return new KeyInfoBuilder();
    }

    public static void setTypeUrl(KeyInfo info, String typeUrl) {
        info.typeUrl = typeUrl;
    }

    public static void setValue(KeyInfo info, KeyBytes value) {
        info.value = value;
    }

    public static void setKeyMaterialType(KeyInfo info, int keyMaterialType) {
        info.keyMaterialType = keyMaterialType;
    }
}
