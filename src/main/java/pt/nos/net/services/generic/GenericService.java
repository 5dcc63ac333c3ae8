/*
 * Retrofit endpoints for the bootstrap document, token info and welcome messages; each returns an
 * unsent Call.
 */
package pt.nos.net.services.generic;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;
import retrofit2.Call;

import java.util.List;

import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.TokenInfoResponse;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;

public interface GenericService {

    /**
     * encoded = true keeps slashes in the path unescaped, so it can span several segments.
     */
    @GET("{bootstrapurl}")
    Call<Bootstrap> getBootstrap(@Path(value = "bootstrapurl", encoded = true) String bootstrapurl);

    @GET
    Call<TokenInfoResponse> getTokenInfoResponse(@Url String url);

    @GET
    Call<List<WelcomeScreenMessage>> getWelcomeScreenMessages(@Url String url);
}
