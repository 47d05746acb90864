package app.helper;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the review flow on the helper's activity once the request succeeds; a failed request is
 * logged and the app goes on.
 */
public class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewHelper helper;
    public final ReviewManager manager;

    public ReviewRequestListener(ReviewHelper helper, ReviewManager manager) {
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow(helper.activity, task.getResult());
        } else {
            Log.e("ReviewRequestListener", "In-app review request failed", task.getException());
        }
    }
}
