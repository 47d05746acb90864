package app.helper;

import android.content.Context;

import in.jalvenor.mathsworksheetfree.MainActivity;

/**
 * Holds what an in-app review request needs: a context, and the activity that shows the flow
 * (null when the application builds the helper).
 */
public class ReviewHelper {
    public final Context context;
    public final MainActivity activity;

    public ReviewHelper(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }
}
