/*
 * Shows one dashboard card with a connected host's hostname and an icon, and passes taps on that
 * card to a listener. ButterKnife fills the annotated fields in the constructor, so init must only
 * run after construction. Either init overload can run again when the holder is recycled, and then
 * it overwrites the text and image.
 */
package pt.nos.net.adapters.dashboard.viewHolders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.viewHolders.models.DashboardConnectedHostsModel;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.utils.views.NosTextView;

public class DashboardConnectedHostsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dashboard_right_item_img)
    ImageView dashboardRightItemImg;
    @BindView(R.id.dashboard_right_item_txt)
    NosTextView dashboardRightItemTxt;
    @BindView(R.id.cardView3)
    CardView cardView3;
    @BindView(R.id.dashboard_right_item)
    ConstraintLayout dashboardRightItem;

    public DashboardConnectedHostsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Sets text and icon only and installs no click listener, so a listener left by an earlier
     * three-argument init on this recycled holder stays on the card.
     */
    public void init(String itemText, int itemImg){
        dashboardRightItemTxt.setText(itemText);
        dashboardRightItemImg.setImageResource(itemImg);
    }

    public void init(DashboardConnectedHostsModel model, int itemImg, OnConnectedHostEventListener listener){
        dashboardRightItemTxt.setText(model.getConnectedHost().getHostname());
        dashboardRightItemImg.setImageResource(itemImg);
        // The listener keeps the model object, not its values, so the host and interface are read
        // at tap time and show any setter calls made after init.
        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the WLAN interface is passed on; for a model built with the LAN constructor
                // it is null unless setWlanInterface was called.
                listener.onHostClick(model.getConnectedHost(), model.getWlanInterface());
            }
        });
    }
}
