/*
 * Pairs a list of channel widths with a list of WLAN mode values, read by Gson from the keys
 * "ChannelWidths" and "Modes".
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;

@SuppressWarnings("unused")
public class RadioMode {

    @Expose
    @SerializedName("ChannelWidths")
    private List<ChannelWidth> channelWidths = null;

    @Expose
    @SerializedName("Modes")
    private List<WlanModeTypeEnum> modes;


    public List<ChannelWidth> getChannelWidths() {
        return channelWidths;
    }

    public List<WlanModeTypeEnum> getModes() {
        return modes;
    }

    public void setChannelWidths(List<ChannelWidth> channelWidths) {
        this.channelWidths = channelWidths;
    }

    public void setModes(List<WlanModeTypeEnum> modes) {
        this.modes = modes;
    }

}
