/*
 * Describes what one network-map row stands for by which of four references it holds. It can be a
 * WLAN interface alone, a host with the WLAN or LAN interface it uses, a voice line, or nothing,
 * which marks the empty-list row. Each constructor sets the fields it takes and nulls the rest.
 * Only getters follow, so the kind is fixed once the object is built.
 */
package pt.nos.net.adapters.networkMap.viewHolders.model;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.services.VoiceLine;

public class NetworkMapHostItemModel {

    private WlanInterface wlanInterface = null;
    private LanInterface lanInterface = null;
    private ConnectedHost connectedHost = null;
    private VoiceLine voiceLine = null;

    public NetworkMapHostItemModel() {
    }

    /**
     * A null wlanInterface here still gives a host row, because the adapter checks for a host
     * before a WLAN.
     */
    public NetworkMapHostItemModel(ConnectedHost connectedHost, WlanInterface wlanInterface) {
        this.wlanInterface = wlanInterface;
        this.lanInterface = null;
        this.connectedHost = connectedHost;
        this.voiceLine = null;
    }

    public NetworkMapHostItemModel(ConnectedHost connectedHost, LanInterface lanInterface) {
        this.wlanInterface = null;
        this.lanInterface = lanInterface;
        this.connectedHost = connectedHost;
        this.voiceLine = null;
    }

    public NetworkMapHostItemModel(WlanInterface wlanInterface) {
        this.wlanInterface = wlanInterface;
        this.lanInterface = null;
        this.connectedHost = null;
        this.voiceLine = null;
    }

    public NetworkMapHostItemModel(VoiceLine voiceLine) {
        this.wlanInterface = null;
        this.lanInterface = null;
        this.connectedHost = null;
        this.voiceLine = voiceLine;
    }

    public WlanInterface getWlanInterface() {
        return wlanInterface;
    }

    public LanInterface getLanInterface() {
        return lanInterface;
    }

    public ConnectedHost getConnectedHost() {
        return connectedHost;
    }

    public VoiceLine getVoiceLine() {
        return voiceLine;
    }

    /**
     * Among the constructors, only the no-argument one yields true, unless a null is passed in,
     * e.g. new NetworkMapHostItemModel((VoiceLine) null).
     */
    public boolean isNoHostTextObj(){
        return this.wlanInterface == null && this.lanInterface == null && this.connectedHost == null && this.voiceLine == null;
    }
}
