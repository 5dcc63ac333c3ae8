/*
 * Fills one network-map row, whose layout offers three alternatives: a WLAN header with an on/off
 * switch, a host or voice-line entry, and an empty-list message. Each init method writes the views
 * for its kind and installs a click handler that forwards the row's data to the given listener. It
 * then makes its own container visible and the other two gone. Rows are recycled, so every init
 * method sets all three visibilities to keep an earlier kind from showing through.
 */
package pt.nos.net.adapters.networkMap.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.fragments.networkMap.interfaces.OnNetworkMapWlanEventListener;
import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.utils.views.NosTextView;

public class NetworkMapHostViewHolder extends RecyclerView.ViewHolder  {

    /**
     * After any init call exactly one of these three views is visible.
     */
    @BindView(R.id.wlan_item_container)
    RelativeLayout wlanItemContainer;
    @BindView(R.id.host_item_container)
    RelativeLayout hostItemContainer;
    @BindView(R.id.empty_host_text_view)
    NosTextView emptyHostTextView;


    @BindView(R.id.networkmap_wifi_name_text_view)
    NosTextView networkmapWifiNameTextView;
    @BindView(R.id.networkmap_switch)
    SwitchCompat networkmapSwitch;
    @BindView(R.id.host_item_image_view)
    ImageView hostItemImageView;
    @BindView(R.id.host_item_name_text_view)
    NosTextView hostItemNameTextView;
    @BindView(R.id.host_item_ip_text_view)
    NosTextView hostItemIpTextView;
    @BindView(R.id.host_item_status_icon_image_view)
    ImageView hostItemStatusIconImageView;

    public NetworkMapHostViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void initEmptyHostText(){
        wlanItemContainer.setVisibility(View.GONE);
        hostItemContainer.setVisibility(View.GONE);
        emptyHostTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike initEmptyHostText, this sets the message text itself before showing the empty row.
     */
    public void initEmptyVoiceText(){
        emptyHostTextView.setText(R.string.networkmap_no_voices_connected);
        wlanItemContainer.setVisibility(View.GONE);
        hostItemContainer.setVisibility(View.GONE);
        emptyHostTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The status icon is shown only for a signal reading and hidden otherwise, so a recycled row
     * never keeps an earlier wireless host's signal icon.
     */
    public void initHost(final ConnectedHost connectedHost, final WlanInterface wlanInterface, final OnConnectedHostEventListener eventListener){
        hostItemNameTextView.setText(connectedHost.getHostname());
        hostItemIpTextView.setText(connectedHost.getIp());
        hostItemImageView.setImageResource(ConnectedHostManager.getHostTypeDrawable(connectedHost));

        // The host and interface are captured at bind time, and each rebind replaces the previous
        // click listener, so a recycled row reports its current host.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventListener.onHostClick(connectedHost, wlanInterface);
            }
        });

        // A negative RSSI counts as a reading: -60 on a wireless host shows a strength icon, while
        // 0 or a wired host hides it.
        if(connectedHost.getPhyType() == PhyTypeEnum.WIRELESS && connectedHost.getWlanRssi() < 0){
            hostItemStatusIconImageView.setImageResource(ConnectedHostManager.getWlanRssiStrengthDrawable(connectedHost));
            hostItemStatusIconImageView.setVisibility(View.VISIBLE);
        } else {
            hostItemStatusIconImageView.setVisibility(View.GONE);
        }

        wlanItemContainer.setVisibility(View.GONE);
        hostItemContainer.setVisibility(View.VISIBLE);
        emptyHostTextView.setVisibility(View.GONE);
    }

    public void initVoiceLine(final VoiceLine voiceLine, final OnVoipEventListener eventListener){
        hostItemNameTextView.setText(voiceLine.getName());
        hostItemIpTextView.setText(voiceLine.getPhoneNumber());
        // Voice lines reuse the host container, with the name in the name view, the phone number
        // in the IP view and a fixed phone icon.
        hostItemImageView.setImageResource(R.drawable.icn_mr_phone_black);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventListener.onVoiceLineClick(voiceLine);
            }
        });

        wlanItemContainer.setVisibility(View.GONE);
        hostItemContainer.setVisibility(View.VISIBLE);
        emptyHostTextView.setVisibility(View.GONE);
    }

    public void initWlan(final WlanInterface wlan, final OnNetworkMapWlanEventListener wlanEventListener){
        // Home networks get their band appended, so an SSID S with band value B reads "S (B)".
        // Other types show the SSID alone.
        if(wlan.getType() == WlanTypeEnum.HOME){
            networkmapWifiNameTextView.setText(wlan.getSsid() + " (" +  wlan.getBand().getValue() + ")");
        }else{
            networkmapWifiNameTextView.setText(wlan.getSsid());
        }

        // The switch state is restored with setChecked, which does not fire a click listener, so
        // binding never calls onWlanToggleChanged.
        networkmapSwitch.setChecked(wlan.isEnabled());
        networkmapSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked() reports the state the user just chose.
                wlanEventListener.onWlanToggleChanged((CompoundButton) view, wlan, networkmapSwitch.isChecked());
            }
        });

        wlanItemContainer.setVisibility(View.VISIBLE);
        hostItemContainer.setVisibility(View.GONE);
        emptyHostTextView.setVisibility(View.GONE);
    }

}
