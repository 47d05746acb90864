/*
 * Robolectric tests of MultiTypeHolder through three constructors: a registry with a bundle, a
 * loader with an AdCallback, and an int. The fake PackService, the completion handler and the
 * AdCallback all append to one calls list, so each assertion checks the exact order of outputs.
 * The tasks list stands in for the executor, so the test decides when queued work runs.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adtypes.AdLoadError;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import common.AdCallback;
import common.AdLoader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import packs.PackService;
import packs.PackState;
import packs.SessionRegistry;
import packs.SliceState;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderAndroidTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    private final PackService service = new PackService() {
        public void notifySessionWithPack(int sessionId, String packName) {
            calls.add("pack " + sessionId + " " + packName);
        }

        public void notifySession(int sessionId) {}

        public void notifyPacks(List<String> packNames) {}
    };

    /**
     * The provider returns the fake service straight away. tasks::add queues work instead of
     * running it, so session 7 stays registered until the test runs that work.
     */
    private final SessionRegistry registry = new SessionRegistry(() -> service,
            name -> calls.add("done " + name), tasks::add);

    private static ArrayList<Intent> intents(Intent... intents) {
        return new ArrayList<>(Arrays.asList(intents));
    }

    private Object resolve(Bundle bundle) {
        // A new holder is made for each bundle, but they all share one registry, so session 7
        // persists across calls.
        return new MultiTypeHolder(registry, bundle).resolve();
    }

    /** An update of session 7's "maps" pack to the given status. */
    private static Bundle update(int status, ArrayList<Intent> s1Intents) {
        // Each update targets session 7 and pack "maps", and gives chunk intents for slice s1
        // only.
        Bundle b = new Bundle();
        b.putInt("session_id", 7);
        b.putInt("status:maps", status);
        b.putParcelableArrayList("chunk_intents:maps:s1", s1Intents);
        return b;
    }

    @Test
    public void resolveTracksSessionThroughUpdatesToTheEnd() {
        // A bundle with no session gives false.
        assertEquals(false, resolve(new Bundle()));

        // This first update also names the pack and its slices, so it creates the session. On
        // creation, any non-null intent marks its chunk available, which here is only the third.
        Bundle b = update(2, intents(null, null, new Intent()));
        b.putStringArrayList("pack_names", new ArrayList<>(List.of("maps")));
        b.putStringArrayList("slice_ids:maps", new ArrayList<>(List.of("s1", "s2")));
        b.putInt("patch_format:maps:s1", 2);
        b.putInt("compression_format:maps:s1", 1);
        b.putInt("compression_format:maps:s2", 1);
        assertEquals(true, resolve(b));
        PackState pack = registry.getSession(7).packState;
        assertEquals("maps", pack.name);
        assertEquals("", pack.versionTag);
        SliceState s1 = pack.slices.get(0);
        SliceState s2 = pack.slices.get(1);
        assertEquals(Arrays.asList(false, false, true), available(s1));
        assertEquals(0, s1.compressionFormat);
        assertEquals(2, s1.patchFormat);
        assertEquals(1, s2.compressionFormat);
        // s2 has no chunk intents in the bundle, so its chunk list is empty.
        assertTrue(s2.chunks.isEmpty());

        // Only an intent with data makes a chunk available, and none is made unavailable.
        Intent withData = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///c"));
        // Intents that are plain, have data and are null turn [false, false, true] into [false,
        // true, true].
        assertEquals(true, resolve(update(3, intents(new Intent(), withData, null))));
        assertEquals(3, pack.status);
        assertEquals(Arrays.asList(false, true, true), available(s1));

        // A finishing status ends the session and leaves the chunks alone.
        assertEquals(true, resolve(update(4, intents(withData, null, null))));
        assertEquals(4, pack.status);
        assertEquals(Arrays.asList(false, true, true), available(s1));
        // The completion handler ran once, for maps, and one task was queued but not run.
        assertEquals(List.of("done maps"), calls);
        assertEquals(1, tasks.size());

        // A later update is stale: the status stays and its notification is sent again.
        assertEquals(true, resolve(update(2, null)));
        // 4 is final, so the incoming 2 does not replace it.
        assertEquals(4, pack.status);
        // A stale update goes to notifySessionWithPack, not to the completion handler.
        assertEquals(List.of("done maps", "pack 7 maps"), calls);

        // Only now does the queued task run, and it removes session 7.
        tasks.get(0).run();
        assertFalse(registry.sessions.containsKey(7));
    }

    private static List<Boolean> available(SliceState slice) {
        List<Boolean> flags = new ArrayList<>();
        slice.chunks.forEach(chunk -> flags.add(chunk.available));
        return flags;
    }

    @Test
    public void gReportsErrorInOrderAndStopsAtRemoteException() {
        AdLoadError error = new AdLoadError(3, "No fill", "com.example");
        AdCallback callback = new AdCallback() {
            public void reportError(String details) {
                calls.add(details);
            }

            public void reportErrorMessage(int code, String message) throws RemoteException {
                calls.add(code + " " + message);
                // Throws once calls holds more than three entries, so the first g run passes and
                // the second does not.
                if (calls.size() > 3) {
                    throw new RemoteException();
                }
            }

            public void reportErrorCode(int code) {
                calls.add("code " + code);
            }
        };
        MultiTypeHolder holder = new MultiTypeHolder(new AdLoader(new Object()), callback);
        // g sends the details string first, then the code and message, then the code alone.
        holder.g(error);
        assertEquals(List.of("com.example 3: No fill", "3 No fill", "code 3"), calls);
        // Second run: the details string makes 4 entries and the message makes 5 and throws, so
        // reportErrorCode is skipped. The test declares no checked exception, so g handles the
        // RemoteException itself.
        holder.g(error);
        assertEquals(5, calls.size());

        // With a method reference in place of the AdLoader, the next entry, at index 5, is still
        // the details string.
        new MultiTypeHolder(calls::add, callback).g(error);
        assertEquals("com.example 3: No fill", calls.get(5));
    }

    @Test
    public void toStringGivesUnwrappedUrlSafeBase64Once() throws Exception {
        MultiTypeHolder holder = new MultiTypeHolder(3);
        // 58 bytes encode to 80 characters ending in "==", more than a 76-column wrap. The bytes
        // 0xFB 0xFF 0x00 become "-_8A", where standard Base64 would give "+/8A".
        byte[] bytes = new byte[58];
        bytes[0] = (byte) 0xFB;
        bytes[1] = (byte) 0xFF;
        ((OutputStream) holder.secondary).write(bytes);
        assertEquals(java.util.Base64.getUrlEncoder().encodeToString(bytes), holder.toString());
        // A second call throws, so the encoding can be read only once.
        assertThrows(NullPointerException.class, holder::toString);
    }
}
