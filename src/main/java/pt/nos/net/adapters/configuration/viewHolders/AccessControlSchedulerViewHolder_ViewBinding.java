/*
 * Links the scheduler view holder's fields to the views in its row. The constructor looks up each
 * view by id and type and stores it in the holder. unbind, which is meant to be called only once,
 * clears those references again.
 */
package pt.nos.net.adapters.configuration.viewHolders;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormCheckView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class AccessControlSchedulerViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the bindings as already cleared.
     */
    private AccessControlSchedulerViewHolder target;

    public AccessControlSchedulerViewHolder_ViewBinding(AccessControlSchedulerViewHolder target, View source) {
        this.target = target;

        // Each lookup needs a view with this id and this type in the row. If either is wrong, an
        // exception is thrown and the description string names the field in its message.
        target.accessControlItemRuleDeleteButton = Utils.findRequiredViewAsType(source, R.id.accessControlItemRuleDeleteButton, "field 'accessControlItemRuleDeleteButton'", ImageButton.class);
        target.accessControlRuleEditButton = Utils.findRequiredViewAsType(source, R.id.accessControlRuleEditButton, "field 'accessControlRuleEditButton'", ImageButton.class);
        target.accessControlRuleName = Utils.findRequiredViewAsType(source, R.id.accessControlRuleName, "field 'accessControlRuleName'", NosTextView.class);
        target.accessControlItemRuleState = Utils.findRequiredViewAsType(source, R.id.accessControlItemRuleState, "field 'accessControlItemRuleState'", NosHorizontalFormCheckView.class);
        target.accessControlItemRuleRecurrenceDetail = Utils.findRequiredViewAsType(source, R.id.accessControlItemRuleRecurrenceDetail, "field 'accessControlItemRuleRecurrenceDetail'", NosHorizontalFormTextView.class);
        target.accessControlItemRuleModeDetail = Utils.findRequiredViewAsType(source, R.id.accessControlItemRuleModeDetail, "field 'accessControlItemRuleModeDetail'", NosHorizontalFormTextView.class);
        target.accessControlItemScheduleStartDate = Utils.findRequiredViewAsType(source, R.id.accessControlItemScheduleStartDate, "field 'accessControlItemScheduleStartDate'", NosHorizontalFormTextView.class);
        target.accessControlItemScheduleEndDate = Utils.findRequiredViewAsType(source, R.id.accessControlItemScheduleEndDate, "field 'accessControlItemScheduleEndDate'", NosHorizontalFormTextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local and the field is nulled before the views are cleared, so
        // a second unbind call fails the null check with IllegalStateException.
        AccessControlSchedulerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so after this any
        // use of those fields on the holder will find null.
        target.accessControlItemRuleDeleteButton = null;
        target.accessControlRuleEditButton = null;
        target.accessControlRuleName = null;
        target.accessControlItemRuleState = null;
        target.accessControlItemRuleRecurrenceDetail = null;
        target.accessControlItemRuleModeDetail = null;
        target.accessControlItemScheduleStartDate = null;
        target.accessControlItemScheduleEndDate = null;
    }
}
