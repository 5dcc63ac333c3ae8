/*
 * Lists the security options of one radio band as three lists read from the JSON keys "Ciphers",
 * "Length" and "SecurityProtocols". Ciphers and protocols are mapped by Gson to enum constants,
 * lengths to integers.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.WlanCipherTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class SecuritySetting {

    @Expose
    @SerializedName("Ciphers")
    private List<WlanCipherTypeEnum> ciphers = null;

    @Expose
    @SerializedName("Length")
    private List<Integer> length = null;

    // Gson maps each element to a WlanStaTypeEnum constant.
    @Expose
    @SerializedName("SecurityProtocols")
    private List<WlanStaTypeEnum> securityProtocols = null;

    public List<WlanCipherTypeEnum> getCiphers() {
        return ciphers;
    }

    public List<Integer> getLength() {
        return length;
    }

    public List<WlanStaTypeEnum> getSecurityProtocols() {
        return securityProtocols;
    }

    public void setCiphers(List<WlanCipherTypeEnum> ciphers) {
        this.ciphers = ciphers;
    }

    public void setLength(List<Integer> length) {
        this.length = length;
    }

    public void setSecurityProtocols(List<WlanStaTypeEnum> securityProtocols) {
        this.securityProtocols = securityProtocols;
    }

}
