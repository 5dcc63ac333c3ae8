/*
 * Maps one JSON "Application" entry, with a name, a protocol, a list of port ranges and a trigger
 * port with its own protocol. Gson fills the fields from the named keys, and the plain getters and
 * setters expose them without any check or conversion.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Modelo para uma "Application" json
 *
 */
public class Application {

    /**
     * Nome da "Application"
     */
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Lista de ranges de portas
     */
    @SerializedName("PortRange")
    @Expose
    private List<PortRange> portRange = null;

    /**
     * Protocolo ex:"TCP"
     */
    @SerializedName("Protocol")
    @Expose
    private String protocol;

    /**
     * Port
     */
    @SerializedName("TriggerPort")
    @Expose
    private int triggerPort;

    /**
     * Kept apart from "Protocol", so the trigger port can use a different protocol than the
     * forwarded port ranges.
     */
    @SerializedName("TriggerPortProtocol")
    @Expose
    private String triggerPortProtocol;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which stays null when the JSON has no "PortRange" key.
     */
    public List<PortRange> getPortRange() {
        return portRange;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * This is a primitive int, so a missing "TriggerPort" reads as 0, not null.
     */
    public int getTriggerPort() {
        return triggerPort;
    }

    public String getTriggerPortProtocol() {
        return triggerPortProtocol;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortRange(List<PortRange> portRange) {
        this.portRange = portRange;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTriggerPort(int triggerPort) {
        this.triggerPort = triggerPort;
    }

    public void setTriggerPortProtocol(String triggerPortProtocol) {
        this.triggerPortProtocol = triggerPortProtocol;
    }

}
