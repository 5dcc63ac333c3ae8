/*
 * Coloured status strip with an icon and a message, whose look comes from a mode: OK, WARNING or
 * ERROR. The mode starts from an XML integer attribute and is mapped to the enum through a code
 * lookup table. manageCustomAttrs then sets the icon and background for OK and ERROR, while
 * WARNING hides the box. setDashboardMessage only changes the text and is independent of the mode.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import pt.nos.net.R;

public class NosDashboardInfoBox extends RelativeLayout {

    public enum NosDashboardInfoBoxModeEnum {
        OK(0),
        WARNING(1),
        ERROR(2);

        private int code;
        private NosDashboardInfoBoxModeEnum(int code) {
            this.code = code;
        }

        public int getCode() { return code; }
        /**
         * Filled once in the static block from every constant's code, so get is a single map
         * lookup.
         */
        private static final Map<Integer, NosDashboardInfoBoxModeEnum> lookup = new HashMap<Integer, NosDashboardInfoBoxModeEnum>();
        static {
            for (NosDashboardInfoBoxModeEnum ndibme : EnumSet.allOf(NosDashboardInfoBoxModeEnum.class)) lookup.put(ndibme.getCode(), ndibme);
        }

        /**
         * Returns null for any code other than 0, 1 or 2.
         */
        public static NosDashboardInfoBoxModeEnum get(int code) { return lookup.get(code); }
    }

    @BindView(R.id.dashboard_info_box_text)
    NosTextView dashboardInfoBoxText;
    @BindView(R.id.dashboard_info_box_image)
    ImageView dashboardInfoBoxImage;

    private NosDashboardInfoBoxModeEnum infoBoxMode;

    public NosDashboardInfoBox(Context context) {
        this(context, null, 0);
    }

    public NosDashboardInfoBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NosDashboardInfoBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NosDashboardInfoBox, 0, 0);
        // An absent attribute gives 0, which is OK; a value outside 0 to 2 makes infoBoxMode null,
        // and switching on null in manageCustomAttrs throws.
        int mode = a.getInt(0, 0);
        this.infoBoxMode = NosDashboardInfoBoxModeEnum.get(mode);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.elements_nos_dashboard_infobox, this, true);
        ButterKnife.bind(this, this);

        // Runs after binding because it writes to the bound image view.
        manageCustomAttrs(infoBoxMode);
    }

    private void manageCustomAttrs(NosDashboardInfoBoxModeEnum infoBoxMode) {
        switch (infoBoxMode) {
            case OK:
                dashboardInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_gravar));
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.connection_status_connected));
                break;
            case ERROR:
                dashboardInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icn_notification_error));
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.connection_status_disconnected));
                break;
            // WARNING lands here and hides the whole box; setDashboardInfoBoxMode shows it again.
            default:
                setVisibility(GONE);
        }
    }

    public void setDashboardInfoBoxMode(NosDashboardInfoBoxModeEnum mode) {
        this.infoBoxMode = mode;
        // Visibility must be reset before the switch because the OK and ERROR branches leave it
        // untouched; WARNING still ends up hidden by the switch.
        setVisibility(VISIBLE);
        manageCustomAttrs(this.infoBoxMode);
    }

    public void setDashboardMessage(String message) {
        dashboardInfoBoxText.setText(message);
    }
}
