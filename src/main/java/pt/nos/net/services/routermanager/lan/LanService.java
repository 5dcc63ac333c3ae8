package pt.nos.net.services.routermanager.lan;

import e.b.f;
import e.b.r;
import e.b.s;
import e.b_2;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.LanInterface;

/**
 * LAN interface listing for one router.
 */
public interface LanService {

    /**
     * expand is passed straight into the query; null leaves it out of the request.
     */
    @f(a = "device/{mac}/lans")
    b_2<List<LanInterface>> getLans(@r(a = "mac") String id,
                                                          @s(a = "expand") String expand);

}
