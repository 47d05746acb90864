/*
 * Runs LogFunction under Robolectric, whose ShadowLog captures android.util.Log calls. Each test
 * checks the level and text of the single entry an evaluation writes under the e_2 tag. Arguments
 * are wrapped as ValueNode objects, and evaluate must return ValueNode.UNDEFINED.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import com.google.android.gms.measurement.internal.e_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogFunctionTest {
    private final p1.g_2 scope = new p1.g_2();
    private final LogFunction log = new LogFunction(new ServiceRuntime(new e_2()), false, false);

    private static List<ValueNode> args(Object... values) {
        List<ValueNode> arguments = new ArrayList<>();
        for (Object value : values) {
            arguments.add(new ValueNode(value));
        }
        return arguments;
    }

    /** Evaluates and returns the one entry logged. */
    private LogItem logged(Object... values) {
        // Clearing first keeps entries from earlier calls in the same test out of the count of
        // one.
        ShadowLog.clear();
        assertSame(ValueNode.UNDEFINED, log.evaluate(scope, args(values)));
        List<LogItem> logs = ShadowLog.getLogsForTag(e_2.TAG);
        assertEquals(1, logs.size());
        return logs.get(0);
    }

    @Test
    public void logsSingleArgumentAtInfo() {
        LogItem item = logged("hello");
        assertEquals(Log.INFO, item.type);
        assertEquals("hello", item.msg);
    }

    @Test
    public void logsAtGivenLevelWithAtMostThreeTokens() {
        // A leading number is the level (6 is ERROR) and the next value is the text. At most three
        // following values are joined after a colon, with null written as undefined, so the
        // fourth, cut, is dropped.
        LogItem item = logged(6, "sum", 1, "b", null, "cut");
        assertEquals(Log.ERROR, item.type);
        assertEquals("sum: 1, b, undefined", item.msg);
        // Each Log level given is the one logged; any other number logs at INFO.
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.INFO};
        for (int i = 0; i < levels.length; i++) {
            // Passes 2 through 7, and 7, past ERROR, falls back to INFO.
            item = logged(i + 2, "plain");
            assertEquals(levels[i], item.type);
            assertEquals("plain", item.msg);
        }
    }

    @Test
    public void failsWithoutArguments() {
        // With no arguments, evaluation throws before anything is logged.
        assertThrows(IllegalArgumentException.class, () -> log.evaluate(scope, args()));
        assertTrue(ShadowLog.getLogsForTag(e_2.TAG).isEmpty());
    }
}
