/*
 * Models one schedule rule: an enabled flag plus start time, end time and recurrence, all read
 * from and written to JSON.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class SchedulerRule {

    @Expose
    @SerializedName("Enabled")
    private boolean enabled;

    // Times and recurrence are kept as the strings received, with no parsing and no check that the
    // end falls after the start, so any format handling happens in callers.
    @Expose
    @SerializedName("EndTime")
    private String endTime;

    @Expose
    @SerializedName("Recurrence")
    private String recurrence;

    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getRecurrence() {
        return recurrence;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRecurrence(String recurrence) {
        this.recurrence = recurrence;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
