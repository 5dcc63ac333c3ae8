package pt.nos.net.services.routermanager.services;

import e.b.f;
import e.b.r;
import e.b_2;

import java.util.List;

import pt.nos.net.model.routermanager.services.VoipService;

/**
 * VoIP services of one router.
 */
public interface ServicesService {

    /**
     * Returns a list, one entry per service.
     */
    @f(a = "device/{mac}/voip")
    b_2<List<VoipService>> getVoip(@r(a = "mac") String id);

}
