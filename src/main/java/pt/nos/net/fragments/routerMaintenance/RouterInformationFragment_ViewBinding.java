/*
 * Links each of the fragment's nine view fields to the view with the same id in the inflated
 * layout, then clears them all on unbind. Each lookup uses findRequiredViewAsType, named after the
 * field, to fetch the view with that id as the declared view class. unbind nulls the fields so the
 * fragment keeps no views, and it can run only once.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

/**
 * This class is used to bind the Fragment with the XML.
 */
public class RouterInformationFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Stays non-null until unbind; it is then set to null, which marks the bindings as cleared.
     */
    private RouterInformationFragment target;

    public RouterInformationFragment_ViewBinding(RouterInformationFragment target, View source) {
        // The base binding runs first, so its own fields are set before these.
        super(target, source);
        this.target = target;

        target.infoRouterNameEditText = Utils.findRequiredViewAsType(source,
                R.id.infoRouterNameEditText, "field 'infoRouterNameEditText'", NosVerticalFormEditTextView.class);
        target.infoConnStateText = Utils.findRequiredViewAsType(source,
                R.id.infoConnStateText, "field 'infoConnStateText'", NosHorizontalFormTextView.class);
        target.infoPublicIpText = Utils.findRequiredViewAsType(source,
                R.id.infoPublicIpText, "field 'infoPublicIpText'", NosHorizontalFormTextView.class);
        target.infoDnsServerText = Utils.findRequiredViewAsType(source,
                R.id.infoDnsServerText, "field 'infoDnsServerText'", NosHorizontalFormTextView.class);
        target.infoMacAddressText = Utils.findRequiredViewAsType(source,
                R.id.infoMacAddressText, "field 'infoMacAddressText'", NosHorizontalFormTextView.class);
        target.infoSerieNumberText = Utils.findRequiredViewAsType(source,
                R.id.infoSerieNumberText, "field 'infoSerieNumberText'", NosHorizontalFormTextView.class);
        target.infoHwModelText = Utils.findRequiredViewAsType(source,
                R.id.infoHwModelText, "field 'infoHwModelText'", NosHorizontalFormTextView.class);
        target.infoSwVersionText = Utils.findRequiredViewAsType(source,
                R.id.infoSwVersionText, "field 'infoSwVersionText'", NosHorizontalFormTextView.class);
        target.infoConnTimeText = Utils.findRequiredViewAsType(source,
                R.id.infoConnTimeText, "field 'infoConnTimeText'", NosHorizontalFormTextView.class);

    }

    @Override
    public void unbind() {
        RouterInformationFragment target = this.target;
        // A second unbind call throws, because target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoRouterNameEditText = null;
        target.infoConnStateText = null;
        target.infoPublicIpText = null;
        target.infoDnsServerText = null;
        target.infoMacAddressText = null;
        target.infoSerieNumberText = null;
        target.infoHwModelText = null;
        target.infoSwVersionText = null;
        target.infoConnTimeText = null;

        // The base class bindings are cleared last, after this class's fields.
        super.unbind();
    }
}
