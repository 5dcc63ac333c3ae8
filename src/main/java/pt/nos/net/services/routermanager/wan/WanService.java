package pt.nos.net.services.routermanager.wan;

import e.b.f;
import e.b.r;
import e.b.s;
import e.b_2;

import pt.nos.net.model.routermanager.interfaces.WanInterface;

/**
 * One WAN interface of a router.
 */
public interface WanService {

    /**
     * mac in the path selects the router and id in the query selects the interface.
     */
    @f(a = "device/{mac}/wan")
    b_2<WanInterface> getWanById(@r(a = "mac") String mac, @s(a = "id") String id);

}
