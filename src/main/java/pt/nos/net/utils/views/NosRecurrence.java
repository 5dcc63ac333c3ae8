package pt.nos.net.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import pt.nos.net.R;
import pt.nos.net.utils.RecurrenceRuleTrasformer;

/**
 * Weekly recurrence picker: one toggle per weekday, Monday to Sunday. It reads and writes rules
 * such as "FREQ=WEEKLY;BYDAY=MO,WE" through RecurrenceRuleTrasformer.
 */
public class NosRecurrence extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private View view;

    /**
     * The boxes stay in Monday-to-Sunday order everywhere. RecurrenceRuleTrasformer takes them
     * positionally, so swapping two would swap their days in the rule.
     */
    private CheckBox mondayCheckBox;
    private CheckBox tuesdayCheckBox;
    private CheckBox wednesdayCheckBox;
    private CheckBox thursdayCheckBox;
    private CheckBox fridayCheckBox;
    private CheckBox saturdayCheckBox;
    private CheckBox sundayCheckBox;

    /**
     * Called after the user toggles a day; loading a rule with setRecurrence does not call it.
     */
    private View.OnClickListener cicleOnClickListener;

    public NosRecurrence(Context context) {
        super(context);
        initView(context);
    }

    public NosRecurrence(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NosRecurrence(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout's root is a merge, so the seven toggles become children of this view.
        view = inflater.inflate(R.layout.element_nos_recurrence, this);

        mondayCheckBox = view.findViewById(R.id.nos_recurrence_monday);
        tuesdayCheckBox = view.findViewById(R.id.nos_recurrence_tuesday);
        wednesdayCheckBox = view.findViewById(R.id.nos_recurrence_wednesday);
        thursdayCheckBox = view.findViewById(R.id.nos_recurrence_thursday);
        fridayCheckBox = view.findViewById(R.id.nos_recurrence_friday);
        saturdayCheckBox = view.findViewById(R.id.nos_recurrence_saturday);
        sundayCheckBox = view.findViewById(R.id.nos_recurrence_sunday);

        // This one listener reads cicleOnClickListener at tap time. A listener set after
        // inflation, or replaced later, still receives every tap.
        View.OnClickListener dayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cicleOnClickListener != null) {
                    cicleOnClickListener.onClick(v);
                }
            }
        };
        // A CheckBox toggles before its OnClickListener runs, so getRecurrenceString called inside
        // the callback already includes the tap.
        for (CheckBox checkBox : getCheckBoxes()) {
            checkBox.setOnClickListener(dayClickListener);
        }
    }

    /**
     * A new array is built on each call, always Monday first.
     */
    private CheckBox[] getCheckBoxes() {
        return new CheckBox[]{mondayCheckBox, tuesdayCheckBox, wednesdayCheckBox, thursdayCheckBox,
                fridayCheckBox, saturdayCheckBox, sundayCheckBox};
    }

    public void setCicleOnClickListener(View.OnClickListener listener) {
        this.cicleOnClickListener = listener;
    }

    /**
     * With no day selected the result is just "FREQ=WEEKLY;BYDAY=".
     */
    public String getRecurrenceString() {
        return RecurrenceRuleTrasformer.buildRecurrenceString(mondayCheckBox.isChecked(),
                tuesdayCheckBox.isChecked(), wednesdayCheckBox.isChecked(),
                thursdayCheckBox.isChecked(), fridayCheckBox.isChecked(),
                saturdayCheckBox.isChecked(), sundayCheckBox.isChecked());
    }

    /**
     * Shows the days of the given rule; null clears every day.
     */
    public void setRecurrence(String recurrence) {
        // updateCheckBoxes only checks boxes, so every box is cleared first.
        for (CheckBox checkBox : getCheckBoxes()) {
            // setChecked does not fire the OnClickListener, so clearing and loading here never
            // reach cicleOnClickListener.
            checkBox.setChecked(false);
        }
        if (recurrence != null) {
            RecurrenceRuleTrasformer.updateCheckBoxes(recurrence, mondayCheckBox, tuesdayCheckBox,
                    wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox,
                    sundayCheckBox);
        }
    }

    /**
     * True when no day is selected.
     */
    public boolean isRecurrenceEmpty() {
        // The boxes are read directly. getRecurrenceString is not non-empty even with no day,
        // because it still returns "FREQ=WEEKLY;BYDAY=".
        for (CheckBox checkBox : getCheckBoxes()) {
            if (checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }
}
