/*
 * Records one site survey on a radio band: its status, a timestamp and a list of per-channel
 * results, each a SiteSurveyResult that in turn holds an SSID list. It implements Serializable so
 * it can pass through Java serialization, which also needs its nested result objects to be
 * serializable, as SiteSurveyResult is.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.SiteSurveyStatusEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class SiteSurvey implements Serializable{

    @Expose
    @SerializedName("Band")
    private RadioBandTypeEnum band;

    @Expose
    @SerializedName("Status")
    private SiteSurveyStatusEnum status;

    // Stored as the raw string from JSON; nothing here parses it into a time value.
    @Expose
    @SerializedName("TimeStamp")
    private String timeStamp;

    @Expose
    @SerializedName("Result")
    private List<SiteSurveyResult> result = null;

    public RadioBandTypeEnum getBand() {
        return band;
    }

    public List<SiteSurveyResult> getResult() {
        return result;
    }

    public SiteSurveyStatusEnum getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setBand(RadioBandTypeEnum band) {
        this.band = band;
    }

    public void setResult(List<SiteSurveyResult> result) {
        this.result = result;
    }

    public void setStatus(SiteSurveyStatusEnum status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
