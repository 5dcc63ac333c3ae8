package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo para um range de portas de uma "Application"
 *
 */
public class PortRange {

    /**
     * Primeira porta do range
     */
    @SerializedName("Start")
    @Expose
    private int start;

    /**
     * Ultima porta do range
     */
    @SerializedName("End")
    @Expose
    private int end;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
