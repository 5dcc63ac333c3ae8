package pt.nos.net.services.generic;

import e.b.f;
import e.b.r;
import e.b.v;
import e.b_2;

import java.util.List;

import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.TokenInfoResponse;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;

/**
 * Request declarations for the generic endpoints. Each method returns an unexecuted call that the
 * caller must enqueue or execute itself.
 */
public interface GenericService {

    @f(a = "{bootstrapurl}")
    b_2<Bootstrap> getBootstrap(@r(a = "bootstrapurl", b = true) String bootstrapurl);

    /**
     * The full request URL is supplied at call time, so this call does not depend on the base URL.
     */
    @f
    b_2<TokenInfoResponse> getTokenInfoResponse(@v String url);

    @f
    b_2<List<WelcomeScreenMessage>> getWelcomeScreenMessages(@v String url);
}
