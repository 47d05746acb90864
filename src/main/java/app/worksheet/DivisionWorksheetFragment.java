/*
 * Shows a worksheet of 20 division number pairs in a vertical grid and keeps the same pairs when
 * the screen rotates. onCreate reads the digit counts from the arguments and any pairs saved by
 * onSaveInstanceState. onCreateView inflates the layout and looks up the banner ad.
 * onActivityCreated asks WorksheetViewModel for new pairs only when none were restored, then binds
 * them to a DivisionAdapter. A back press asks for an in-app review and swaps this fragment for
 * MenuFragment.
 */
package app.worksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import in.jalvenor.mathsworksheetfree.MainActivity;
import in.jalvenor.mathsworksheetfree.R;

import java.util.ArrayList;

public class DivisionWorksheetFragment extends Fragment {

    public OnBackPressedCallback backCallback = null;

    /**
     * Holds the pairs shown on the sheet. onCreate fills it from saved state, onActivityCreated
     * generates it when it is still empty, and onSaveInstanceState reads its first 20 entries.
     */
    public ArrayList<Problem> problems = null;

    //Ads variable
    public MainActivity mainActivity;
    public View rootView;

    public AdView adView;


    public WorksheetViewModel viewModel;


    public RecyclerView recyclerView;
    /**
     * Digit counts from the arguments, passed to generateProblems and compared when the grid is
     * chosen. onActivityCreated unboxes both, so the fragment needs its arguments set.
     */
    public Integer multiplicand;
    public Integer multiplier;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WorksheetViewModel.class);
        // A restored list is not empty, so a rotated sheet keeps its pairs and only a fresh sheet
        // gets new random ones.
        if (problems== null || problems.size()==0){
            problems= viewModel.generateProblems(multiplicand,multiplier);
        }

        DivisionAdapter adapter = new DivisionAdapter(problems);
        GridLayoutManager gridLayoutManager;

        // Both branches build a vertical grid of 3 columns, so 20 pairs fill 7 rows with 2 in the
        // last.
        if (multiplicand <= 4 && multiplier <=4){
            gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        }else {
            gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        }

        recyclerView = rootView.findViewById(R.id.recycler_view_addition_worksheet);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (problems==null){
            problems=new ArrayList<>();
        }

        if (savedInstanceState != null) {
            ArrayList<Integer> savedMultiplicands = savedInstanceState.getIntegerArrayList(getString(R.string.saved_dividends_list_key));  //use this to restoreMultiplicand and multiplier.
            ArrayList<Integer> savedMultipliers = savedInstanceState.getIntegerArrayList(getString(R.string.saved_divisors_list_key));

            // Relies on both lists being present and of equal length, as onSaveInstanceState
            // writes them with 20 entries each.
            for (int i = 0; i < savedMultiplicands.size(); i++) {
                int multiplicand = savedMultiplicands.get(i);
                int multiplier = savedMultipliers.get(i);
                Problem problem = new Problem(multiplicand, multiplier);
                problems.add(problem);
            }
        }


        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getInt gives 0 for a missing key, and generateProblems sends 0 to its default case,
            // the same bound as one digit.
            multiplicand = bundle.getInt("multiplicand");
            multiplier = this.getArguments().getInt("multiplier");
        }



        /**Back press callback code**/
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // mainActivity is assigned in onCreateView, which runs before the fragment is
                // started and can receive back presses.
                mainActivity.requestInAppReview();

                FragmentManager fragmentOps= getParentFragmentManager();
                MenuFragment menuFragment = new MenuFragment();
                FragmentTransaction fragmentTransaction = fragmentOps.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_worksheet_container, menuFragment);
                fragmentTransaction.commit();
            }
        };

        // Registered with this fragment as lifecycle owner, so the callback gets back presses only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //---Save the problems so they can be restored on screen rotation.
        ArrayList<Integer> savedMultiplicands= new ArrayList<>();
        ArrayList<Integer> savedMultiplier= new ArrayList<>();

        // Needs at least 20 entries in problems, or get throws IndexOutOfBoundsException. addend1
        // goes to the dividend list and addend2 to the divisor list, at the same index.
        for(int i=0; i<20; i++){
            int multiplicand = problems.get(i).addend1;
            int multiplier = problems.get(i).addend2;

            savedMultiplicands.add(multiplicand);
            savedMultiplier.add(multiplier);
        }

        outState.putIntegerArrayList(getString(R.string.saved_dividends_list_key), savedMultiplicands);
        outState.putIntegerArrayList(getString(R.string.saved_divisors_list_key), savedMultiplier);
    }

    @Override
    public void onStart() {

        //Show the hidden banner ad before destroying the view.
        if (mainActivity!=null){
            mainActivity.showBannerAd(mainActivity.adRequest, adView);
        }

        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView= inflater.inflate(R.layout.fragment_addition, container,false);

        // The cast throws if getActivity() returns anything but a MainActivity or null. With null, the ad
        // lookup here and the ad call in onStart are both skipped.
        mainActivity = (MainActivity)getActivity();
        if (mainActivity!=null){

            // The returned view is kept in adView for onStart, which hands it to showBannerAd.
            adView = mainActivity.findBannerAd(rootView, adView);
        }

        return rootView;
    }
}
