/*
 * Maps one bandwidth option of a radio mode, pairing a bandwidth constant with the channels
 * allowed at that width. The Capabilities lookups match on getBandwidth and return getChannels to
 * callers.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandwidthTypeEnum;

/**
 * Modelo da propriedade "ChannelWidth" do json "Capabilities"-"WifiSettings"-"Interfaces"-"RadioBands"-"RadioModes"
 *
 */
public class ChannelWidth {

    /**
     * Tipo de largura de banda(20Mhz, 40Mhz, 80Mhz, etc)
     */
    @SerializedName("Bandwidth")
    @Expose
    private RadioBandwidthTypeEnum bandwidth;

    /**
     * Lista de canais
     */
    @SerializedName("Channels")
    @Expose
    private List<Integer> channels = null;

    public RadioBandwidthTypeEnum getBandwidth() {
        return bandwidth;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up here. It is
     * null when "Channels" is absent.
     */
    public List<Integer> getChannels() {
        return channels;
    }

    public void setBandwidth(RadioBandwidthTypeEnum radioBandwidthTypeEnum) {
        this.bandwidth = radioBandwidthTypeEnum;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

}
