package keys;

/** Names of a session bundle's per-pack and per-slice keys. */
public final class BundleKeys {
    /** For example, packKey("status", "maps") is "status:maps". */
    public static String packKey(String name, String pack) {
        return name + ":" + pack;
    }

    /** For example, sliceKey("patch_format", "maps", "s1") is "patch_format:maps:s1". */
    public static String sliceKey(String name, String pack, String slice) {
        return name + ":" + pack + ":" + slice;
    }
}
