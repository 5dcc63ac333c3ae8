/*
 * Holds the VoIP service list in memory; the getter returns whatever list was last set, or null
 * before any set.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.services.VoipService;

public class ServicesCache {

    private List<VoipService> voipServiceList;

    public List<VoipService> getVoipServiceList() {
        return voipServiceList;
    }

    public void setVoipServiceList(List<VoipService> voipServiceList) {
        this.voipServiceList = voipServiceList;
    }
}
