/*
 * Shows one host connected to the guest network: its name, its IP address and a type icon from
 * ConnectedHostManager, plus a signal icon for wireless hosts. Taps on the row go to an
 * OnWlanGuestHostItemEventListener together with the bound host.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.fragments.wlan.interfaces.OnWlanGuestHostItemEventListener;
import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.utils.views.NosTextView;

public class WlanGuestHostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.host_item_name_text_view)
    NosTextView hostItemNameTextView;

    @BindView(R.id.host_item_ip_text_view)
    NosTextView hostItemIpTextView;

    @BindView(R.id.host_item_image_view)
    ImageView hostItemImageView;

    @BindView(R.id.host_item_status_icon_image_view)
    ImageView hostItemStatusIconImageView;

    public WlanGuestHostViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
    }



    /**
     * The click listener is replaced on every call and captures this host, so a recycled row
     * reports the host it currently shows.
     */
    public void initHost(final ConnectedHost host, final OnWlanGuestHostItemEventListener onListener) {
        hostItemNameTextView.setText(host.getHostname());
        hostItemIpTextView.setText(host.getIp());
        hostItemImageView.setImageResource(ConnectedHostManager.getHostTypeDrawable(host));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.onHostClick(host);
            }
        });

        // Only wireless hosts get a signal-strength icon. For any other PhyType, the status image
        // is left as the layout or an earlier bind set it.
        if (host.getPhyType() == PhyTypeEnum.WIRELESS) {
            /// set icon
            hostItemStatusIconImageView.setImageResource(ConnectedHostManager.getWlanRssiStrengthDrawable(host));
        }

    }
}
