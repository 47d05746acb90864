package status;

/**
 * Rules over asset-pack status codes: 1 pending, 2 downloading, 3 transferring, 4 completed,
 * 5 failed, 6 canceled, 7 waiting for Wi-Fi, 8 not installed.
 */
public final class StatusRules {
    /** A final status never changes, so any other status after it is stale. */
    public static boolean isStale(int stored, int incoming) {
        return isFinished(stored) && incoming != stored;
    }

    /** Completed, failed and canceled are final. */
    public static boolean isFinished(int status) {
        return status == 4 || status == 5 || status == 6;
    }
}
