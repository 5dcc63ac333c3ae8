/*
 * Carries the adjustable settings of one radio: auto channel flag, bandwidth, channel number and
 * mode. It leaves out the band, bit rate, link optimisation and interface list that WlanRadio
 * maps. Defaults are false, 0 and null until set or read from JSON.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandwidthTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;

public class WlanRadioConfigModel
{

    @SerializedName("AutoChannel")
    @Expose
    private boolean autoChannel;
    @SerializedName("Bandwidth")
    @Expose
    private RadioBandwidthTypeEnum bandwidth;
    /**
     * Primitive int, so an unset channel reads as 0.
     */
    @SerializedName("Channel")
    @Expose
    private int channel;
    @SerializedName("Mode")
    @Expose
    private WlanModeTypeEnum mode;

    public boolean getAutoChannel()
    {
        return autoChannel;
    }

    public RadioBandwidthTypeEnum getBandwidth()
    {
        return bandwidth;
    }

    public int getChannel()
    {
        return channel;
    }

    public WlanModeTypeEnum getMode()
    {
        return mode;
    }

    public void setAutoChannel(boolean autoChannel)
    {
        this.autoChannel = autoChannel;
    }

    public void setBandwidth(RadioBandwidthTypeEnum bandwidth)
    {
        this.bandwidth = bandwidth;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public void setMode(WlanModeTypeEnum mode)
    {
        this.mode = mode;
    }

}
