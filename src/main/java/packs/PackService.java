package packs;

import java.util.List;

/** Tells the pack service about a session's outcome. */
public interface PackService {
    void notifySessionWithPack(int sessionId, String packName);

    void notifySession(int sessionId);

    void notifyPacks(List<String> packNames);
}
