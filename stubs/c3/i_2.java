package c3;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdView (shrunk name c3.i_2): the banner view of k_2.
 */
public class i_2 extends k_2 {

    public i_2(Context context) {
        super(context);
    }
}
