/*
 * One wireless radio mapped from JSON: channel and bandwidth settings, mode, maximum bit rate, an
 * optional link optimisation percentage, and the WlanInterface networks it carries.
 * getHomeWlanInterface scans those networks for the HOME one. getLinkOptimizePercentageValue turns
 * the nullable percentage into a plain int, with -1 standing for "absent".
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.RadioBandwidthTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

public class WlanRadio implements Serializable {
    @SerializedName("AutoChannel")
    @Expose
    private boolean autoChannel;
    @SerializedName("Band")
    @Expose
    private RadioBandTypeEnum band;
    @SerializedName("Bandwidth")
    @Expose
    private RadioBandwidthTypeEnum bandwidth;
    @SerializedName("Channel")
    @Expose
    private int channel;
    /**
     * Boxed Integer, so a missing LinkOptimizePercentage stays null and can be told apart from 0.
     * The field name's spelling differs from the JSON key it maps.
     */
    @SerializedName("LinkOptimizePercentage")
    @Expose
    private Integer linkOptimezePercentage;
    @SerializedName("MaxBitRate")
    @Expose
    private int maxBitRate;
    @SerializedName("Mode")
    @Expose
    private WlanModeTypeEnum mode;
    /**
     * Starts as an empty list, so getHomeWlanInterface can iterate when the key is absent. An
     * explicit null from JSON or from setWlanInterface replaces it, and the loop would then throw
     * NullPointerException.
     */
    @SerializedName("WlanInterface")
    @Expose
    private List<WlanInterface> wlanInterface = new ArrayList<>();

    public boolean getAutoChannel() {
        return autoChannel;
    }

    public RadioBandTypeEnum getBand() {
        return band;
    }

    public RadioBandwidthTypeEnum getBandwidth() {
        return bandwidth;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Linear scan that returns the first interface whose type is HOME, or null if none matches.
     * The identity comparison is valid because enum constants are singletons. An interface with a
     * null type never matches.
     */
    public WlanInterface getHomeWlanInterface() {
        for (WlanInterface wlanInterface : wlanInterface) {
            if (wlanInterface.getType() == WlanTypeEnum.HOME)
                return wlanInterface;
        }
        return null;
    }

    public Integer getLinkOptimezePercentage() {
        return linkOptimezePercentage;
    }

    /**
     * Unboxes the percentage when present and returns -1 otherwise. For example, 75 gives 75 and
     * null gives -1. Callers can then test for a negative value instead of null.
     */
    public int getLinkOptimizePercentageValue() {
        if (linkOptimezePercentage != null)
            return linkOptimezePercentage;
        return -1;
    }

    public int getMaxBitRate() {
        return maxBitRate;
    }

    public WlanModeTypeEnum getMode() {
        return mode;
    }

    public List<WlanInterface> getWlanInterface() {
        return wlanInterface;
    }

    public void setAutoChannel(boolean autoChannel) {
        this.autoChannel = autoChannel;
    }

    public void setBand(RadioBandTypeEnum band) {
        this.band = band;
    }

    public void setBandwidth(RadioBandwidthTypeEnum bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setLinkOptimezePercentage(Integer linkOptimezePercentage) {
        this.linkOptimezePercentage = linkOptimezePercentage;
    }

    public void setMaxBitRate(int maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    public void setMode(WlanModeTypeEnum mode) {
        this.mode = mode;
    }

    public void setWlanInterface(List<WlanInterface> wlanInterface) {
        this.wlanInterface = wlanInterface;
    }

}
