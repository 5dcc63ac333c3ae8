/*
 * Flat card showing a title, an image and a counter, each of which can be set from XML attributes.
 * Every constructor funnels into the three-argument one. That constructor reads the attributes,
 * inflates the layout into the card and binds the views, and only then applies the values, since
 * the view fields are null until binding.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;

public class NosDashboardCardView extends CardView {

    @BindView(R.id.dashboardTitleTextView)
    NosTextView dashboardTitleTextView;
    @BindView(R.id.dashboardImageView)
    ImageView dashboardImageView;
    @BindView(R.id.dashboardCounterTextView)
    NosTextView dashboardCounterTextView;

    String dashboardTitle = "";
    int dashboardCounter = 0;
    Drawable dashboardImage;

    public NosDashboardCardView(Context context) {
        this(context, null);

    }

    public NosDashboardCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NosDashboardCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Elevation 0 removes the card's shadow.
        setCardElevation(0);

        // Index 2 is the title, 0 the counter (default 0) and 1 the image.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NosDashboardCardView, 0, 0);
        dashboardTitle = a.getString(2);
        dashboardCounter = a.getInteger(0, 0);
        dashboardImage = a.getDrawable(1);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.element_nos_dashboard_card_view, this, true);
        ButterKnife.bind(this, this);

        // A null title or image keeps the layout's defaults, while the counter is always written
        // and shows 0 when the attribute is absent.
        manageCustomAttrs(dashboardTitle, dashboardImage, dashboardCounter);
    }

    private void manageCustomAttrs(String dashboardTitle, Drawable dashboardImage, int dashboardCounter) {

        if (dashboardTitle != null) {
            dashboardTitleTextView.setText(dashboardTitle);
        }

        if (dashboardImage != null) {
            dashboardImageView.setImageDrawable(dashboardImage);
        }

        dashboardCounterTextView.setText(String.valueOf(dashboardCounter));
    }

    /**
     * Takes free text, so the shown counter need not be numeric, and the stored dashboardCounter
     * is not updated.
     */
    public void setDashboardCounterText(String text) {
        dashboardCounterTextView.setText(text);
    }
}
