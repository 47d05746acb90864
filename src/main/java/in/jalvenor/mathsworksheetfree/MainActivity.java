/*
 * The home screen shows four buttons, and each opens a dialog that reports worksheet settings back
 * through the listener callbacks. The selection callbacks store values in the Integer fields. The
 * matching onGenerate method later puts those values in a Bundle and adds a worksheet fragment to
 * R.id.fragment_worksheet_container on the back stack, so a generate call needs its selections to
 * have arrived first. The activity also starts the Mobile Ads SDK in onCreate, relays lifecycle
 * events to the banner AdView, reloads the banner on restart and can launch the Play in-app review
 * flow.
 */
package in.jalvenor.mathsworksheetfree;

import a2.d_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.b0_2;

import d3.do_;
import d3.i20;
import d3.kl;
import d3.m2_2;
import d3.rk;
import d3.ub0;
import d3.uv;
import d3.yn;
import d3.zm;

import ads.core.AdLogger;

import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.helper.AdsInitListener;
import app.helper.ReviewHelper;
import app.helper.ReviewRequestListener;
import app.worksheet.AdditionDialogFragment;
import app.worksheet.AdditionWorksheetFragment;
import app.worksheet.DivisionDialogFragment;
import app.worksheet.DivisionWorksheetFragment;
import app.worksheet.MultiplicationDialogFragment;
import app.worksheet.MultiplicationWorksheetFragment;
import app.worksheet.SubtractionDialogFragment;
import app.worksheet.SubtractionWorksheetFragment;

public class MainActivity extends AppCompatActivity implements AdditionDialogFragment.AdditionDialogListener,
				SubtractionDialogFragment.SubtractionDialogListener, MultiplicationDialogFragment.MultiplicationDialogListener,
				DivisionDialogFragment.DivisionDialogListener {

	/**
	 * Shared by addition and subtraction: both digit callbacks write this field, so the last
	 * choice from either dialog is what either generate method sends.
	 */
	public Integer noOfDigits;
	/**
	 * Multiplication choices are kept in dividend and divisor, and division choices in
	 * multiplicand and multiplier. Each generate method reads the pair its own dialog's callbacks
	 * wrote. All four fields stay null until a callback runs, and putInt unboxes them.
	 */
	public Integer multiplier;
	public Integer multiplicand;
	public Integer divisor;
	public Integer dividend;

	/**
	 * Copied from the application in onStart and cleared in onDestroy; showBannerAd falls back to
	 * the application's request when this is null.
	 */
	public d_2 adRequest = null;
	public AdView adView;

	public ReviewHelper reviewManager;

	/**
	 * Static and assigned in each onCreate; showBannerAd reads its adRequest, so it depends on
	 * onCreate having run.
	 */
	public static MyApplication application;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_reception);

		application = (MyApplication) getApplication();

		Button addition_button = findViewById(R.id.button_addition);
		Button subtraction_button = findViewById(R.id.button_subtraction);
		Button multiplication_button = findViewById(R.id.button_multiplication);
		Button division_button = findViewById(R.id.button_division);

		adView = findViewById(R.id.adView);

		// Addition and subtraction read noOfDigits, so it starts at 1 before any dialog reports a
		// choice, and keeps the choice across recreation.
		noOfDigits = savedInstanceState != null ? savedInstanceState.getInt("noOfDigits", 1) : 1;

		// Initializes the Mobile Ads SDK, or registers the listener if that is already under way.
		AdsInitListener initListener = new AdsInitListener(this);
		b0_2 adsManager = b0_2.a();
		// Everything below runs under the lock adsManager.b, so only one caller can set d and run
		// the setup. Later callers either join list a or, once e is set, get their callback at
		// once with adsManager.c().
		synchronized (adsManager.b) {
			if (adsManager.d) {
				b0_2.a().a.add(initListener);
			} else if (adsManager.e) {
				initListener.a(adsManager.c());
			} else {
				adsManager.d = true;
				b0_2.a().a.add(initListener);
				try {
					// ub0.o is created on first use and kept for later calls.
					if (ub0.o == null) {
						ub0.o = new ub0(10);
					}
					ub0.o.s(this, null);
					adsManager.d(this);
					adsManager.c.P0(new zm(adsManager));
					adsManager.c.g1(new uv());
					adsManager.c.b();
					adsManager.c.F1(null, new b3.b_2<>(null));
					Objects.requireNonNull(adsManager.f);
					Objects.requireNonNull(adsManager.f);
					do_.a(this);
					yn<Boolean> flag = do_.i3;
					// When do_.i3 reads false and adsManager.b() does not end in "0", a ub0 built
					// on adsManager is stored in g and the listener callback is posted through
					// i20.b.
					if (!rk.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
						AdLogger.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsManager.g = new ub0(adsManager);
						i20.b.post(new m2_2(adsManager, initListener));
					}
				} catch (RemoteException e) {
					AdLogger.logError("MobileAdsSettingManager initialization failed", e);
				}
			}
		}
	}

	@Override
	public void onNoOfDigitsSelected(Integer newNoOfDigits) {
		noOfDigits = newNoOfDigits;
		switch (noOfDigits) {
			case 1:
				break;
			case 2:
				break;
			default:
				break;
		}
	}

	@Override
	public void onNoOfDigitsSelected2(Integer newNoOfDigits) {
		noOfDigits = newNoOfDigits;
		switch (noOfDigits) {
			case 1:
				break;
			case 2:
				break;
			default:
				break;
		}
	}

	public void onClick(View v) {
		// Buttons other than the four known ids are ignored; each tag names the dialog in the
		// fragment manager.
		switch(v.getId()) {
			case R.id.button_addition:
				AdditionDialogFragment adf = new AdditionDialogFragment();
				adf.show(getSupportFragmentManager(), "Addition Fragment");
				break;
			case R.id.button_subtraction:
				SubtractionDialogFragment sdf = new SubtractionDialogFragment();
				sdf.show(getSupportFragmentManager(), "Subtraction Fragment");
				break;
			case R.id.button_multiplication:
				MultiplicationDialogFragment mdf = new MultiplicationDialogFragment();
				mdf.show(getSupportFragmentManager(), "Multiplication Fragment");
				break;
			case R.id.button_division:
				DivisionDialogFragment ddf = new DivisionDialogFragment();
				ddf.show(getSupportFragmentManager(), "Division Fragment");
				break;
			default:
				break;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// onRestart runs before onStart, so adRequest still holds the value from the previous
		// onStart; if that value is null, showBannerAd uses the application's request.
		showBannerAd(adRequest, adView);
	}

	@Override
	public void onBackPressed() {
		// After the dispatcher handles back, the top entry of the fragment back stack is also
		// popped.
		getOnBackPressedDispatcher().onBackPressed();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.popBackStack();
	}

	@Override
	public void onCancelAddition(DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public void onGenerateAddition(DialogFragment dialog) {
		Integer no = noOfDigits;
		AdditionWorksheetFragment additionWorksheetFragment = new AdditionWorksheetFragment();
		Bundle args = new Bundle();
		// The worksheet receives the count under "noOfDigit", a key distinct from the "noOfDigits"
		// key used for saved state.
		args.putInt("noOfDigit", no);
		additionWorksheetFragment.setArguments(args);
		FragmentTransaction beginRepTrans = beginTransaction();
		// add places the worksheet in the container without removing earlier fragments, and
		// addToBackStack lets back undo the whole transaction.
		beginRepTrans.add(R.id.fragment_worksheet_container, additionWorksheetFragment);
		beginRepTrans.addToBackStack(null);
		beginRepTrans.commit();
	}

	@Override
	public void onCancelMultiplication(DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public void onGenerateMultiplication(DialogFragment dialog) {
		Integer noOfMultiplicand = dividend;
		Integer noOfMultiplier = divisor;
		MultiplicationWorksheetFragment multiplicationWorksheetFragment = new MultiplicationWorksheetFragment();
		Bundle args = new Bundle();
		args.putInt("multiplicand", noOfMultiplicand);
		args.putInt("multiplier", noOfMultiplier);
		multiplicationWorksheetFragment.setArguments(args);
		FragmentTransaction beginRepTrans = beginTransaction();
		beginRepTrans.add(R.id.fragment_worksheet_container, multiplicationWorksheetFragment);
		beginRepTrans.addToBackStack(null);
		beginRepTrans.commit();
	}

	@Override
	public void onCancelDivision(DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public void onGenerateDivision(DialogFragment dialog) {
		Integer noOfMultiplicand = multiplicand;
		Integer noOfMultiplier = multiplier;
		DivisionWorksheetFragment divisionWorksheetFragment = new DivisionWorksheetFragment();
		Bundle args = new Bundle();
		args.putInt("multiplicand", noOfMultiplicand);
		args.putInt("multiplier", noOfMultiplier);
		divisionWorksheetFragment.setArguments(args);
		FragmentTransaction beginRepTrans = beginTransaction();
		// Calling addToBackStack before add has the same effect as calling it after, since both
		// only record into the transaction until commit.
		beginRepTrans.addToBackStack(null);
		beginRepTrans.add(R.id.fragment_worksheet_container, divisionWorksheetFragment);
		beginRepTrans.commit();
	}

	@Override
	public void onCancelSubtraction(DialogFragment dialog) {
		dialog.dismiss();
	}

	@Override
	public void onGenerateSubtraction(DialogFragment dialog) {
		Integer no = noOfDigits;
		SubtractionWorksheetFragment subtractionWorksheetFragment = new SubtractionWorksheetFragment();
		Bundle args = new Bundle();
		args.putInt("noOfDigit", no);
		subtractionWorksheetFragment.setArguments(args);
		FragmentTransaction beginRepTrans = beginTransaction();
		beginRepTrans.add(R.id.fragment_worksheet_container, subtractionWorksheetFragment);
		beginRepTrans.addToBackStack(null);
		beginRepTrans.commit();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Picks up the application's shared request each time the activity starts.
		adRequest = application.adRequest;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			// adView.m must exist, because requireNonNull throws NullPointerException otherwise.
			// If adManager.i is absent nothing is called, and a RemoteException from the call is
			// logged instead of thrown.
			a0_2 adManager = adView.m;
			Objects.requireNonNull(adManager);
			try {
				kl adService = adManager.i;
				if (adService != null) {
					adService.o();
				}
			} catch (RemoteException e) {
				AdLogger.logException("#007 Could not call remote method.", e);
			}
		}
	}

	@Override
	public void onPause() {
		// The banner is handled before super.onPause, the reverse of onResume, which calls super
		// first.
		if (adView != null) {
			a0_2 adManager = adView.m;
			Objects.requireNonNull(adManager);
			try {
				kl adService = adManager.i;
				if (adService != null) {
					adService.k();
				}
			} catch (RemoteException e) {
				AdLogger.logException("#007 Could not call remote method.", e);
			}
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adRequest != null) {
			adRequest = null;
		}
		if (adView != null) {
			a0_2 adManager = adView.m;
			Objects.requireNonNull(adManager);
			try {
				kl adService = adManager.i;
				if (adService != null) {
					adService.i();
				}
			} catch (RemoteException e) {
				AdLogger.logException("#007 Could not call remote method.", e);
			}
		}
		reviewManager = null;
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.
		savedInstanceState.putBoolean("isWorksheetGenerated", true);
		// onCreate restores this value and falls back to 1 when it is absent.
		savedInstanceState.putInt("noOfDigits", noOfDigits);
	}

	public FragmentTransaction beginTransaction() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		return fragmentTransaction;
	}

	@Override
	public void onMultiplicandSelected(Integer multiplicandPreviously) {
		dividend = multiplicandPreviously;
	}

	@Override
	public void onMultiplierSelected(Integer multiplierPreviously) {
		divisor = multiplierPreviously;
	}

	@Override
	public void onDividendSelected(Integer dividendPreviously) {
		multiplicand = dividendPreviously;
	}

	@Override
	public void onDivisorSelected(Integer divisorPreviously) {
		multiplier = divisorPreviously;
	}

	/**
	 * Masks the size bits of screenLayout and counts large and xlarge screens as tablets; a normal
	 * screen, being smaller than large, gives false.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Returns the AdView found inside v, which is null when v lacks R.id.adView; only a null v
	 * returns the passed adView unchanged.
	 */
	public AdView findBannerAd(View v, AdView adView) {
		if(v != null) {
			adView = v.findViewById(R.id.adView);
		}
		return adView;
	}

	public void showBannerAd(d_2 adRequest, AdView adView) {
		// A null request is replaced by the application's shared one; without an adView nothing is
		// loaded and only a debug line is logged.
		if(adRequest == null) {
			adRequest = application.adRequest;
		}
		if (adView != null) {
			adView.a(adRequest);
			Log.d("MainActivity", "showBannerAds: adView is NOT null");
		} else {
			Log.d("MainActivity", "showBannerAds: adView is null");
		}
	}

	public void requestInAppReview() {
		// The helper is made once per activity and cleared in onDestroy.
		if (reviewManager == null) {
			reviewManager = new ReviewHelper(getApplicationContext(), this);
		}
		ReviewHelper helper = reviewManager;
		Context context = helper.context;
		Context applicationContext = context.getApplicationContext();
		// Uses the application context when there is one, otherwise the helper's own context.
		Context reviewContext = applicationContext != null ? applicationContext : context;
		ReviewManager manager = ReviewManagerFactory.create(reviewContext);
		Task<ReviewInfo> task = manager.requestReviewFlow();
		// The review request is asynchronous; ReviewRequestListener receives the completed task
		// along with the helper and manager.
		task.addOnCompleteListener(new ReviewRequestListener(helper, manager));
	}
}
