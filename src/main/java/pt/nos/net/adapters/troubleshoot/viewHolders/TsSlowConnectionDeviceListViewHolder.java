/*
 * Displays one connected host as a RecyclerView row, showing a type icon, the hostname, the IP
 * address and a Wi-Fi signal-strength icon, and reports a tap anywhere on the row to a listener.
 * The constructor binds the four views with ButterKnife, and bind refills them from a
 * ConnectedHost each time the row is shown.
 */
package pt.nos.net.adapters.troubleshoot.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.fragments.troubleshoot.slowconnection.interfaces.OnTsSlowConnectionDeviceListener;
import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.utils.views.NosTextView;

public class TsSlowConnectionDeviceListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.device_image_view)
    ImageView deviceImageView;
    @BindView(R.id.device_name_text_view)
    NosTextView deviceNameTextView;
    @BindView(R.id.device_ip_text_view)
    NosTextView deviceIpTextView;
    @BindView(R.id.device_status_icon_image_view)
    ImageView deviceStatusIconImageView;

    private Context context;

    public TsSlowConnectionDeviceListViewHolder(View itemView) {
        super(itemView);
        // Fills the four @BindView fields from itemView, and bind relies on them being set here.
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    public void bind(final ConnectedHost connectedHost, final OnTsSlowConnectionDeviceListener onTsSlowConnectionDevice) {
        // The click listener is replaced on every bind, so a recycled row reports the host it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTsSlowConnectionDevice.onDeviceClick(connectedHost);
            }
        });
        deviceImageView.setImageResource(ConnectedHostManager.getHostTypeDrawable(connectedHost));
        deviceNameTextView.setText(connectedHost.getHostnameString());
        deviceIpTextView.setText(connectedHost.getIp());
        deviceStatusIconImageView.setImageResource(ConnectedHostManager.getWlanRssiStrengthDrawable(connectedHost));
    }
}
