package ads.core;

/** Owns a dialog and is told when it is canceled. */
public interface DialogHost {
    void onDialogCanceled();
}
