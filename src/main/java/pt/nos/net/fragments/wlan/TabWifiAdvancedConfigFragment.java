/*
 * Shows and edits one wireless radio and its first interface: on/off and SSID broadcast switches,
 * SSID and password text, security type and cipher, and radio mode, bandwidth and channel.
 * newInstance puts the radio and its capabilities into the arguments, and onCreate reads them
 * back. onCreateView then fills the fields, loads the spinner lists from the capabilities,
 * attaches listeners, selects the radio's stored values and sets the password rule. The spinners
 * form chains: the security type drives the cipher list, and the mode drives the bandwidth list,
 * which drives the channel list. A caller reads the edits back through getRadioSaveModel and
 * getWlanSaveModel and can check them with getValidator.
 */
package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.WlanRadioConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanSecurity;
import pt.nos.net.model.routermanager.interfaces.enums.RadioBandwidthTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanCipherTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.utils.validator.CustomAdapters.CustomIntegerAdapter;
import pt.nos.net.utils.validator.CustomRules.CustomBetweenValueRule;
import pt.nos.net.utils.validator.CustomRules.CustomEqualsValuesRule;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.form.NosHorizontalFormSpinnerView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class TabWifiAdvancedConfigFragment extends BaseTabFragment {
  /**
   * Argument keys that newInstance writes and onCreate reads, so both sides must use the same
   * constants.
   */
  public static final String WIFI_ADVANCED_TAB_CONFIG_WLAN_RADIO_BUNDLE_KEY = "WIFI_ADVANCED_TAB_CONFIG_WLAN_RADIO_BUNDLE_KEY";
  public static final String WIFI_ADVANCED_TAB_CONFIG_CAPABILITIES_BUNDLE_KEY = "WIFI_ADVANCED_TAB_CONFIG_CAPABILITIES_BUNDLE_KEY";
  @BindView(R.id.wifiAdvancedEnableSwitch)
  SwitchCompat wifiAdvancedEnableSwitch;
  @BindView(R.id.wifiAdvancedVisibleSsidSwitch)
  SwitchCompat wifiAdvancedVisibleSsidSwitch;
  /**
   * The validator checks this field through the adapter that setValidator registers for this view
   * type, using the 1 and 32 bounds given here.
   */
  @Max(value = 32, message = "O nome da rede não pode exceder os 32 caracteres.")
  @Min(value = 1, message = "O nome da rede não pode estar vazio.")
  @BindView(R.id.wifiAdvancedSsidText)
  NosVerticalFormEditTextView wifiAdvancedSsidText;
  @BindView(R.id.wifiAdvancedPasswordText)
  NosVerticalFormEditTextView wifiAdvancedPasswordText;
  @BindView(R.id.wifiAdvancedSecurityOperationSpinner)
  NosHorizontalFormSpinnerView<WlanStaTypeEnum> wifiAdvancedSecurityOperationSpinner;
  @BindView(R.id.wifiAdvancedSecurityEncryptionModeSpinner)
  NosHorizontalFormSpinnerView<WlanCipherTypeEnum> wifiAdvancedSecurityEncryptionModeSpinner;
  @BindView(R.id.wifiAdvancedRadioBandOperationModeSpinner)
  NosHorizontalFormSpinnerView<WlanModeTypeEnum> wifiAdvancedRadioBandOperationModeSpinner;
  @BindView(R.id.wifiAdvancedBandwidthSpinner)
  NosHorizontalFormSpinnerView<RadioBandwidthTypeEnum> wifiAdvancedBandwidthSpinner;
  @BindView(R.id.wifiAdvancedWifiChannelsSpinner)
  NosHorizontalFormSpinnerView<Integer> wifiAdvancedWifiChannelsSpinner;
  @BindView(R.id.wifiAdvancedSecurityModeHeader)
  NosHeaderView wifiAdvancedSecurityModeHeader;

  /**
   * Built on this fragment so it picks up the annotated fields; setValidator adds and drops the
   * password rule as the security type changes.
   */
  private Validator validator = new Validator(this);

  private Capabilities capabilities;
  private WlanRadio wlanRadio;

  private WlanStaTypeEnum lastSecurityOperationSelected;

  /**
   * Puts the radio, the capabilities and the navigation manager into the arguments, because
   * onCreate reads its state only from there.
   */
  public static TabWifiAdvancedConfigFragment newInstance(NavigationManager navigationManager, WlanRadio wlanRadio, Capabilities capabilities) {
    TabWifiAdvancedConfigFragment wifiAdvancedConfigFragment = new TabWifiAdvancedConfigFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(WIFI_ADVANCED_TAB_CONFIG_WLAN_RADIO_BUNDLE_KEY, wlanRadio);
    bundle.putSerializable(WIFI_ADVANCED_TAB_CONFIG_CAPABILITIES_BUNDLE_KEY, capabilities);
    BundlerCreator.addNavigationManagerToBundle(navigationManager, bundle);
    wifiAdvancedConfigFragment.setArguments(bundle);
    return wifiAdvancedConfigFragment;
  }

  /**
   * Attaches one listener per chain link; each reloads the list below it from the capabilities for
   * the value just chosen.
   */
  private void setSwitchListeners() {
    this.wifiAdvancedSecurityOperationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cipher list is reloaded for the new type first, so the cipher selected below is
        // looked up in the new list.
        updateAdvancedSecurityEncryptionModeSpinnerData();

        // An open network (NONE) has no cipher to pick; any other type reselects the cipher stored
        // on the radio's first security entry, not the cipher last chosen on screen.
        if (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() != null &&
                wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() == WlanStaTypeEnum.NONE) {
          wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(false);
        } else {
          wifiAdvancedSecurityEncryptionModeSpinner.setSelectedItem(wlanRadio.getWlanInterface().get(0).getSecurity().get(0).getWpaCipher());
          wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(true);
        }

        // Password editability and its rule then follow the new type; setValidator replaces any
        // earlier password rule.
        updateWifiAdvancedPasswordTextBasedOnOpMode();
        setValidator();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    this.wifiAdvancedRadioBandOperationModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reloading bandwidths also reloads channels, so a mode change refreshes both lower
        // spinners.
        updateAdvancedBandwidthSpinnerData();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    this.wifiAdvancedBandwidthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the channel list depends on the bandwidth.
        updateWifiChannelsSpinnerData();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Registers the adapter, removes any password rule, then adds one for the selected type.
   * Example: WPA2 gives CustomBetweenValueRule(8, 63); WEP gives
   * CustomEqualsValuesRule("password", 5, 13). A null selection leaves the password without a
   * rule, because the removal has already run.
   */
  private void setValidator() {
    this.validator.registerAdapter(NosVerticalFormEditTextView.class, new CustomIntegerAdapter());
    // Removing first means that switching types never leaves two password rules on the field.
    this.validator.removeRules(wifiAdvancedPasswordText);

    if (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() != null) {
      switch (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem()) {
        case WPA:
        case WPA_WPA2:
        case WPA2:
        case WPA_ENTERPRISE:
        case WPA2_ENTERPRISE:
        case WPA_WPA2_ENTERPRISE:
        case WPA3_ENTERPRISE:
        case WPA3:
          this.validator.put(wifiAdvancedPasswordText, new CustomBetweenValueRule(8, 63));
          break;
        case WEP:
          this.validator.put(wifiAdvancedPasswordText, new CustomEqualsValuesRule("password", 5, 13));
          break;
        // Any type not listed above gets no password rule.
        default:
          this.validator.removeRules(wifiAdvancedPasswordText);
          break;
      }
    }
  }

  /**
   * Asks the capabilities for the bandwidths allowed for the first interface and the selected
   * mode. A non-empty list loads the bandwidth spinner and carries on to the channels. A null or
   * empty list hides all three radio spinners.
   */
  private void updateAdvancedBandwidthSpinnerData() {
    ArrayList<RadioBandwidthTypeEnum> radioBandwidthList = capabilities.getRadioBandwidthList(wlanRadio.getWlanInterface().get(0),
            wifiAdvancedRadioBandOperationModeSpinner.getCurrentSelectedItem());
    if (radioBandwidthList != null && radioBandwidthList.size() > 0) {
      wifiAdvancedBandwidthSpinner.setData(radioBandwidthList, -1);
      updateWifiChannelsSpinnerData();
    } else {
      wifiAdvancedRadioBandOperationModeSpinner.setVisibility(View.GONE);
      wifiAdvancedBandwidthSpinner.setVisibility(View.GONE);
      wifiAdvancedWifiChannelsSpinner.setVisibility(View.GONE);
    }
  }

  /**
   * Loads the ciphers allowed for the selected security type. An empty or null list only disables
   * the spinner, so its earlier items stay in place.
   */
  private void updateAdvancedSecurityEncryptionModeSpinnerData() {
    ArrayList<WlanCipherTypeEnum> encryptionModeList = capabilities.getEncryptionModeList(wlanRadio.getWlanInterface().get(0),
            wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem());
    if (encryptionModeList != null && encryptionModeList.size() > 0) {
      wifiAdvancedSecurityEncryptionModeSpinner.setData(encryptionModeList, -1);
      wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(true);
    } else {
      wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(false);
    }
  }

  /**
   * Null capabilities hide every advanced control. Otherwise the security section shows only when
   * the interface has security protocols, and the radio section loads only when it has operation
   * modes.
   */
  private void updateData(WlanInterface wlanInterface, Capabilities capabilities) {
    if (capabilities != null) {
      ArrayList<WlanStaTypeEnum> securityProtocolsFromWlanInterface = (ArrayList<WlanStaTypeEnum>) capabilities.getSecurityProtocolsFromWlanInterface(wlanInterface);

      ArrayList<WlanModeTypeEnum> radioBandOperationModeList = (ArrayList<WlanModeTypeEnum>) capabilities.getRadioBandOperationModeList(wlanInterface);
      if (securityProtocolsFromWlanInterface != null && securityProtocolsFromWlanInterface.size() > 0) {
        wifiAdvancedSecurityModeHeader.setVisibility(View.VISIBLE);
        wifiAdvancedSecurityOperationSpinner.setVisibility(View.VISIBLE);
        wifiAdvancedSecurityEncryptionModeSpinner.setVisibility(View.VISIBLE);
        wifiAdvancedSecurityOperationSpinner.setData(securityProtocolsFromWlanInterface, -1);
        updateAdvancedSecurityEncryptionModeSpinnerData();
      } else {
        wifiAdvancedSecurityModeHeader.setVisibility(View.GONE);
        wifiAdvancedSecurityOperationSpinner.setVisibility(View.GONE);
        wifiAdvancedSecurityEncryptionModeSpinner.setVisibility(View.GONE);
      }

      if (radioBandOperationModeList != null && radioBandOperationModeList.size() > 0) {
        wifiAdvancedRadioBandOperationModeSpinner.setData(radioBandOperationModeList, -1);
        // The radio spinners are not made visible here; updateWifiChannelsSpinnerData shows them
        // at the end of the chain, and only if a channel list is found.
        updateAdvancedBandwidthSpinnerData();
      } else {
        wifiAdvancedRadioBandOperationModeSpinner.setVisibility(View.GONE);
        wifiAdvancedBandwidthSpinner.setVisibility(View.GONE);
        wifiAdvancedWifiChannelsSpinner.setVisibility(View.GONE);
      }
    } else {
      wifiAdvancedSecurityModeHeader.setVisibility(View.GONE);
      wifiAdvancedSecurityOperationSpinner.setVisibility(View.GONE);
      wifiAdvancedSecurityEncryptionModeSpinner.setVisibility(View.GONE);
      wifiAdvancedRadioBandOperationModeSpinner.setVisibility(View.GONE);
      wifiAdvancedBandwidthSpinner.setVisibility(View.GONE);
      wifiAdvancedWifiChannelsSpinner.setVisibility(View.GONE);
    }
  }

  /**
   * Copies the interface's stored state into the switches and text fields; WlanManager reads the
   * password out of the interface.
   */
  private void updateQuickConfigData(WlanInterface wlanInterface) {
    wifiAdvancedEnableSwitch.setChecked(wlanInterface.isEnabled());
    wifiAdvancedVisibleSsidSwitch.setChecked(wlanInterface.isSsidBroadcastEnable());
    wifiAdvancedSsidText.setEditTextText(wlanInterface.getSsid());
    wifiAdvancedPasswordText.setEditTextText(WlanManager.getWlanPassword(wlanInterface));

  }

  /**
   * The password stays editable for each WPA, WPA3 and WEP type and becomes read-only for any
   * other. A null selection leaves it as it was.
   */
  private void updateWifiAdvancedPasswordTextBasedOnOpMode() {
    if (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() != null) {
      switch (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem()) {
        case WPA:
        case WPA_WPA2:
        case WPA2:
        case WPA_ENTERPRISE:
        case WPA2_ENTERPRISE:
        case WPA_WPA2_ENTERPRISE:
        case WPA3_ENTERPRISE:
        case WPA3:
          wifiAdvancedPasswordText.setEditTextEditable(true);
          break;
        case WEP:
          wifiAdvancedPasswordText.setEditTextEditable(true);
          break;
        default:
          wifiAdvancedPasswordText.setEditTextEditable(false);
          break;
      }
    }
  }

  /**
   * Channels depend on both the mode and the bandwidth. This is the only place that makes the
   * radio spinners visible, and an empty or null list hides all three.
   */
  private void updateWifiChannelsSpinnerData() {
    ArrayList<Integer> channelListFromRadioModeAndBandwith = (ArrayList<Integer>) capabilities.getChannelListFromRadioModeAndBandwith(wlanRadio.getWlanInterface().get(0),
            wifiAdvancedRadioBandOperationModeSpinner.getCurrentSelectedItem(),
            wifiAdvancedBandwidthSpinner.getCurrentSelectedItem());
    if (channelListFromRadioModeAndBandwith != null && channelListFromRadioModeAndBandwith.size() > 0) {
      wifiAdvancedWifiChannelsSpinner.setData(channelListFromRadioModeAndBandwith, -1);
      wifiAdvancedRadioBandOperationModeSpinner.setVisibility(View.VISIBLE);
      wifiAdvancedBandwidthSpinner.setVisibility(View.VISIBLE);
      wifiAdvancedWifiChannelsSpinner.setVisibility(View.VISIBLE);
    } else {
      wifiAdvancedRadioBandOperationModeSpinner.setVisibility(View.GONE);
      wifiAdvancedBandwidthSpinner.setVisibility(View.GONE);
      wifiAdvancedWifiChannelsSpinner.setVisibility(View.GONE);
    }
  }

  @Override
  public AnalyticsScreenNameEnum getAnalyticsScreen() {
    return AnalyticsScreenNameEnum.DASHBOARD_CONNECTION_STATE_WIFI;
  }

  /**
   * Auto channel starts from the radio's stored value; picking a channel other than the stored one
   * forces it off.
   */
  public WlanRadioConfigModel getRadioSaveModel() {
    WlanRadioConfigModel radioConfigModel = new WlanRadioConfigModel();
    radioConfigModel.setAutoChannel(this.wlanRadio.getAutoChannel());

    // A null selection, as from a hidden or empty spinner, leaves that field unset in the model.
    if (wifiAdvancedBandwidthSpinner.getCurrentSelectedItem() != null) {
      radioConfigModel.setBandwidth(wifiAdvancedBandwidthSpinner.getCurrentSelectedItem());
    }

    if (wifiAdvancedWifiChannelsSpinner.getCurrentSelectedItem() != null) {
      radioConfigModel.setChannel(wifiAdvancedWifiChannelsSpinner.getCurrentSelectedItem());
      if (wifiAdvancedWifiChannelsSpinner.getCurrentSelectedItem() != this.wlanRadio.getChannel()) {
        radioConfigModel.setAutoChannel(false);
      }
    }

    if (wifiAdvancedRadioBandOperationModeSpinner.getCurrentSelectedItem() != null) {
      radioConfigModel.setMode(wifiAdvancedRadioBandOperationModeSpinner.getCurrentSelectedItem());
    }

    return radioConfigModel;
  }

  /**
   * The rules reflect the last setValidator call, so they match the security type selected at that
   * time.
   */
  public Validator getValidator() {
    return this.validator;
  }

  /**
   * Builds the interface model from the switches and SSID text, with security taken from the
   * radio's first interface.
   */
  public WlanInterfaceConfigModel getWlanSaveModel() {
    WlanInterfaceConfigModel wlanInterfaceConfig = new WlanInterfaceConfigModel();

    wlanInterfaceConfig.setEnabled(wifiAdvancedEnableSwitch.isChecked());
    wlanInterfaceConfig.setSsidBroadcastEnable(wifiAdvancedVisibleSsidSwitch.isChecked());
    wlanInterfaceConfig.setSsid(wifiAdvancedSsidText.getEditTextText());

    // This entry is element 0 of the list passed to setSecurity just below, so the setters that
    // follow change the radio's stored entry in place.
    WlanSecurity wlanSecurity = wlanRadio.getWlanInterface().get(0).getSecurity().get(0);
    wlanInterfaceConfig.setSecurity(wlanRadio.getWlanInterface().get(0).getSecurity());

    if (wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() != null) {
      wlanSecurity.setStaType(wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem());
    }

    if (wifiAdvancedSecurityEncryptionModeSpinner.getCurrentSelectedItem() != null) {
      wlanSecurity.setWpaCipher(wifiAdvancedSecurityEncryptionModeSpinner.getCurrentSelectedItem());
    }

    // The password goes through WlanManager into the same entry, after the type and cipher have
    // been set.
    WlanManager.setWlanPassword(wlanSecurity, wifiAdvancedPasswordText.getEditTextText());

    return wlanInterfaceConfig;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle bundle = getArguments();
    // Without arguments both fields stay null, while onCreateView reads wlanRadio at once, so the
    // fragment must come from newInstance.
    if (bundle != null) {
      this.wlanRadio = (WlanRadio) bundle.getSerializable(WIFI_ADVANCED_TAB_CONFIG_WLAN_RADIO_BUNDLE_KEY);
      this.capabilities = (Capabilities) bundle.getSerializable(WIFI_ADVANCED_TAB_CONFIG_CAPABILITIES_BUNDLE_KEY);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_tab_wifi_advanced_config, container, false);
    // Binding must come before any field access below, since the fields are null until then.
    ButterKnife.bind(this, view);

    // The order is: fill fields, load lists, attach listeners, select stored values, then add the
    // password rule for the type now selected.
    this.updateQuickConfigData(this.wlanRadio.getWlanInterface().get(0));
    this.updateData(this.wlanRadio.getWlanInterface().get(0), capabilities);
    this.setSwitchListeners();
    this.setAdvancedSecurityOptionsWithWlanInterface(wlanRadio);
    this.setValidator();

    return view;
  }

  /**
   * Swaps in a new radio and repeats the fill, load and select steps. The capabilities, listeners
   * and validator kept from onCreateView stay in place.
   */
  public void refreshDataScreen(WlanRadio wlanRadio) {
    this.wlanRadio = wlanRadio;
    this.updateQuickConfigData(this.wlanRadio.getWlanInterface().get(0));
    this.updateData(this.wlanRadio.getWlanInterface().get(0), capabilities);
    this.setAdvancedSecurityOptionsWithWlanInterface(this.wlanRadio);
  }

  /**
   * Selects the radio's stored security type, cipher, mode, bandwidth and channel in the spinners
   * already loaded by updateData.
   */
  public void setAdvancedSecurityOptionsWithWlanInterface(WlanRadio wlanRadio) {
    WlanInterface wlanInterface = wlanRadio.getWlanInterface().get(0);

    wifiAdvancedSecurityOperationSpinner.setSelectedItem(wlanInterface.getSecurity().get(0).getStaType());
    // Unlike the listener, this needs no null check, since a null selection simply differs from
    // NONE and enables the cipher spinner.
    if(wifiAdvancedSecurityOperationSpinner.getCurrentSelectedItem() == WlanStaTypeEnum.NONE) {
      wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(false);
    } else {
      wifiAdvancedSecurityEncryptionModeSpinner.setSelectedItem(wlanInterface.getSecurity().get(0).getWpaCipher());
      wifiAdvancedSecurityEncryptionModeSpinner.setEnabled(true);
    }

    // Mode is selected before bandwidth and bandwidth before channel, and each lower list is
    // reloaded for the value just set before its own value is set.
    wifiAdvancedRadioBandOperationModeSpinner.setSelectedItem(wlanRadio.getMode());
    // The bandwidths are reloaded only when the stored mode matched an item, and the channels
    // likewise only when the bandwidth matched.
    if (wifiAdvancedRadioBandOperationModeSpinner.getCurrentSelectedItem() != null) {
      updateAdvancedBandwidthSpinnerData();
    }
    wifiAdvancedBandwidthSpinner.setSelectedItem(wlanRadio.getBandwidth());
    if (wifiAdvancedBandwidthSpinner.getCurrentSelectedItem() != null) {
      updateWifiChannelsSpinnerData();
    }
    // Boxed, so the channel is matched as an item and not taken for a list position.
    wifiAdvancedWifiChannelsSpinner.setSelectedItem(Integer.valueOf(wlanRadio.getChannel()));
  }
}
