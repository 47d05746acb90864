/*
 * Forwards a dialog's cancel event to its owning DialogHost by calling that host's
 * onDialogCanceled method.
 */
package ads.core;

import android.content.DialogInterface;

public final class DialogCancelListener implements
        DialogInterface.OnCancelListener {
	
    public final DialogHost owner;
    
    public DialogCancelListener(final DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
    	owner.onDialogCanceled();
    }
}
