/*
 * Shows an addition worksheet as a horizontal three-row grid of problems with a banner ad, and
 * sends the back button to the menu. onCreate restores saved problems and reads the "noOfDigit"
 * argument. onCreateView inflates the root view and finds the ad. onActivityCreated needs that
 * root view, and it generates problems from the activity-scoped WorksheetViewModel only when none
 * were restored. Problems are saved as two parallel integer lists, one per operand.
 */
package app.worksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import in.jalvenor.mathsworksheetfree.MainActivity;
import in.jalvenor.mathsworksheetfree.R;

import java.util.ArrayList;
import java.util.List;

public class AdditionWorksheetFragment extends Fragment {
    /**
     * Stays -1 when the fragment has no arguments, and that value is then passed to
     * generateProblemsForDigitCount.
     */
    public Integer noOfDigits = -1;
    public RecyclerView recyclerView;
    public AdView adView;
    public MainActivity mainActivity;
    public View rootView;
    public WorksheetViewModel viewModel;
    public OnBackPressedCallback backPressCallback = null;
    public ArrayList<Problem> addends = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(addends == null) { addends = new ArrayList<>(); }
        if(savedInstanceState!=null){
            List<Integer> savedList1 = savedInstanceState.getIntegerArrayList(
                    getString(R.string.saved_addends1_list_key));
            List<Integer> savedList2 = savedInstanceState.getIntegerArrayList(
                    getString(R.string.saved_addends2_list_key));
            // The two lists are read in step by index, so they must be the same length; the first
            // list sets the count.
            for(int i = 0; i<savedList1.size(); i++){
                final int savedAddend1 = savedList1.get(i);
                final int savedAddend2 = savedList2.get(i);
                Problem savedProblem = new Problem(savedAddend1, savedAddend2);
                addends.add(savedProblem);
            }
        }
        Bundle argument = getArguments();
        if(argument!=null){
            noOfDigits = argument.getInt("noOfDigit");
        }
        backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first asks the activity for an in-app review, then swaps the menu into the
                // worksheet container.
                mainActivity.requestInAppReview();
                FragmentManager fm = getParentFragmentManager();
                MenuFragment menu_fragment = new MenuFragment();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_worksheet_container, menu_fragment);
                fragmentTransaction.commit();
            }
        };
        // The fragment is the lifecycle owner, so back is intercepted only while the fragment is
        // started, and the callback is dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so it outlives recreation of this fragment and is shared with
        // sibling fragments.
        if(viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(WorksheetViewModel.class);
        }
        // Restored problems win; generating only when the list is empty keeps the same worksheet
        // across a rotation.
        if(addends == null || addends.size() ==0 ) {
            addends = viewModel.generateProblemsForDigitCount(noOfDigits);
        }
        AdditionAdapter worksheetAdapter = new AdditionAdapter(addends);
        // In horizontal orientation the span count is the number of rows, so items fill three rows
        // per column and the grid scrolls sideways.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3, LinearLayoutManager.HORIZONTAL, false);
        recyclerView = rootView.findViewById(R.id.recycler_view_addition_worksheet);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(worksheetAdapter);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            // With no arguments the resulting exception is caught and printed, leaving noOfDigits
            // unchanged.
            noOfDigits = getArguments().getInt("noOfDigit");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        rootView = inflater.inflate(R.layout.fragment_addition, container, false);
        mainActivity = (MainActivity) getActivity();
        if(mainActivity != null) { adView = mainActivity.findBannerAd(rootView, adView);}
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        ArrayList<Integer> sList1 = new ArrayList<>(), sList2 = new ArrayList<>();
        // Exactly the first 20 problems are saved, so the list must hold at least 20 when state is
        // saved.
        for(int i = 0; i<20; i++){
            final int l1 = addends.get(i).addend1;
            final int l2 = addends.get(i).addend2;
            sList1.add(l1);
            sList2.add(l2);
        }
        outState.putIntegerArrayList(getString(R.string.saved_addends1_list_key), sList1);
        outState.putIntegerArrayList(getString(R.string.saved_addends2_list_key), sList2);
    }
    @Override
    public void onStart() {
        // mainActivity is set in onCreateView; the banner is shown only once the activity has an
        // ad request.
        if(mainActivity !=null) { if(mainActivity.adRequest!=null){
            mainActivity.showBannerAd(mainActivity.adRequest, adView);
        }}
        super.onStart();
    }
}
