package common;

import android.os.RemoteException;

/** Receives a mediation ad's load error, in three forms. */
public interface AdCallback {
    void reportError(String details) throws RemoteException;

    void reportErrorMessage(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;
}
