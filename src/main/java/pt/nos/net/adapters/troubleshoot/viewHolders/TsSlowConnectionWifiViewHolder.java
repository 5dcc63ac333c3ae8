/*
 * Shows one Wi-Fi radio in the slow-connection troubleshooting list: a header naming its home
 * network and band, then either a quality bar for the radio's link-optimize percentage or an error
 * text. The bar is shown only when the radio has a home interface that is enabled; otherwise the
 * error text takes its place.
 */
package pt.nos.net.adapters.troubleshoot.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class TsSlowConnectionWifiViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private WlanRadio wlanRadio;

    @BindView(R.id.slowConnHeader)
    NosHeaderView slowConnHeader;
    @BindView(R.id.slowConnWlanQualityProgressBar)
    NosVerticalFormNosProgressBar slowConnWlanQualityProgressBar;
    @BindView(R.id.slowConnErrorText)
    NosTextView slowConnErrorText;

    public TsSlowConnectionWifiViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    public void bind(final WlanRadio wlanRadio) {
        this.wlanRadio = wlanRadio;

        WlanInterface wlanInterface = wlanRadio.getHomeWlanInterface();

        // A radio with no home interface shows its band alone, so a recycled row never keeps
        // another radio's header.
        if(wlanInterface != null) {
            // The template takes the SSID first and the band value second.
            slowConnHeader.setText(String.format(context.getResources().getString(R.string.ts_slow_connection_header_template),
                    wlanInterface.getSsid(), wlanRadio.getBand().getValue()));
        } else {
            slowConnHeader.setText(wlanRadio.getBand().getValue());
        }

        if(wlanRadio.getHomeWlanInterface() != null && wlanRadio.getHomeWlanInterface().isEnabled()) {
            int linkOptimizePercentageValue = wlanRadio.getLinkOptimizePercentageValue();
            // For a value of 72 the bar is set to 72, labelled "72%", with the quality text chosen
            // by getQualityStringRes(72).
            slowConnWlanQualityProgressBar.setProgress(linkOptimizePercentageValue, linkOptimizePercentageValue + "%",
                    context.getString(NosVerticalFormNosProgressBar.getQualityStringRes(linkOptimizePercentageValue)));
            slowConnErrorText.setVisibility(View.GONE);
            slowConnWlanQualityProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Both branches set both visibilities, so a recycled row never shows the bar and the
            // error together.
            slowConnErrorText.setVisibility(View.VISIBLE);
            slowConnWlanQualityProgressBar.setVisibility(View.GONE);
        }
    }
}
