/*
 * Models one voice line of the router's VoIP service as Gson reads it from JSON, with numeric link
 * and status codes turned into enums. Getters give callers view-friendly values: the phone number
 * is never null, and the link state can be rendered as a localized string through an Android
 * Context. VoipService relies on the non-null phone number when it filters lines.
 */
package pt.nos.net.model.routermanager.services;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.services.enums.LineStatusEnum;
import pt.nos.net.model.routermanager.services.enums.LinkStateEnum;

public class VoiceLine implements Serializable {

    /* Fields */
    @SerializedName("LinkState")
    @Expose
    private LinkStateEnum linkState;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    /**
     * Stays null when the JSON has no "Ports" key, so callers of getPorts must handle null.
     */
    @SerializedName("Ports")
    @Expose
    private List<Integer> ports = null;

    @SerializedName("Status")
    @Expose
    private LineStatusEnum status;

    /* Setters and getters */
    public LinkStateEnum getLinkState() {
        return linkState;
    }

    /**
     * Returns "" when linkState is null; otherwise the switch covers all six LinkStateEnum values,
     * so each state gets its own string, e.g. JSON "LinkState":"4" becomes ONCALL and then the
     * oncall resource text.
     */
    public String getLinkStateStringDisplay(Context context) {
        String response = "";
        if (this.linkState != null) {
            switch (this.linkState) {
                case ONHOOK:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_onhook);
                    break;

                case RINGING:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_ringing);
                    break;

                case OFFHOOK:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_offhook);
                    break;

                case DIALING:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_dialing);
                    break;

                case ONCALL:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_oncall);
                    break;

                case ONHOLD:
                    response = context.getResources().getString(R.string.dashboard_tab_voice_link_state_onhold);
                    break;
            }
        }

        return response;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        // Maps a missing number to "" so callers can call length() without a null check.
        return phoneNumber != null ? phoneNumber : "";
    }

    public List<Integer> getPorts() {
        return ports;
    }

    public LineStatusEnum getStatus() {
        return status;
    }

    public void setLinkState(LinkStateEnum linkState) {
        this.linkState = linkState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPorts(List<Integer> ports) {
        this.ports = ports;
    }

    public void setStatus(LineStatusEnum status) {
        this.status = status;
    }
}
