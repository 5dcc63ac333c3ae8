/*
 * Wireless boost settings mapped from JSON: an enabled flag, an air time percentage, and the
 * SchedulerRule list that applies to them.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WlanBoost {

    /**
     * Primitive int, so it reads 0 when AirTimePercentage is absent.
     */
    @SerializedName("AirTimePercentage")
    @Expose
    private int airTimePercentage;
    @SerializedName("Enabled")
    @Expose
    private boolean enabled;
    @SerializedName("Rule")
    @Expose
    private List<SchedulerRule> rule = null;

    public int getAirTimePercentage() {
        return airTimePercentage;
    }

    public List<SchedulerRule> getRule() {
        return rule;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAirTimePercentage(int airTimePercentage) {
        this.airTimePercentage = airTimePercentage;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRule(List<SchedulerRule> rule) {
        this.rule = rule;
    }

}
