/*
 * Creates the shared ad request and a review helper when the application object is built;
 * MainActivity reads adRequest in onStart and showBannerAd.
 */
package in.jalvenor.mathsworksheetfree;

import a2.d_2;

import android.app.Application;
import android.util.Log;

import app.helper.ReviewHelper;

public class MyApplication extends Application {

	public MainActivity mainActivity;
	public d_2 adRequest;
	public ReviewHelper reviewHelper;

	public MyApplication() {

		super();
		// The fields have no initializers, so all three are still null here: the log prints null,
		// every branch below runs, and the helper is given a null activity.
		Log.d("MyApplication", "MyApplication: MainActivity is "+mainActivity);
		// The review helper receives the activity as read before the assignment below.
		MainActivity previousActivity = mainActivity;
		if (previousActivity == null) {
			this.mainActivity = new MainActivity();
		}
		if (adRequest == null) {
			d_2.a_2 builder = new d_2.a_2();
			this.adRequest = new d_2(builder);
		}
		if (reviewHelper == null) {
			this.reviewHelper = new ReviewHelper(this, previousActivity);
		}
	}
}
