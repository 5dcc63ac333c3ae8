/*
 * Holds one channel's survey result: the channel number, a saturation value and the SSIDs seen on
 * it, with getQuality deriving the complement of saturation.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class SiteSurveyResult implements Serializable {

    @Expose
    @SerializedName("Channel")
    private int channel;

    @Expose
    @SerializedName("Saturation")
    private int saturation;

    @Expose
    @SerializedName("SsidList")
    private List<SiteSurveySsid> ssidList = null;

    public int getChannel() {
        return channel;
    }

    // Computed on each call as 100 minus saturation, with no clamping: saturation 35 gives 65, and
    // 120 gives -20.
    public int getQuality() {
        return 100 - saturation;
    }

    public int getSaturation() {
        return saturation;
    }

    public List<SiteSurveySsid> getSiteSurveySsidList() {
        return ssidList;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setSsidList(List<SiteSurveySsid> ssidList) {
        this.ssidList = ssidList;
    }

}
