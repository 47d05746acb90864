/*
 * Shows a worksheet of 20 subtraction number pairs, with one digit count for both numbers, and
 * keeps them across screen rotation. onCreate restores saved pairs and reads noOfDigit from the
 * arguments. onActivityCreated asks WorksheetViewModel for new pairs only when nothing was
 * restored, then binds them to a SubtractionAdapter in a horizontal grid of 3 rows. onStart shows
 * the banner ad found in onCreateView. A back press requests a review and replaces this fragment
 * with MenuFragment.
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

public class SubtractionWorksheetFragment extends Fragment {

    public OnBackPressedCallback backCallback = null;

    /**
     * Pairs shown on the sheet. onCreate starts it empty and may fill it from saved state, and
     * onActivityCreated fills it when still empty.
     */
    public ArrayList<Problem> subtrahends = null;

    //Ads variable
    public MainActivity mainActivity;
    public View rootView;
    public AdView adView;


    public WorksheetViewModel viewModel;
    /**
     * Stays -1 without arguments. Both -1 and 0 reach the default case of
     * generateProblemsForDigitCount, giving one-digit numbers.
     */
    public Integer noOfDigit = -1;

    public RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WorksheetViewModel.class);
        // An empty list means a fresh sheet. A restored list is kept, so rotation does not change
        // the questions.
        if (subtrahends == null || subtrahends.size()==0){
            subtrahends = viewModel.generateProblemsForDigitCount(noOfDigit);
        }

        SubtractionAdapter adapter = new SubtractionAdapter(subtrahends);
        // With HORIZONTAL orientation the span count sets the number of rows, so the 20 pairs fill
        // 3 rows across 7 columns and scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false);

        recyclerView = rootView.findViewById(R.id.recycler_view_addition_worksheet);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (subtrahends==null){
            subtrahends=new ArrayList<>();
        }

        if (savedInstanceState != null) {
            ArrayList<Integer> savedSubtrahends1 = savedInstanceState.getIntegerArrayList(getString(R.string.saved_subtrahends1_list_key));  //use this to restore addend1 and addend2.
            ArrayList<Integer> savedSubtrahends2 = savedInstanceState.getIntegerArrayList(getString(R.string.saved_subtrahends2_list_key));

            // Both saved lists must exist and have equal length. onSaveInstanceState writes 20
            // values into each.
            for (int i = 0; i < savedSubtrahends1.size(); i++) {
                int addend1 = savedSubtrahends1.get(i);
                int addend2 = savedSubtrahends2.get(i);
                Problem problem = new Problem(addend1, addend2);
                subtrahends.add(problem);
            }
        }


        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Replaces the -1 default, and yields 0 if the arguments lack the key.
            noOfDigit = bundle.getInt("noOfDigit");
        }


        /**Back press callback code**/
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // mainActivity comes from onCreateView, which runs before the fragment is started
                // and its back callback can fire.
                mainActivity.requestInAppReview();

                FragmentManager fragmentOps= getParentFragmentManager();
                MenuFragment menuFragment = new MenuFragment();
                FragmentTransaction fragmentTransaction = fragmentOps.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_worksheet_container, menuFragment);
                fragmentTransaction.commit();

            }
        };
        // Registered with this fragment as lifecycle owner, so the callback follows its started
        // state and is removed on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //---Save the problems so they can be restored on screen rotation.
        ArrayList<Integer> savedSubtrahends1= new ArrayList<>();
        ArrayList<Integer> savedSubtrahends2= new ArrayList<>();

        // Reads indexes 0 to 19, so the list must hold at least 20 pairs or get throws
        // IndexOutOfBoundsException.
        for(int i=0; i<20; i++){
            int addend1 = subtrahends.get(i).addend1;
            int addend2 = subtrahends.get(i).addend2;

            savedSubtrahends1.add(addend1);
            savedSubtrahends2.add(addend2);
        }

        outState.putIntegerArrayList(getString(R.string.saved_subtrahends1_list_key), savedSubtrahends1);
        outState.putIntegerArrayList(getString(R.string.saved_subtrahends2_list_key), savedSubtrahends2);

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
        mainActivity = (MainActivity) getActivity();
        if (mainActivity!=null){

            // The view returned here is the one onStart passes to showBannerAd.
            adView = mainActivity.findBannerAd(rootView, adView);
        }

        return rootView;
    }
}
