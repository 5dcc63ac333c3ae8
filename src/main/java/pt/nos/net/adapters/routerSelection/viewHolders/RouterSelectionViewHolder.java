/*
 * Holds the four views of one router row, looked up by ButterKnife when the holder is created, and
 * fills them from a Device on each init call. Clicks on the row, its edit icon and its default
 * radio button are each forwarded to the OnRouterItemClickListener together with the bound device,
 * so whoever implements the listener decides what each action does.
 */
package pt.nos.net.adapters.routerSelection.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.fragments.routerSelection.interfaces.OnRouterItemClickListener;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionViewHolder extends RecyclerView.ViewHolder {

    //Binding Views
    @BindView(R.id.routerSelectionImageView)
    ImageView routerSelectionImageView;

    @BindView(R.id.routerSelectionDeviceNameTextView)
    NosTextView routerSelectionDeviceNameTextView;

    @BindView(R.id.router_selection_edit_image_view)
    ImageView routerSelectionEditImageView;

    @BindView(R.id.router_selection_default_radio_button)
    RadioButton routerSelectionDefaultRadioButton;

    public RouterSelectionViewHolder(View itemView) {
        super(itemView);
        // Must run before init, since it fills the annotated view fields that init dereferences.
        ButterKnife.bind(this,itemView);
    }

    public void init(final Device device, final OnRouterItemClickListener routerItemClickListener, boolean simplified) {

        // Listeners are set again on every init so that a recycled holder reports the device it
        // now shows, not the one captured by an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routerItemClickListener.onItemClick(device);
            }
        });

        routerSelectionImageView.setImageResource(device.getDeviceSelectionDrawable());

        if (!simplified) {
            routerSelectionEditImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    routerItemClickListener.onEditOptionClick(device);
                }
            });
            routerSelectionEditImageView.setVisibility(View.VISIBLE);
        }else{
            // Both branches set visibility because a recycled row may arrive with the icon still
            // visible from an earlier non-simplified bind.
            routerSelectionEditImageView.setVisibility(View.GONE);
        }

        routerSelectionDefaultRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button itself is passed along with the device, so the listener can act on
                // that specific view.
                routerItemClickListener.onSetDefaultClick(routerSelectionDefaultRadioButton,device);
            }
        });

        routerSelectionDeviceNameTextView.setText(device.getFriendlyName());
        // Setting the checked state from code does not fire the click listener above, which reacts
        // only to taps.
        routerSelectionDefaultRadioButton.setChecked(device.isIsDefault());
    }
}
