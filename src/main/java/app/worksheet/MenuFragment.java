/*
 * Inflates the menu layout, looks up its four operation buttons and sends each click to a dialog
 * fragment for that operation. The fragment is the shared listener and branches on the clicked
 * view's id. The addition button then gets an anonymous listener of its own, which shows the same
 * dialog with the same tag.
 */
package app.worksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import in.jalvenor.mathsworksheetfree.R;

/**
 * Menu with one button per operation. Each click creates the matching dialog fragment and passes
 * it to show with getParentFragmentManager() and a tag string.
 */
public class MenuFragment extends Fragment implements View.OnClickListener{

    public Button additionButton, subtractionButton, multiplicationButton, divisionButton; //Declaration of the buttons
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing. Each matching branch makes a new dialog
        // instance on every click.
        switch (v.getId()){
            case R.id.button_addition:
                AdditionDialogFragment additionDialogFragment = new AdditionDialogFragment();
                // The tag names the dialog inside the parent fragment manager, so
                // findFragmentByTag can find it later.
                additionDialogFragment.show(getParentFragmentManager(),"Addition Fragment");
                break;
            case R.id.button_subtraction:
                SubtractionDialogFragment subtractionDialogFragment = new SubtractionDialogFragment();
                subtractionDialogFragment.show(getParentFragmentManager(),"Subtraction Fragment");
                break;
            case R.id.button_multiplication:
                MultiplicationDialogFragment multiplicationDialogFragment= new MultiplicationDialogFragment();
                multiplicationDialogFragment.show(getParentFragmentManager(), "Multiplication Fragment");
                break;
            case R.id.button_division:
                DivisionDialogFragment divisionDialogFragment = new DivisionDialogFragment();
                divisionDialogFragment.show(getParentFragmentManager(), "Division Fragment");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_reception, container, false);

        // All four ids must exist in fragment_reception, because setOnClickListener is called on
        // each result below without a null check.
        additionButton = rootView.findViewById(R.id.button_addition);
        subtractionButton = rootView.findViewById(R.id.button_subtraction);
        multiplicationButton = rootView.findViewById(R.id.button_multiplication);
        divisionButton = rootView.findViewById(R.id.button_division);

        //Set onclick listener on buttons to open the Dialogs.
        additionButton.setOnClickListener(this);
        subtractionButton.setOnClickListener(this);
        multiplicationButton.setOnClickListener(this);
        divisionButton.setOnClickListener(this);

        // A view keeps one click listener, so this one replaces the fragment set above. Addition
        // clicks reach this listener rather than the switch in onClick.
        additionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdditionDialogFragment additionDialogFragment = new AdditionDialogFragment();
                additionDialogFragment.show(getParentFragmentManager(),"Addition Fragment");
            }
        });


        return rootView;
    }
}
