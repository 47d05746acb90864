/*
 * Builds a dialog with two spinners, one for the dividend and one for the divisor, both filled
 * from the same option array. It forwards each selection and the generate or cancel button to the
 * host activity. onAttach casts the context to DivisionDialogListener, and any failure there is
 * rethrown as a ClassCastException; every handler below relies on that field. On tablets each
 * spinner uses the spinner_tablet row layout instead of the platform rows.
 */
package app.worksheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import in.jalvenor.mathsworksheetfree.MainActivity;
import in.jalvenor.mathsworksheetfree.R;

public class DivisionDialogFragment extends DialogFragment {
    public interface DivisionDialogListener {
        void onDivisorSelected(Integer multiplierSelect);
        void onDividendSelected(Integer multiplicandSelect);
        void onGenerateDivision(DialogFragment dFragment);
        void onCancelDivision(DialogFragment dFragment);
    }
    public DivisionDialogListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (DivisionDialogListener) context;
        } catch (Exception ex) {
            throw new ClassCastException(getActivity().toString()+" must implement interface DialogDivisionListener");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {View layout = requireActivity().getLayoutInflater()
            .inflate(R.layout.dialog_worksheet_division, null);
        // Checked once; the result picks the row layout for both spinners.
        boolean runOnTablet = MainActivity.isTablet(getActivity());
        Spinner spin_multiplicand = layout.findViewById(R.id.dividendSpinner);
        // The platform adapter gets a separate drop-down row layout, while an adapter built from
        // spinner_tablet uses that same layout for its drop-down rows.
        ArrayAdapter multiplicand_adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.multiplicand_options_in_strings, android.R.layout.simple_spinner_item);
        multiplicand_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(runOnTablet) {
            ArrayAdapter multiplicand_adtr = ArrayAdapter.createFromResource(getActivity(),
                    R.array.multiplicand_options_in_strings, R.layout.spinner_tablet);
            spin_multiplicand.setAdapter(multiplicand_adtr);
        } else {
            spin_multiplicand.setAdapter(multiplicand_adapter);
        }
        spin_multiplicand.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are zero-based, so the first option reports 1; the number sent is the
                // position plus one, not the option text.
                listener.onDividendSelected(i+1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
        // The divisor spinner repeats the dividend setup with the same option array, so both
        // choices span the same range.
        Spinner spin_multiplier = layout.findViewById(R.id.divisorSpinner);
        ArrayAdapter multiplier_adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.multiplicand_options_in_strings, android.R.layout.simple_spinner_item);
        multiplier_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(runOnTablet) {
            ArrayAdapter multiplier_adtr = ArrayAdapter.createFromResource(getActivity(),
                    R.array.multiplicand_options_in_strings, R.layout.spinner_tablet);
            spin_multiplier.setAdapter(multiplier_adtr);
        }else{
            spin_multiplier.setAdapter(multiplier_adapter);
        }
        spin_multiplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same offset as the dividend: position 0 reports divisor 1.
                listener.onDivisorSelected(i+1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
        // No title is set; the inflated spinner layout is the whole dialog body.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout)
                .setPositiveButton(R.string.genrate_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the fragment is passed on generate; the spinner values were pushed
                        // earlier as they changed, so the host must hold the latest ones.
                        listener.onGenerateDivision(DivisionDialogFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCancelDivision(DivisionDialogFragment.this);
                    }
                });
        return builder.create();
    }
}
