/*
 * Gson model of a Wi-Fi schedule: an enabled flag, the Wi-Fi state to apply during the rules, and
 * a list of Rule time windows.
 */
package pt.nos.net.model.routermanager.acl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WifiSchedulerEvent implements Serializable {

    @SerializedName("WifiStateDuringRule")
    @Expose
    private boolean wifiStateDuringRule;

    @SerializedName("Enabled")
    @Expose
    private boolean enabled;

    @SerializedName("Rule")
    @Expose
    private List<Rule> rule = null;

    public WifiSchedulerEvent() {
    }

    /**
     * Creates and stores an empty list on first call when none is set, so callers never get null
     * and items they add are kept.
     */
    public List<Rule> getRules() {
        if (rule != null)
            return rule;

        rule = new ArrayList<>();
        return rule;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isWifiStateDuringRule() {
        return wifiStateDuringRule;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRule(List<Rule> rule) {
        this.rule = rule;
    }

    public void setWifiStateDuringRule(boolean wifiStateDuringRule) {
        this.wifiStateDuringRule = wifiStateDuringRule;
    }
}
