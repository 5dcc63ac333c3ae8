/*
 * Holds the VoIP service block of the router response: an enabled flag and its voice lines.
 * getValidLines builds a filtered copy for display, keeping only lines that have a phone number.
 */
package pt.nos.net.model.routermanager.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VoipService {

    /* Fields */
    @SerializedName("Enabled")
    @Expose
    private boolean enabled;

    @SerializedName("Lines")
    @Expose
    private List<VoiceLine> lines = null;

    /* Setters and getters */
    public List<VoiceLine> getLines() {
        // Returns the raw list, which is null when the JSON had no "Lines" key.
        return lines;
    }

    /**
     * Builds a new list on each call, so changes to it do not touch the stored lines; e.g. lines
     * with numbers "" and "123" yield a list with only the second.
     */
    public List<VoiceLine> getValidLines() {
        List<VoiceLine> voiceLines = new ArrayList<>();

        // The JSON may have no "Lines" key, leaving lines null.
        if (this.lines == null)
            return voiceLines;
        for (VoiceLine voiceLine : this.lines) {
            if (voiceLine.getPhoneNumber() != null && voiceLine.getPhoneNumber().length() > 0) {
                voiceLines.add(voiceLine);
            }
        }
        return voiceLines;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLines(List<VoiceLine> lines) {
        this.lines = lines;
    }

}
