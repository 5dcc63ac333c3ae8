/*
 * Shows one dashboard card with a VoIP line's phone number and an icon, and reports taps on the
 * card as a click on that line. The constructor binds the views with ButterKnife before init can
 * use them, and init replaces the text, image and click listener each time a recycled holder is
 * bound.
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
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.utils.views.NosTextView;

public class DashboardConnectedVoipLinesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dashboard_right_item_img)
    ImageView dashboardRightItemImg;
    @BindView(R.id.dashboard_right_item_txt)
    NosTextView dashboardRightItemTxt;
    @BindView(R.id.cardView3)
    CardView cardView3;
    @BindView(R.id.dashboard_right_item)
    ConstraintLayout dashboardRightItem;

    public DashboardConnectedVoipLinesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The icon comes in as a drawable resource id, so the caller chooses it; only the phone number
     * comes from voiceLine.
     */
    public void init(VoiceLine voiceLine, int itemImg, OnVoipEventListener voipEventListener){
        dashboardRightItemTxt.setText(voiceLine.getPhoneNumber());
        dashboardRightItemImg.setImageResource(itemImg);
        // A new listener replaces the previous one on the card, so after recycling a tap reports
        // only the line from the latest init.
        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voipEventListener.onVoiceLineClick(voiceLine);
            }
        });
    }
}
