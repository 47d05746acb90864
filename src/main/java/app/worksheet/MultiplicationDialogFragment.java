/*
 * Builds a dialog with a multiplicand spinner and a multiplier spinner, both filled from one
 * option array. It forwards each selection and the generate or cancel button to the host activity.
 * onAttach must cast the context to MultiplicationDialogListener; any failure there is rethrown as
 * a ClassCastException, and every handler below relies on that field. On tablets both spinners use
 * the spinner_tablet row layout instead of the platform rows.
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

public class MultiplicationDialogFragment extends DialogFragment {
    public interface MultiplicationDialogListener {
        void onMultiplierSelected(Integer multiplierSelect);
        void onMultiplicandSelected(Integer multiplicandSelect);
        void onGenerateMultiplication(DialogFragment dFragment);
        void onCancelMultiplication(DialogFragment dFragment);
    }
    public MultiplicationDialogListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (MultiplicationDialogListener) context;
        } catch (Exception ex) {
            throw new ClassCastException(getActivity().toString()+"must implement DialogMultiplicationListener");
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the dialog holds the layout; the builder attaches it
        // through setView.
        View layout = requireActivity().getLayoutInflater().inflate(R.layout.dialog_worksheet_multiplication, null);
        // Checked once; the result picks the row layout for both spinners.
        boolean runOnTablet = MainActivity.isTablet(getActivity());
        Spinner spin_multiplicand = layout.findViewById(R.id.multiplicandSpinner);
        // The platform adapter gets a separate drop-down row, while an adapter built from
        // spinner_tablet uses that same layout for its drop-down rows.
        ArrayAdapter multiplicand_adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.multiplicand_options_in_strings, android.R.layout.simple_spinner_item);
        multiplicand_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(runOnTablet){
            ArrayAdapter multiplicand_adtr = ArrayAdapter.createFromResource(getActivity(),
                    R.array.multiplicand_options_in_strings, R.layout.spinner_tablet);
            spin_multiplicand.setAdapter(multiplicand_adtr);
        }else{ spin_multiplicand.setAdapter(multiplicand_adapter);}
        spin_multiplicand.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are zero-based, so the first option reports 1; the number sent is the
                // position plus one, not the option text.
                listener.onMultiplicandSelected(i+1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        Spinner spin_multiplier = layout.findViewById(R.id.multiplierSpinner);
        ArrayAdapter multiplier_adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.multiplicand_options_in_strings, android.R.layout.simple_spinner_item);
        multiplier_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(runOnTablet){
            ArrayAdapter multiplier_adtr = ArrayAdapter.createFromResource(getActivity(),
                    R.array.multiplicand_options_in_strings, R.layout.spinner_tablet);
            spin_multiplier.setAdapter(multiplier_adtr);
        }else{ spin_multiplier.setAdapter(multiplier_adapter);}
        spin_multiplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same offset for the multiplier: position 4 reports 5.
                listener.onMultiplierSelected(i+1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // No title is set; the inflated spinner layout is the whole dialog body.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout)
                .setPositiveButton(R.string.genrate_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the fragment is passed on generate; the operands were pushed
                        // earlier through the selection callbacks, so the host must hold the
                        // latest values.
                        listener.onGenerateMultiplication(MultiplicationDialogFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel_allcaps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCancelMultiplication(MultiplicationDialogFragment.this);
                    }
                });
        return builder.create();
    }
}
