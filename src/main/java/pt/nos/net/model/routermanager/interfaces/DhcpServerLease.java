/*
 * Models one DHCP lease: how the address was allocated, its IP, MAC, gateway and pool, and two
 * integer timing values. ConnectedHost holds one of these under its "Lease" key, and every field
 * here is both read and written by Gson.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.interfaces.enums.LeaseAllocationTypeEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class DhcpServerLease {

    // Named leaseAllocationType in Java but "Allocation" in JSON, and reached through
    // getAllocation and setAllocation.
    @Expose
    @SerializedName("Allocation")
    private LeaseAllocationTypeEnum leaseAllocationType;

    // Both timing fields are primitive ints, so a missing key reads as 0; no unit or conversion is
    // applied here.
    @Expose
    @SerializedName("ExpireTime")
    private int expireTime;

    @Expose
    @SerializedName("Gateway")
    private String gateway;

    @Expose
    @SerializedName("Ip")
    private String ip;

    @Expose
    @SerializedName("LeaseTime")
    private int leaseTime;

    @Expose
    @SerializedName("Mac")
    private String mac;

    @Expose
    @SerializedName("Pool")
    private String pool;

    public LeaseAllocationTypeEnum getAllocation() {
        return leaseAllocationType;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public int getLeaseTime() {
        return leaseTime;
    }

    public String getMac() {
        return mac;
    }

    public String getPool() {
        return pool;
    }

    public void setAllocation(LeaseAllocationTypeEnum leaseAllocationType) {
        this.leaseAllocationType = leaseAllocationType;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLeaseTime(int leaseTime) {
        this.leaseTime = leaseTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

}
