/*
 * Shows a signal reading as a text value followed by a strength icon in the content area of a
 * header row. Both start values can come from XML attributes, read in initAttributes before
 * initView builds the views. The text and the icon sit in a horizontal wrapper that is added to
 * the container. setRssi and setWifiSignal update each part later.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosHorizontalFormWifiSignalStrength extends NosHorizontalFormView {

    private ImageView imageView;
    private NosTextView nosTextView;
    private String rssi;
    private String signalStrength;

    public NosHorizontalFormWifiSignalStrength(Context context) {
        super(context);
    }

    public NosHorizontalFormWifiSignalStrength(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NosHorizontalFormWifiSignalStrength(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NosHorizontalFormWifiSignalStrength(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        if (attrs != null) {

            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.NosHorizontalFormWifiSignalStrength);
            // Index 0 of this view's styleable is the text and index 1 the strength name; either
            // is null when absent.
            rssi = styledAttributes.getString(0);
            signalStrength = styledAttributes.getString(1);
            styledAttributes.recycle();
        }
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // The wrapper keeps the text and the icon side by side, whatever the orientation of the
        // container.
        LinearLayout linearLayout = new LinearLayout(context);
        imageView = new ImageView(context);
        nosTextView = new NosTextView(context);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Safe before the icon is added to a parent, because imageView was created above.
        if (signalStrength != null) {
            setWifiSignal(signalStrength);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 0 on the left and 10 on the top, right and bottom, with no
        // density scaling.
        lp.setMargins(0, 10, 10, 10);
        nosTextView.setLayoutParams(lp);

        // A null value, from a missing attribute, shows empty text.
        nosTextView.setText(rssi);

        if (signalStrength != null) {
            setWifiSignal(signalStrength);
        }

        // The text is added first, so it comes before the icon.
        linearLayout.addView(nosTextView);
        linearLayout.addView(imageView);

        headerHorizontalContentContainer.addView(linearLayout);
    }

    /**
     * A null value is ignored and the current text stays.
     */
    public void setRssi(String rssi) {

        if (rssi != null) {
            nosTextView.setText(rssi);
        }
    }

    /**
     * Maps a strength name to one of five drawables, from wifi_4 for EXCELLENT down to wifi_0,
     * which POOR and NONE share. Matching is exact and case-sensitive, so "good" or any unknown
     * name leaves the current image unchanged, and null is ignored.
     */
    public void setWifiSignal(String wifi_signal) {

        if (wifi_signal != null) {

            switch (wifi_signal) {

                case "EXCELLENT":
                    imageView.setImageResource(R.drawable.wifi_4);
                    break;
                case "VERY_GOOD":
                    imageView.setImageResource(R.drawable.wifi_3);
                    break;
                case "GOOD":
                    imageView.setImageResource(R.drawable.wifi_2);
                    break;
                case "FAIR":
                    imageView.setImageResource(R.drawable.wifi_1);
                    break;
                case "POOR":
                    imageView.setImageResource(R.drawable.wifi_0);
                    break;
                case "NONE":
                    imageView.setImageResource(R.drawable.wifi_0);
                    break;
            }
        }
    }
}
