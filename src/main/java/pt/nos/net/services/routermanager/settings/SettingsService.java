package pt.nos.net.services.routermanager.settings;

import e.b.f;
import e.b.r;
import e.b.s;
import e.b_2;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.Interface;

/**
 * Interface settings of one router.
 */
public interface SettingsService {

    /**
     * The query key is capitalised, unlike the other keys in these services.
     */
    @f(a = "device/{mac}/settings/interfaces")
    b_2<List<Interface>> getInterfacesByName(@r(a = "mac") String id, @s(a = "InterfaceName") String interfaceName);

}
