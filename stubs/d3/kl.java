/* Stand-in for the Google Mobile Ads SDK: a loaded banner, shown as a solid box with the word "Ad"; not the real SDK. */
package d3;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.TextView;

public class kl extends TextView {
    /** loaded, resumed, paused or destroyed. */
    public String state = "loaded";

    public kl(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
    }

    public void o() throws RemoteException {
        state = "resumed";
    }

    public void k() throws RemoteException {
        state = "paused";
    }

    public void i() throws RemoteException {
        state = "destroyed";
    }
}
