package pt.nos.net.services.routermanager.hostSettings;

import com.google.gson.JsonElement;

import e.b.a_2;
import e.b.f;
import e.b.o;
import e.b.r;
import e.b.s;
import e.b_2;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

/**
 * Endpoints for a host connected to the router identified by the mac path segment; the host is
 * selected by any mix of hostMac, hostName and hostIp query values.
 */
public interface HostSettingsService {

    @f(a = "device/{mac}/host")
    b_2<ConnectedHost> getHostDetail(@r(a = "mac") String mac,
                            @s(a = "hostMac") String hostMac,
                            @s(a = "hostName") String hostName,
                            @s(a = "hostIp") String hostIp);

    @f(a = "device/{mac}/hosts")
    b_2<List<ConnectedHost>> getHosts(@r(a = "mac") String mac,
                                                        @s(a = "hostMac") String hostMac,
                                                        @s(a = "hostName") String hostName,
                                                        @s(a = "hostIp") String hostIp);

    /**
     * Writes host details with the same selectors as the read; the JSON body is passed through
     * unchanged.
     */
    @o(a = "device/{mac}/host")
    b_2<ConnectedHost> putHostDetail(@r(a = "mac") String mac,
                                     @s(a = "hostMac") String hostMac,
                                     @s(a = "hostName") String hostName,
                                     @s(a = "hostIp") String hostIp,
                                     @a_2 JsonElement newData);
}
