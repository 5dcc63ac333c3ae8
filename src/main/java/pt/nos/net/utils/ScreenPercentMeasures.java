/*
 * Scales measurements given for a 750 by 1334 pixel reference screen to the current display. For
 * example, on a 1080-pixel-wide screen pxWidth(375) gives 1080 * 375 / 750 = 540.
 */
package pt.nos.net.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenPercentMeasures {
    private float myWidth = 0;
    private float myHeight = 0;

    // reference screen size the given measures are scaled from
    private final float BASE_WIDTH = 750;
    private final float BASE_HEIGTH = 1334;

    public float pxHeight(float percent) {
        return myHeight * percent / BASE_HEIGTH;
    }

    public float pxWidth(float percent) {
        return myWidth * percent / BASE_WIDTH;
    }

    /**
     * Must be called first, with an Activity context, or both scale results stay 0.
     */
    public void setMySize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        myHeight  = outMetrics.heightPixels;
        myWidth = outMetrics.widthPixels;

        Log.d("My W: "+myWidth+ " - my H: "+myHeight);
    }


}
