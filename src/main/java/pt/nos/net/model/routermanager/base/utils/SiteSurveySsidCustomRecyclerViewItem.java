/*
 * List row that either carries a SiteSurveySsid or is an empty placeholder. Both kinds keep the
 * position of the header they sit under.
 */
package pt.nos.net.model.routermanager.base.utils;

import pt.nos.net.model.routermanager.interfaces.SiteSurveySsid;

public class SiteSurveySsidCustomRecyclerViewItem {

    private int headerPosition;
    private SiteSurveySsid siteSurveySsid;

    private boolean isEmpty = false;

    public SiteSurveySsidCustomRecyclerViewItem(SiteSurveySsid siteSurveySsid, int headerPosition) {
        this.siteSurveySsid = siteSurveySsid;
        this.headerPosition = headerPosition;
        isEmpty = false;
    }

    /**
     * Leaves the SSID null, so getSsid returns null for these rows; check isEmpty first.
     */
    public SiteSurveySsidCustomRecyclerViewItem(int headerPosition) {
        this.headerPosition = headerPosition;
        isEmpty = true;
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public SiteSurveySsid getSsid() {
        return siteSurveySsid;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }
}
