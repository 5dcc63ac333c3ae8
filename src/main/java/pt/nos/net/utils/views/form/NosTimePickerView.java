/*
 * Wraps a TimePicker with a header text, inflated from a layout and bound with ButterKnife. The
 * picker starts at 00:00 in 24-hour mode. Hour and minute calls choose the TimePicker method by
 * API level: getHour and setHour from Android 6.0 (API 23), getCurrentHour and setCurrentHour
 * before it. getDate turns the chosen time into a Date, and getUTCDate converts it through
 * DateHelper.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.util.Date;

import pt.nos.net.R;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.views.NosTextView;

public class NosTimePickerView extends LinearLayout {

    private View view;
    private Context context;
    private LayoutInflater inflater;

    private String headerText;

    @BindView(R.id.timePicker)
    TimePicker timePicker;

    @BindView(R.id.headerTextView)
    NosTextView headerTextView;

    public NosTimePickerView(Context context) {
        super(context);
        initView(context);
    }

    public NosTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        initView(context);
    }

    public NosTimePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
        initView(context);
    }

    public NosTimePickerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(attrs);
        initView(context);
    }

    /**
     * Starts from the current moment and replaces only the hour and minute, through the deprecated
     * Date setters, which work in the device's local time zone. The date, seconds and milliseconds
     * stay as they are now, so picking 08:30 at 14:12:45 gives today at 08:30:45.
     */
    public Date getDate() {
        Date date = new Date();
        date.setHours(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getHour() : timePicker.getCurrentHour());
        date.setMinutes(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getMinute() : timePicker.getCurrentMinute());
        return date;
    }

    /**
     * Converts the local result of getDate through DateHelper and passes on its ParseException.
     */
    public Date getUTCDate() throws ParseException {
        return DateHelper.localTimeToUtc(getDate());
    }

    protected void initAttributes(AttributeSet attrs) {

        if (attrs != null) {

            // Index 0 of this view's styleable is the header text.
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.NosTimePickerView);
            headerText = styledAttributes.getString(0);
        }
    }

    protected void initView(Context context) {

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.element_nos_timepicker_view, this);

        ButterKnife.bind(this, view);

        // Resets the picker to 00:00 before the header is set, so a fresh view never shows the
        // current clock time.
        setHour(0);
        setMinute(0);
        timePicker.setIs24HourView(true);
        setHeaderText(headerText);
    }

    public void setHeaderText(String headerText) {

        if (headerText != null) {
            headerTextView.setText(headerText);
        }
    }

    /**
     * The value goes to the picker unchanged, in 24-hour form from 0 to 23, since 24-hour mode is
     * set in initView.
     */
    public void setHour(int hour) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
        } else {
            timePicker.setCurrentHour(hour);
        }
    }

    public void setMinute(int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentMinute(minute);
        }
    }

    public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
        timePicker.setOnTimeChangedListener(onTimeChangedListener);
    }

}
