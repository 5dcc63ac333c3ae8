package pt.nos.net.services.routermanager.acl;

import e.b.a_2;
import e.b.b_2;
import e.b.f;
import e.b.o;
import e.b.r;
import e.b.s;

import java.util.List;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;

/**
 * Endpoints are paths relative to the base URL of the retrofit instance, with the device mac
 * filling the path.
 */
public interface AclService {
    /**
     * Delete and fetch by id share the collection path and pass the rule id as the aclId query
     * value, not as a path segment.
     */
    @b_2(a = "device/{mac}/acl")
    e.b_2<Void> deleteAclSchedulerRuleById(@r(a = "mac") String mac, @s(a = "aclId") String aclId);

    @f(a = "device/{mac}/acl")
    e.b_2<AccessControlSchedulerEvent> getAclSchedulerRuleById(@r(a = "mac") String mac, @s(a = "aclId") String aclId);

    @f(a = "device/{mac}/acl")
    e.b_2<List<AccessControlSchedulerEvent>> getAclSchedulerRules(@r(a = "mac") String mac);

    /**
     * Same path as the unfiltered list; only the type query value narrows the result.
     */
    @f(a = "device/{mac}/acl")
    e.b_2<List<AccessControlSchedulerEvent>> getAclSchedulerRulesByType(@r(a = "mac") String mac, @s(a = "type") String type);

    @f(a = "device/{mac}/acl/GreenWifi")
    e.b_2<WifiSchedulerEvent> getGreenWifiAcl(@r(a = "mac") String mac);

    @f(a = "device/{mac}/acl/GuestWifi")
    e.b_2<WifiSchedulerEvent> getGuestWifiAcl(@r(a = "mac") String mac);

    /**
     * Green and Guest wifi schedules each have their own fixed path segment, so the two never
     * overwrite each other.
     */
    @o(a = "device/{mac}/acl/GreenWifi")
    e.b_2<Void> setGreenWifiAcl(@r(a = "mac") String mac, @a_2 WifiSchedulerEvent wifiSchedulerEvent);

    @o(a = "device/{mac}/acl/GuestWifi")
    e.b_2<Void> setGuestWifiAcl(@r(a = "mac") String mac, @a_2 WifiSchedulerEvent wifiSchedulerEvent);

    @o(a = "device/{mac}/acl")
    e.b_2<Void> updateAclSchedulerRuleById(@r(a = "mac") String mac, @s(a = "aclId") String aclId, @a_2 AccessControlSchedulerEvent accessControlSchedulerEvent);
}
