/*
 * Shows a single-choice dialog for how many digits an addition worksheet uses, and forwards each
 * choice and the generate or cancel button to the hosting activity. onAttach must run first,
 * because every click handler calls the listener it casts from the context. A host that does not
 * implement AdditionDialogListener fails at attach time with a ClassCastException.
 */
package app.worksheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import in.jalvenor.mathsworksheetfree.R;

public class AdditionDialogFragment extends DialogFragment {
    public interface AdditionDialogListener{
        void onNoOfDigitsSelected2(Integer noOfDigitSelect);
        void onCancelAddition(DialogFragment dFragment);
        void onGenerateAddition(DialogFragment dFragment);
    }
    public AdditionDialogListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            listener = (AdditionDialogListener) context;
        }catch (ClassCastException ex){
            throw  new ClassCastException(getActivity().toString()+" must implement AdditionDialogListener");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_addition)
                .setPositiveButton(R.string.genrate_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onGenerateAddition(AdditionDialogFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCancelAddition(AdditionDialogFragment.this);

                    }
                })
                .setSingleChoiceItems(R.array.array_addition_noOfDigits_options, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // The option index is zero-based, so adding one turns it into a
                                // digit count: the first entry reports 1 and the third reports 3.
                                // No item is preselected (-1), so the listener gets no count until
                                // the user taps an option.
                                listener.onNoOfDigitsSelected2(item+1);
                            }
                        });
        return builder.create();
    }
}
