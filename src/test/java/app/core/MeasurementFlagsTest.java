/*
 * Checks that MeasurementFlags reads two EUID flags from system properties under a shared prefix.
 * Each flag is independent of the other, and only a value of true turns one on.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class MeasurementFlagsTest {
    private static final String NAMESPACE = "com.google.android.gms.measurement.";
    private static final String SERVICE = NAMESPACE + "measurement.euid.service";
    private static final String CLIENT = NAMESPACE + "measurement.euid.client.dev";

    /**
     * System properties are JVM-wide, so they are cleared after each test to keep later tests
     * unaffected.
     */
    @After
    public void clearFlags() {
        System.clearProperty(SERVICE);
        System.clearProperty(CLIENT);
    }

    @Test
    public void reportsEachFlagOnlyWhenSet() {
        FlagSource flags = new MeasurementFlags();
        assertFalse(flags.isEuidServiceEnabled());
        assertFalse(flags.isEuidClientEnabled());
        // The property is set after construction and still takes effect, so the values are read on
        // each call.
        System.setProperty(SERVICE, "true");
        assertTrue(flags.isEuidServiceEnabled());
        assertFalse(flags.isEuidClientEnabled());
        System.setProperty(SERVICE, "false");
        System.setProperty(CLIENT, "true");
        assertFalse(flags.isEuidServiceEnabled());
        assertTrue(flags.isEuidClientEnabled());
    }
}
