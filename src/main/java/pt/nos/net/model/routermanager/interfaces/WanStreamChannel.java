/*
 * One cable channel entry in a WanInterface's upstream or downstream list, mapped from JSON. It
 * holds the channel number, an integer frequency, power and SNR as doubles, and a status flag.
 * Every field is primitive, so absent keys read as 0, 0.0 or false rather than null.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WanStreamChannel {

    @SerializedName("Channel")
    @Expose
    private int channel;
    @SerializedName("Frequency")
    @Expose
    private int frequency;
    @SerializedName("Power")
    @Expose
    private double power;
    /**
     * Maps the JSON key SNR; the accessors are getSNR and setSNR.
     */
    @SerializedName("SNR")
    @Expose
    private double sNR;
    @SerializedName("Status")
    @Expose
    private boolean status;

    public int getChannel() {
        return channel;
    }

    public int getFrequency() {
        return frequency;
    }

    public double getPower() {
        return power;
    }

    public double getSNR() {
        return sNR;
    }

    public boolean isStatus() {
        return status;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setSNR(double sNR) {
        this.sNR = sNR;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
