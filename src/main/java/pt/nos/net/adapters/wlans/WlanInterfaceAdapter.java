/*
 * Shows Wi-Fi interfaces as editable rows and collects the user's edits and input checks.
 * Alongside the interfaces it keeps a list of WlanInterfaceConfigModel objects at the same
 * indexes, seeded from each interface's enabled flag, SSID and security. Each bound row's holder
 * gets the model at its position, and getModifiedData hands the whole list back. Each bound
 * holder's validator is kept in a map so getInputValidatorList can return those of the rows
 * currently bound. The three constructors differ only in which listeners are set and whether
 * simplified mode is on.
 */
package pt.nos.net.adapters.wlans;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.nos.net.R;
import pt.nos.net.adapters.wlans.viewHolders.WlanInterfaceViewHolder;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanEnableCheckedChangedListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanHeaderOptionClick;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.utils.Log;

public class WlanInterfaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WlanInterface> wlanInterfaceList;
    /**
     * Index i here matches index i of wlanInterfaceList, and startModifiedList keeps the two lists
     * the same length.
     */
    private List<WlanInterfaceConfigModel> wlanInterfaceModifiedConfigModelList;
    private OnScreenFieldChangeListener onScreenFieldChangeListener;
    private OnWlanEnableCheckedChangedListener onWlanEnableCheckedChangedListener;
    private OnWlanHeaderOptionClick onWlanHeaderOptionClick;
    /**
     * When true, rows use initSimplified and the check-credentials header texts.
     */
    private boolean simplified = false;
    /**
     * Insertion-ordered, so validators come back in the order their holders were first bound, and
     * a rebind keeps the holder's place.
     */
    private Map<RecyclerView.ViewHolder, Validator> validators = new LinkedHashMap<>();

    public WlanInterfaceAdapter(Context context, List<WlanInterface> wlanInterfaceList, OnScreenFieldChangeListener onScreenFieldChangeListener,
                                OnWlanEnableCheckedChangedListener onWlanEnableCheckedChangedListener) {
        this.context = context;
        this.wlanInterfaceList = wlanInterfaceList;
        this.onScreenFieldChangeListener = onScreenFieldChangeListener;
        this.onWlanEnableCheckedChangedListener = onWlanEnableCheckedChangedListener;
        startModifiedList();
    }

    /**
     * Leaves the enable-change listener null, so init receives null for it.
     */
    public WlanInterfaceAdapter(Context context, List<WlanInterface> wlanInterfaceList, OnScreenFieldChangeListener onScreenFieldChangeListener, OnWlanHeaderOptionClick onWlanHeaderOptionClick) {
        this.context = context;
        this.wlanInterfaceList = wlanInterfaceList;
        this.onScreenFieldChangeListener = onScreenFieldChangeListener;
        this.onWlanHeaderOptionClick = onWlanHeaderOptionClick;
        startModifiedList();
    }

    /**
     * Sets no listeners: in simplified mode rows go through initSimplified, and otherwise init
     * gets null for both listeners.
     */
    public WlanInterfaceAdapter(Context context, List<WlanInterface> wlanInterfaceList, boolean simplified) {
        this.context = context;
        this.wlanInterfaceList = wlanInterfaceList;
        this.simplified = simplified;
        startModifiedList();
    }

    /**
     * Always builds a new list, so any edits held in the previous models are dropped.
     */
    private void startModifiedList() {
        wlanInterfaceModifiedConfigModelList = new ArrayList<>(wlanInterfaceList.size());
        for (int i = 0; i < wlanInterfaceList.size(); i++) {
            WlanInterfaceConfigModel wlanInterfaceConfigModel = new WlanInterfaceConfigModel();
            // The id is copied only when there are two or more interfaces; with a single interface
            // the model keeps its default id.
            if (wlanInterfaceList.size() > 1) {
                wlanInterfaceConfigModel.setId(wlanInterfaceList.get(i).getId());
            }
            wlanInterfaceConfigModel.setEnabled(wlanInterfaceList.get(i).isEnabled());
            wlanInterfaceConfigModel.setSsid(wlanInterfaceList.get(i).getSsid());
            wlanInterfaceConfigModel.setSecurity(wlanInterfaceList.get(i).getSecurity());
            wlanInterfaceModifiedConfigModelList.add(wlanInterfaceConfigModel);
        }
    }

    /**
     * One validator per bound row: each bind replaces its holder's validator, and a recycled
     * holder's validator is dropped.
     */
    public List<Validator> getInputValidatorList() {
        // Returns a copy, so callers may iterate it while binding and recycling change the map.
        return new ArrayList<>(validators.values());
    }

    @Override
    public int getItemCount() {
        return wlanInterfaceList.size();
    }

    public List<WlanInterfaceConfigModel> getModifiedData() {
        // Returns the live list whose models were handed to the holders, not a copy.
        return wlanInterfaceModifiedConfigModelList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WlanInterfaceViewHolder wlanInterfaceViewHolder = ((WlanInterfaceViewHolder) holder);
        wlanInterfaceViewHolder.setWlanInterface(wlanInterfaceList.get(position));
        wlanInterfaceViewHolder.setModifiedObject(wlanInterfaceModifiedConfigModelList.get(position));

        // Only HOME-type interfaces get the header option click, and only when the second
        // constructor set a listener.
        if (onWlanHeaderOptionClick != null && wlanInterfaceList.get(position).getType() == WlanTypeEnum.HOME)
            wlanInterfaceViewHolder.setHeaderOptionClickEvent(onWlanHeaderOptionClick);

        // With several interfaces the header names the band. In full mode it reads the band label,
        // a space and the band's value, and without a band it falls back to the generic header.
        if (wlanInterfaceList.size() > 1) {
            Log.d("devuser", "Wlan: SSID: " + wlanInterfaceList.get(position).getSsid() + " ; Band: "
                    + (wlanInterfaceList.get(position).getBand() != null ? wlanInterfaceList.get(position).getBand().getValue() : null)
                    + " ; " + wlanInterfaceList.get(position).getType().getValue());
            if (simplified)
                wlanInterfaceViewHolder.setHeaderText(wlanInterfaceList.get(position).getBand() != null ?
                        String.format(context.getResources().getString(R.string.wifi_check_credencials_band_header_text), wlanInterfaceList.get(position).getBand().getValue()) :
                        context.getResources().getString(R.string.wifi_header_text));
            else
                wlanInterfaceViewHolder.setHeaderText(wlanInterfaceList.get(position).getBand() != null ?
                        context.getResources().getString(R.string.wifi_wifi_band) + " " + wlanInterfaceList.get(position).getBand().getValue() :
                        context.getResources().getString(R.string.wifi_header_text));
        } else {
            // A single interface gets a fixed header chosen by mode.
            if (simplified)
                wlanInterfaceViewHolder.setHeaderText(R.string.wifi_check_credencials_header_text);
            else
                wlanInterfaceViewHolder.setHeaderText(R.string.wifi_header_text);
        }

        if (simplified)
            wlanInterfaceViewHolder.initSimplified(wlanInterfaceList.get(position));
        else
            wlanInterfaceViewHolder.init(wlanInterfaceList.get(position), onScreenFieldChangeListener, onWlanEnableCheckedChangedListener);

        // Read after init or initSimplified has run for this row.
        validators.put(holder, wlanInterfaceViewHolder.getInputValidator());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Runs when RecyclerView recycles the row, before the holder is bound to another position.
        validators.remove(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wlan_guest_item, parent, false);
        return new WlanInterfaceViewHolder(v);
    }

    public void setWlanInterfaceList(List<WlanInterface> wlanInterfaceList) {
        this.wlanInterfaceList = wlanInterfaceList;
        notifyDataSetChanged();
        // The models are rebuilt from the new interfaces, discarding edits made against the old
        // list.
        startModifiedList();
    }
}
