/*
 * Shows a single-choice dialog for a subtraction worksheet's digit count, and forwards the choice
 * and the generate or cancel button to the host activity. It reuses the addition title and the
 * addition digit-count options, so both worksheets offer the same choices. onAttach must cast the
 * context to SubtractionDialogListener; otherwise a ClassCastException is thrown there.
 */
package app.worksheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import in.jalvenor.mathsworksheetfree.R;

public class SubtractionDialogFragment extends DialogFragment{
    public interface SubtractionDialogListener{
        void onGenerateSubtraction(DialogFragment dFragment);
        void onCancelSubtraction(DialogFragment dFragment);
        void onNoOfDigitsSelected(Integer numberDigitSelect);
    }
    public SubtractionDialogListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            listener = (SubtractionDialogListener) context;
        }catch (ClassCastException ex){
            throw  new ClassCastException(getActivity().toString()+"must implement DialogSubtractionListener");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_addition)
                .setPositiveButton(R.string.genrate_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Generate passes only the fragment, so the host must use the count it
                        // received earlier.
                        listener.onGenerateSubtraction(SubtractionDialogFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCancelSubtraction(SubtractionDialogFragment.this);
                    }
                })
                .setSingleChoiceItems(R.array.array_addition_noOfDigits_options, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // The zero-based index plus one is the digit count, so the second
                                // option reports 2. Nothing is preselected (-1), so the host gets
                                // no count unless the user taps an option.
                                listener.onNoOfDigitsSelected(item + 1);
                            }
                        });
        return builder.create();
    }
}
