package packs;

/** Work on a session; action 0, the only one used, ends it by dropping it from the registry. */
public class SessionAction implements Runnable {
    private final SessionRegistry registry;
    private final int sessionId;
    private final int action;

    public SessionAction(SessionRegistry registry, int sessionId, int action) {
        this.registry = registry;
        this.sessionId = sessionId;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            registry.sessions.remove(sessionId);
        }
    }
}
