/*
 * Edits or shows one Wi-Fi network: an enable switch, the network name and, when the first
 * security entry has a type other than NONE, the password. init fills the views from a
 * WlanInterface and writes each user change into the model given by setModifiedObject, notifying
 * an OnScreenFieldChangeListener each time. initSimplified shows the same data read-only and
 * attaches no listeners. getInputValidator builds a Saripaar Validator over the annotated name
 * field and adds a password rule chosen by the model's security type.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;

import pt.nos.net.R;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanEnableCheckedChangedListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanHeaderOptionClick;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanSecurity;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.utils.validator.CustomAdapters.CustomIntegerAdapter;
import pt.nos.net.utils.validator.CustomRules.CustomBetweenValueRule;
import pt.nos.net.utils.validator.CustomRules.CustomEqualsValuesRule;
import pt.nos.net.utils.views.NosHeaderAdvancedView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class WlanInterfaceViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.wifi_switch_enable)
    SwitchCompat wifiSwitchEnable;

    @BindView(R.id.wifi_data_container)
    LinearLayout wifiDataContainer;

    /**
     * Saripaar checks these bounds against the value that CustomIntegerAdapter extracts from the
     * field, and shows the given messages when a check fails.
     */
    @Min(value = 1, message = "O nome da rede não pode estar vazio.")
    @Max(value = 32, message = "O nome da rede não pode exceder os 32 caracteres.")
    @BindView(R.id.wifi_name_text_view)
    NosVerticalFormEditTextView wifiNameTextView;

    @BindView(R.id.wifi_password_text_view)
    NosVerticalFormEditTextView wifiPasswordTextView;

    @BindView(R.id.wifi_header_text)
    NosHeaderAdvancedView wifiHeaderText;

    private WlanInterface wlanInterface;

    private WlanInterfaceConfigModel modifiedObject;

    /**
     * The watchers from the latest bind are kept so that the next init can remove them before
     * loading new text.
     */
    private TextWatcher nameWatcher;

    private TextWatcher passwordWatcher;

    public WlanInterfaceViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);

    }

    /**
     * A new Validator is built on every call from the current modifiedObject. The password rule
     * applies only when that model has a first security entry with a type. WPA, WPA2 and WPA_WPA2
     * get CustomBetweenValueRule(8, 63), and WEP gets CustomEqualsValuesRule("password", 5, 13).
     * Any other type, or a null model, leaves the password without a rule.
     */
    public Validator getInputValidator() {
        Validator validator = new Validator(this);

        // This adapter lets Saripaar read NosVerticalFormEditTextView fields, which the @Min and
        // @Max rules on the name depend on.
        validator.registerAdapter(NosVerticalFormEditTextView.class, new CustomIntegerAdapter());

        if (modifiedObject != null && modifiedObject.getSecurity() != null && !modifiedObject.getSecurity().isEmpty()
                && modifiedObject.getSecurity().get(0) != null && modifiedObject.getSecurity().get(0).getStaType() != null) {
            switch (modifiedObject.getSecurity().get(0).getStaType()) {
                case WPA:
                case WPA2:
                case WPA_WPA2:
                    validator.put(wifiPasswordTextView, new CustomBetweenValueRule(8, 63));
                    break;
                case WEP:
                    validator.put(wifiPasswordTextView, new CustomEqualsValuesRule("password", 5, 13));
                    break;
            }
        }

        return validator;
    }


    /**
     * The parameter wlanInterface, not the field of the same name, is the source of every value
     * shown. Each listener calls onFieldsValueChange and then writes to modifiedObject, so the
     * model must be set first. Only the enable listener may be null.
     */
    public void init(final WlanInterface wlanInterface, final OnScreenFieldChangeListener onScreenFieldChangeListener, final OnWlanEnableCheckedChangedListener onWlanEnableCheckedChangedListener) {

        wifiSwitchEnable.setText(wlanInterface.getType() == WlanTypeEnum.GUEST ? R.string.wifi_guest_wifi_guest : R.string.wifi_wifi_network);
        // The listener of an earlier bind is dropped first, so loading this state is not reported.
        wifiSwitchEnable.setOnCheckedChangeListener(null);
        wifiSwitchEnable.setChecked(wlanInterface.isEnabled());
        wifiSwitchEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onScreenFieldChangeListener.onFieldsValueChange();
                modifiedObject.setEnabled(b);

                if (onWlanEnableCheckedChangedListener != null) {
                    onWlanEnableCheckedChangedListener.onCheckedChanged(wlanInterface, b);
                }

            }
        });

        // The enable listener is told the loaded state once, directly and without
        // onFieldsValueChange, so it can react to the initial state without the screen counting it
        // as an edit.
        if (onWlanEnableCheckedChangedListener != null) {
            onWlanEnableCheckedChangedListener.onCheckedChanged(wlanInterface, wifiSwitchEnable.isChecked());
        }

        // The watcher of an earlier bind is removed and the text is set before the new watcher is
        // added, so loading the stored name does not count as an edit.
        wifiNameTextView.removeTextChangedListener(nameWatcher);
        wifiNameTextView.setEditTextText(wlanInterface.getSsid());
        wifiNameTextView.addTextChangedListener(nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onScreenFieldChangeListener.onFieldsValueChange();
                modifiedObject.setSsid(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The old watcher is removed before the security check, so a network without a password
        // keeps no watcher from an earlier bind.
        wifiPasswordTextView.removeTextChangedListener(passwordWatcher);
        if (wlanInterface.getSecurity() != null && wlanInterface.getSecurity().size() > 0) {
            wifiPasswordTextView.setVisibility(View.VISIBLE);
            WlanSecurity wlanSecurity = wlanInterface.getSecurity().get(0);

            // A null type is treated like NONE: the field is hidden and no watcher is added.
            if (wlanSecurity.getStaType() == WlanStaTypeEnum.NONE || wlanSecurity.getStaType() == null) {
                wifiPasswordTextView.setVisibility(View.GONE);
            } else {

                wifiPasswordTextView.setEditTextText(WlanManager.getWlanPassword(wlanInterface));
                wifiPasswordTextView.addTextChangedListener(passwordWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        onScreenFieldChangeListener.onFieldsValueChange();
                        // The new text goes into the model's first security entry, so the model
                        // must hold at least one entry whenever the shown interface does.
                        WlanManager.setWlanPassword(modifiedObject.getSecurity().get(0), charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


            }
        } else {
            wifiPasswordTextView.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the name and password without allowing edits. The switch is hidden, both fields become
     * non-editable, and no listener or watcher is added, so nothing here writes to modifiedObject.
     */
    public void initSimplified(final WlanInterface wlanInterface) {
        wifiSwitchEnable.setVisibility(View.GONE);

        wifiNameTextView.setEditTextText(wlanInterface.getSsid());
        wifiNameTextView.setEditTextEditable(false);

        if (wlanInterface.getSecurity() != null && wlanInterface.getSecurity().size() > 0) {
            wifiPasswordTextView.setVisibility(View.VISIBLE);
            WlanSecurity wlanSecurity = wlanInterface.getSecurity().get(0);

            if (wlanSecurity.getStaType() == WlanStaTypeEnum.NONE || wlanSecurity.getStaType() == null) {
                wifiPasswordTextView.setVisibility(View.GONE);
            } else {
                wifiPasswordTextView.setEditTextText(WlanManager.getWlanPassword(wlanInterface));
            }
        } else {
            wifiPasswordTextView.setVisibility(View.GONE);

        }

        wifiPasswordTextView.setEditTextEditable(false);

    }

    public void setHeaderOptionClickEvent(final OnWlanHeaderOptionClick optionClickEvent) {
        wifiHeaderText.setHeaderOptionText(R.string.wifi_header_advanced);
        wifiHeaderText.setHeaderOptionsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so the callback gets the row's current
                // adapter position, or RecyclerView.NO_POSITION if the holder no longer has one.
                optionClickEvent.onHeaderOptionClick(getAdapterPosition());
            }
        });
    }

    public void setHeaderText(int resource) {
        wifiHeaderText.setHeaderText(resource);
    }

    public void setHeaderText(String text) {
        wifiHeaderText.setHeaderText(text);
    }

    /**
     * Must be called before the user edits any field, because every listener set by init writes to
     * this model; getInputValidator also reads it.
     */
    public void setModifiedObject(WlanInterfaceConfigModel modifiedObject) {
        this.modifiedObject = modifiedObject;
    }

    public void setWlanInterface(WlanInterface wlanInterface) {
        this.wlanInterface = wlanInterface;
    }
}
