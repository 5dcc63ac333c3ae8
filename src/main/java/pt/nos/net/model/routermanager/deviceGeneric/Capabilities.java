package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.RadioBandTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.RadioBandwidthTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanCipherTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

/**
 * Classe de Modelo responsavel pelas "Capabilities" deste router
 *
 */
public class Capabilities implements Serializable {

    @SerializedName("DynamicDns")
    @Expose
    private DynamicDns dynamicDns;

    @SerializedName("AclSettings")
    @Expose
    private DeviceAclSettings deviceAclSettings;

    @SerializedName("PortMapping")
    @Expose
    private PortMapping portMapping;

    @SerializedName("WifiSettings")
    @Expose
    private DeviceWifiSettings deviceWifiSettings;

    /**
     * Obter a {@link RadioBand} de um determinado wlan com um determinado tipo de banda (2.4ghz ou 5ghz)
     *
     * @param deviceWlanInterfaceSettings Settings da wlan
     * @param radioBandType               Tipo de banda (2.4ghz ou 5ghz)
     * @return {@link RadioBand}
     */
    private RadioBand getRadiobandFromType(DeviceWlanInterfaceSettings deviceWlanInterfaceSettings, RadioBandTypeEnum radioBandType) {
        // Returns the first band of that type; a later duplicate is ignored, and null comes back
        // when no band matches.
        for (RadioBand radioBand : deviceWlanInterfaceSettings.getRadioBands())
            if (radioBand.getBand() == radioBandType) return radioBand;
        return null;
    }

    /**
     * Obter as settings de um determinado  estender/authenticator
     *
     * @param wlanType Tipo de extender/authenticator
     * @return {@link DeviceWlanInterfaceSettings}
     */
    private DeviceWlanInterfaceSettings getWlanSettingFromType(WlanTypeEnum wlanType) {
        // Throws if the WifiSettings section or its interface list is absent; returns the first
        // match or null.
        for (DeviceWlanInterfaceSettings deviceWlanInterfaceSettings : getDeviceWifiSettings().getDeviceWlanInterfaceSettingsList())
            if (deviceWlanInterfaceSettings.getType() == wlanType) return deviceWlanInterfaceSettings;
        return null;
    }

    /* Metodos publicos para filtrar dados do objeto json */

    /**
     * Obter a lista de channels especificos com um certo modo e bandwidth
     *
     * @param wlanInterface           Interface
     * @param workingModeType         Modo
     * @param radioBandwidthTypeEnum Bandwidth
     * @return Lista de inteiros
     */
    public List<Integer> getChannelListFromRadioModeAndBandwith(WlanInterface wlanInterface, WlanModeTypeEnum workingModeType, RadioBandwidthTypeEnum radioBandwidthTypeEnum) {
        // Throws when the interface or mode has no radio mode, because the lookup below returns
        // null. Returns null when no channel width matches the given bandwidth.
        for (ChannelWidth channelWidth : getRadioModeFromWlanInterfaceAndMode(wlanInterface, workingModeType).getChannelWidths())
            if (radioBandwidthTypeEnum == channelWidth.getBandwidth()) return channelWidth.getChannels();
        return null;
    }

    public DeviceAclSettings getDeviceAclSettings() {
        return deviceAclSettings;
    }

    public DeviceWifiSettings getDeviceWifiSettings() {
        return deviceWifiSettings;
    }

    public DynamicDns getDynamicDns() {
        return dynamicDns;
    }

    /**
     * Obtem a lista de encriptações
     *
     * @param wlanInterface           Interface
     * @param wlanStaTypeEnum Protocolo de segurança
     * @return Lista de cifras
     */
    public ArrayList<WlanCipherTypeEnum> getEncryptionModeList(WlanInterface wlanInterface, WlanStaTypeEnum wlanStaTypeEnum) {
        // Throws when the interface has no radio band. The cast assumes the deserialized cipher
        // list is an ArrayList. Returns null when no setting lists the requested protocol.
        for (SecuritySetting securitySetting : getRadioBandFromWlanInterface(wlanInterface).getSecuritySettings())
            for (WlanStaTypeEnum staTypeEnum : securitySetting.getSecurityProtocols())
                if (staTypeEnum == wlanStaTypeEnum) return (ArrayList<WlanCipherTypeEnum>) securitySetting.getCiphers();
        return null;
    }

    public PortMapping getPortMapping() {
        return portMapping;
    }

    /**
     * Obter {@link RadioBand} através do interface(2.4ghz ou 5ghz) e tipo de wlan(authenticator ou estender)
     *
     * @param wlanInterface Tipo de interface
     * @return {@link RadioBand}
     */
    public RadioBand getRadioBandFromWlanInterface(WlanInterface wlanInterface) {
        // The interface type picks the wlan settings and its band picks the radio band; null comes
        // back at either missing step.
        DeviceWlanInterfaceSettings deviceWlanInterfaceSettings = getWlanSettingFromType(wlanInterface.getType());
        return (deviceWlanInterfaceSettings != null) ? getRadiobandFromType(deviceWlanInterfaceSettings, wlanInterface.getBand()) : null;

    }

    /**
     * Obter os modos de funcionamento disponiveis para uma determinada banda(2.4ghz ou 5ghz) wlan(authenticator ou estender)
     *
     * @param wlanInterface Tipos de interfaces wlan (2.4ghz,5ghz, etc)
     * @return Lista de modos
     */
    public List<WlanModeTypeEnum> getRadioBandOperationModeList(WlanInterface wlanInterface) {
        RadioBand radioBand = getRadioBandFromWlanInterface(wlanInterface);
        List<WlanModeTypeEnum> workingModeTypeEnumList = new ArrayList<>();
        // With no matching band the result is an empty list, not null. Modes listed by several
        // radio modes appear more than once.
        if (radioBand != null)
            for (RadioMode radioMode : radioBand.getRadioModes())
                workingModeTypeEnumList.addAll(radioMode.getModes());
        return workingModeTypeEnumList;
    }

    /**
     * Obter largura de banda disponivel para uma certa banda
     *
     * @param wlanInterface Tipo de interface
     * @param wlanModeType  Tipos de modo
     * @return Lista das larguras de banda disponivel
     */
    public ArrayList<RadioBandwidthTypeEnum> getRadioBandwidthList(WlanInterface wlanInterface, WlanModeTypeEnum wlanModeType) {
        // A null radio mode here makes the loop throw rather than return an empty list.
        RadioMode radioModeFromWlanInterfaceAndMode = getRadioModeFromWlanInterfaceAndMode(wlanInterface, wlanModeType);
        ArrayList<RadioBandwidthTypeEnum> radioBandwidthTypeEnums = new ArrayList<>();
        for (ChannelWidth channelWidth : radioModeFromWlanInterfaceAndMode.getChannelWidths())
            radioBandwidthTypeEnums.add(channelWidth.getBandwidth());
        return radioBandwidthTypeEnums;

    }

    /**
     * Obter modo de operação de um interface(2.4ghz ou 5ghz) wlan(authenticator ou estender)
     *
     * @param wlanInterface  Tipo de interface
     * @param workingModeTypeEnum Tipo de modo(b,g,ax, etc)
     * @return {@link RadioMode}
     */
    public RadioMode getRadioModeFromWlanInterfaceAndMode(WlanInterface wlanInterface, WlanModeTypeEnum workingModeTypeEnum) {
        // Throws when the interface has no radio band; returns the first radio mode that lists the
        // requested mode, or null.
        for (RadioMode radioMode : getRadioBandFromWlanInterface(wlanInterface).getRadioModes())
            for (WlanModeTypeEnum modeTypeEnum : radioMode.getModes())
                if (modeTypeEnum == workingModeTypeEnum) return radioMode;
        return null;
    }

    /**
     * Obter protocolos de encriptação
     *
     * @param wlanInterface Tipo de interface
     * @return Lista de protocolos de encriptação
     */
    public List<WlanStaTypeEnum> getSecurityProtocolsFromWlanInterface(WlanInterface wlanInterface) {
        //obter radioband
        RadioBand radioBand = getRadioBandFromWlanInterface(wlanInterface);

        // Unlike getRadioBandOperationModeList, this returns null, not an empty list, when the
        // band is missing. Protocols shared by several settings are repeated.
        if (radioBand != null) {
            List<WlanStaTypeEnum> securityWlanStaTypeEnum = new ArrayList<>();
            for (int index = 0; index < radioBand.getSecuritySettings().size(); index++)
                securityWlanStaTypeEnum.addAll(radioBand.getSecuritySettings().get(index).getSecurityProtocols());
            return securityWlanStaTypeEnum;
        } else return null;
    }

    /* Setters */
    public void setDeviceAclSettings(DeviceAclSettings deviceAclSettings) {
        this.deviceAclSettings = deviceAclSettings;
    }

    public void setDeviceWifiSettings(DeviceWifiSettings deviceWifiSettings) {
        this.deviceWifiSettings = deviceWifiSettings;
    }

    public void setDynamicDns(DynamicDns dynamicDns) {
        this.dynamicDns = dynamicDns;
    }

    public void setPortMapping(PortMapping portMapping) {
        this.portMapping = portMapping;
    }
}
