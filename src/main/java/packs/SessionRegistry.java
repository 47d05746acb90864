package packs;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import v4.ValueProvider;

/** The asset-pack sessions by id, and where their outcomes go. */
public class SessionRegistry {
    public static final Logger logger = new Logger();

    public final Map<Integer, SessionState> sessions = new ConcurrentHashMap<>();
    // Resolves to the PackService.
    public final ValueProvider serviceProvider;
    public final CompletionHandler completionHandler;
    private final Executor executor;

    public SessionRegistry(ValueProvider serviceProvider, CompletionHandler completionHandler,
            Executor executor) {
        this.serviceProvider = serviceProvider;
        this.completionHandler = completionHandler;
        this.executor = executor;
    }

    public SessionState getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    /** The session's pack: the first of the bundle's "pack_names". */
    public static String getPackName(Bundle bundle) {
        List<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.isEmpty()) {
            throw new IllegalArgumentException("Session without pack received.");
        }
        return names.get(0);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Told when a pack's session has finished. */
    public interface CompletionHandler {
        void onPackDone(String packName);
    }

    /** Formats messages and logs them under one tag. */
    public static final class Logger {
        public void info(String format, Object... args) {
            Log.i("AssetPacks", String.format(Locale.US, format, args));
        }
    }
}
