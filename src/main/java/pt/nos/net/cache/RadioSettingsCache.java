/*
 * Caches Wi-Fi interfaces and radios, and keeps each radio's interface list in step with the
 * cached interfaces of its band. Interfaces arrive as whole lists, merged by home and guest type,
 * or one at a time by id; radios arrive as a list or one at a time by band. Loading radios into an
 * empty interface cache fills it from the radios' own interface lists. Loading interfaces relinks
 * every cached radio, so either order of the two list setters leaves both sides filled. The filter
 * helpers compare the string form of a band or type value, ignoring case, and return a new list.
 */
package pt.nos.net.cache;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

public class RadioSettingsCache {

    private List<WlanInterface> wlanInterfaceList;
    private List<WlanRadio> wlanRadioList;

    /**
     * Keeps the interfaces whose band value, as a string, equals the given band ignoring case. A
     * null or empty input gives an empty list, never null.
     */
    private List<WlanInterface> getWlansFilteredByBand(List<WlanInterface> wlanInterfaces, String band){

        List<WlanInterface> wlansFilteredByBand = new ArrayList<>();

        if(wlanInterfaces!=null && wlanInterfaces.size()>0){
            for (WlanInterface w : wlanInterfaces) {
                if(String.valueOf(w.getBand().getValue()).equalsIgnoreCase(band)){
                    wlansFilteredByBand.add(w);
                }
            }
        }
        return wlansFilteredByBand;
    }

    private List<WlanInterface> getWlansFilteredByType(List<WlanInterface> wlanInterfaces, String wlanType){

        List<WlanInterface> wlansFilteredByType = new ArrayList<>();

        if(wlanInterfaces!=null && wlanInterfaces.size()>0){
            for (WlanInterface w : wlanInterfaces) {
                if(String.valueOf(w.getType().getValue()).equalsIgnoreCase(wlanType)){
                    wlansFilteredByType.add(w);
                }
            }
        }
        return wlansFilteredByType;
    }

    /**
     * Type takes priority: with a non-empty type the band is ignored. Both null return the cached
     * list itself, so changes to the result change the cache. Any other mix, such as an empty type
     * with a null band, returns null.
     */
    public List<WlanInterface> getWlanInterfaceList(String type, String band) {
        if(type !=null && type.length()>0){
            return getWlansFilteredByType(wlanInterfaceList, type);
        }else if(band !=null && band.length()>0){
            return getWlansFilteredByBand(wlanInterfaceList, band);
        }else if(type==null && band==null){
            return wlanInterfaceList;
        }

        return null;
    }

    /**
     * Unlike the interface getter, this always returns a new list, empty when nothing is cached or
     * no radio's band value matches.
     */
    public List<WlanRadio> getWlanRadio(String band) {
        //TODO get band here has the getter for value

        List<WlanRadio> filteredWlanRadioList = new ArrayList<>();

        if(wlanRadioList!=null && wlanRadioList.size()>0){
            for (WlanRadio w : wlanRadioList) {
                if(w.getBand().getBandValue().equalsIgnoreCase(band)){
                    filteredWlanRadioList.add(w);
                }
            }
        }

        return filteredWlanRadioList;
    }

    public List<WlanRadio> getWlanRadioList() {
        return this.wlanRadioList;
    }

    public void invalidateGuestWlans(){
        invalidateWlanListByType(WlanTypeEnum.GUEST);
    }

    public void invalidateHomeWlans() {
        invalidateWlanListByType(WlanTypeEnum.HOME);
    }

    /**
     * Removing inside a for-each would break the iteration, so each removal is followed by a break
     * and a fresh recursive pass. With n matching interfaces this runs n+1 passes and stops when a
     * pass finds none. Types are compared by identity.
     */
    public void invalidateWlanListByType(WlanTypeEnum type){
        if (wlanInterfaceList != null && wlanInterfaceList.size() > 0) {
            for (WlanInterface w : wlanInterfaceList) {
                if (w.getType() == type) {
                    wlanInterfaceList.remove(w);
                    invalidateWlanListByType(type);
                    break;
                }
            }
        }
    }

    public void invalidateWlanRadio(){
        this.wlanRadioList=null;
    }

    /**
     * Replaces in place each cached interface whose id matches, ignoring case: inserting at i and
     * then removing the shifted old element at i+1 keeps both position and size. An unknown id
     * adds nothing, the cache list must already exist, and radios are not relinked.
     */
    public void setWlan(WlanInterface wl) {
        for (int i = 0; i < wlanInterfaceList.size(); i++) {
            if(wlanInterfaceList.get(i).getId().equalsIgnoreCase(wl.getId())){
                wlanInterfaceList.add(i, wl);
                wlanInterfaceList.remove(i+1);
            }
        }
    }

    public void setWlanInterfaceList(List<WlanInterface> wlanInterfaces) {

        // An empty or null input leaves the cached interfaces unchanged. The radio links below
        // still run, from the cache.
        if(wlanInterfaces!=null && wlanInterfaces.size()>0){
            if(wlanInterfaceList==null){
                wlanInterfaceList = new ArrayList<>();
            }

            // Interfaces of any type other than home or guest in the input are not stored. For
            // example, with home A and guest B cached and an input holding only home C, the home
            // step removes A and appends C, giving [B, C]; B survives because the input had no
            // guest group.
            List<WlanInterface> homeWlans = getWlansFilteredByType(wlanInterfaces, String.valueOf(WlanTypeEnum.HOME.getValue()));
            List<WlanInterface> guestWlans = getWlansFilteredByType(wlanInterfaces, String.valueOf(WlanTypeEnum.GUEST.getValue()));

            if(homeWlans.size()>0){
                invalidateHomeWlans();
                wlanInterfaceList.addAll(homeWlans);
            }

            if(guestWlans.size()>0){
                invalidateGuestWlans();
                wlanInterfaceList.addAll(guestWlans);
            }
        }

        // Each radio is relinked to the merged cache's interfaces of its band, so a partial update
        // keeps the other group on the radio too.
        if( wlanRadioList!= null && wlanRadioList.size()>0){
            for (WlanRadio wr : wlanRadioList) {
                wr.setWlanInterface(getWlansFilteredByBand(wlanInterfaceList, String.valueOf(wr.getBand().getValue())));
            }
        }
    }

    /**
     * Puts the new radio at the position of each cached radio with the identical band object,
     * using the same insert-then-remove step. Nothing is stored when the list is null or no band
     * matches, and interfaces are not relinked here.
     */
    public void setWlanRadio(WlanRadio wlanRadio) {
        if(wlanRadio !=null){
            if(wlanRadioList!=null){
                for (int i = 0; i < wlanRadioList.size(); i++) {
                    if(wlanRadioList.get(i).getBand() == wlanRadio.getBand()){
                        wlanRadioList.add(i, wlanRadio);
                        wlanRadioList.remove(i+1);
                    }
                }
            }
        }
    }

    /**
     * Stores the given list by reference. The interface cache is filled from the radios' own
     * interface lists only when it is empty, so interfaces cached earlier are never overwritten
     * here.
     */
    public void setWlanRadioList(List<WlanRadio> wlanRadioList) {
        this.wlanRadioList = wlanRadioList;
        if(wlanInterfaceList ==null){
            wlanInterfaceList = new ArrayList<>();
        }
        if(wlanInterfaceList.isEmpty()){
            if(this.wlanRadioList!=null && this.wlanRadioList.size()>0){
                for (WlanRadio wr : wlanRadioList) {
                    if(wr.getWlanInterface()!=null)
                    wlanInterfaceList.addAll(wr.getWlanInterface());
                }
            }
        }
    }

    /**
     * Renames in place every connected host with that MAC, ignoring case, across all cached
     * interfaces. Radios linked to these same interface objects see the new name too.
     */
    public void updateHostName(String macAddress, String hostName){

        if( wlanInterfaceList!= null && wlanInterfaceList.size()>0){
            for(WlanInterface wi : wlanInterfaceList){
                if(wi.getHosts()!=null && wi.getHosts().size()>0){
                    for(ConnectedHost ch : wi.getHosts()){
                        if(ch.getMac().equalsIgnoreCase(macAddress)){
                            ch.setHostname(hostName);
                        }
                    }
                }
            }
        }
    }
}
