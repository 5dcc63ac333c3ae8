/*
 * Shows one network-status row with a name, a count and an icon. The constructor binds the three
 * views with ButterKnife, and init fills them, overwriting the previous values when the holder is
 * recycled.
 */
package pt.nos.net.adapters.dashboard.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class DashboardNetworkStatusViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.network_status_item_image)
    ImageView networkStatusItemImage;
    @BindView(R.id.network_status_item_name_text)
    NosTextView networkStatusItemNameText;
    @BindView(R.id.network_status_count_text)
    NosTextView networkStatusCountText;

    public DashboardNetworkStatusViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The count arrives as a String and is shown unchanged, so the caller formats any number
     * before calling.
     */
    public void init(String itemName, String itemCount, int itemImg){
        networkStatusItemNameText.setText(itemName);
        networkStatusCountText.setText(itemCount);
        networkStatusItemImage.setImageResource(itemImg);
    }
}
