/*
 * Gson model of one time window: start and end clock times as "HH:mm" strings, a recurrence, a
 * duration and an enabled flag. The *DefaultDate methods parse the clock times onto a fixed date
 * so they can be compared. getEndDateLocalTime uses that comparison to decide whether the end
 * falls on the next day.
 */
package pt.nos.net.model.routermanager.acl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pt.nos.net.utils.DateHelper;

public class Rule implements Serializable {

    @SerializedName("Recurrence")
    @Expose
    private String Recurrence;

    @SerializedName("StartTime")
    @Expose
    private String StartTime;

    @SerializedName("Duration")
    @Expose
    private String Duration;

    @SerializedName("EndTime")
    @Expose
    private String EndTime;

    @SerializedName("Enabled")
    @Expose
    private boolean Enabled;

    public String getDuration() {
        return Duration;
    }

    /**
     * Delegates the conversion of EndTime to DateHelper.dateToLocalTime; parse failures surface as
     * ParseException.
     */
    public Date getEndDate() throws ParseException {
        return DateHelper.dateToLocalTime(EndTime);
    }

    /**
     * Builds the end as a real date from now: for StartTime "22:00" and EndTime "06:00", 22:00 is
     * later than 06:00, so the day is moved forward and the result is tomorrow at 06:00. For
     * "08:00" to "18:00" it stays today at 18:00. Seconds and milliseconds keep the current clock
     * values.
     */
    public Date getEndDateLocalTime() {
        Calendar calendarPickerDefault;
        final Date appDate = Calendar.getInstance().getTime();
        calendarPickerDefault = Calendar.getInstance();
        calendarPickerDefault.setTime(appDate);
        try {
            if (getStartDefaultDate().getTime() > getEndDefaultDate().getTime()) {
                calendarPickerDefault.add(Calendar.DAY_OF_MONTH, 1);
                calendarPickerDefault.set(Calendar.HOUR_OF_DAY, 0);
                calendarPickerDefault.set(Calendar.MINUTE, 0);
            }
        } catch (ParseException e) {
        }
        // A missing ":" or a non-numeric part throws here at runtime, since nothing catches it.
        int hours = Integer.valueOf(getEndTime().split(":")[0]);
        int minutes = Integer.valueOf(getEndTime().split(":")[1]);
        calendarPickerDefault.set(Calendar.HOUR_OF_DAY, hours);
        calendarPickerDefault.set(Calendar.MINUTE, minutes);
        return calendarPickerDefault.getTime();
    }

    /**
     * Parsing "HH:mm" alone yields 1 January 1970 at that time in the default zone, so two such
     * dates differ only by clock time.
     */
    public Date getEndDefaultDate() throws ParseException {
        Calendar calendarPickerDefault;
        final String endTimePicker = EndTime;
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        calendarPickerDefault = Calendar.getInstance();
        calendarPickerDefault.setTime(hours.parse(endTimePicker));
        return calendarPickerDefault.getTime();
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getRecurrence() {
        return Recurrence;
    }

    public Date getStartDate() throws ParseException {
        return DateHelper.dateToLocalTime(StartTime);
    }

    /**
     * Same clock-time split as the end, but with no next-day shift: "08:30" always gives today at
     * 08:30, with the current seconds.
     */
    public Date getStartDateLocalTime() {
        Calendar calendarPickerDefault;
        Date appDate;
        Calendar tempAppDate = Calendar.getInstance();
        int hours = Integer.valueOf(getStartTime().split(":")[0]);
        int minutes = Integer.valueOf(getStartTime().split(":")[1]);
        tempAppDate.set(Calendar.HOUR_OF_DAY, hours);
        tempAppDate.set(Calendar.MINUTE, minutes);
        appDate = tempAppDate.getTime();
        calendarPickerDefault = Calendar.getInstance();
        calendarPickerDefault.setTime(appDate);
        return calendarPickerDefault.getTime();
    }

    public Date getStartDefaultDate() throws ParseException {
        final String startTimePicker = StartTime;
        Calendar calendarPickerDefault;
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        calendarPickerDefault = Calendar.getInstance();

        calendarPickerDefault.setTime(hours.parse(startTimePicker));
        return calendarPickerDefault.getTime();
    }

    public String getStartTime() {
        return StartTime;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.Enabled = enabled;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setRecurrence(String recurrence) {
        this.Recurrence = recurrence;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
