/*
 * Delivers an i0_2 value through its single deliver method.
 */
package common;

import com.google.android.gms.internal.ads.i0_2;

public interface ServiceStub {
    void deliver(i0_2 info);
}
