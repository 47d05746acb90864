/*
 * Reports a load error as one details string, and may throw RemoteException.
 */
package common;

import android.os.RemoteException;

public interface Loader {
    void reportError(String details) throws RemoteException;
}
