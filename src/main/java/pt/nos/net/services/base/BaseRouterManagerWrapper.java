/*
 * Base for the router manager service wrappers: it builds one Retrofit instance per wrapper,
 * configured from the bootstrap entry for "routermanager". Each request passes through a logging
 * interceptor and an interceptor that appends the access token and client id, and a token
 * authenticator is attached to the client. The base also keeps per-wrapper switches that
 * subclasses can consult: a countdown for skipping the cache and a one-shot flag for skipping
 * screen validation. The screen validator and cache orchestrator are set only by the two-argument
 * and three-argument constructors.
 */
package pt.nos.net.services.base;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pt.nos.net.StaticClass;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.utils.Constants;
import pt.nos.net.utils.TokenAuthenticator;
import pt.nos.net.utils.network.OkHttpUtils;

public abstract class BaseRouterManagerWrapper {

    /* Objects */
    protected MemoryCacheOrchestrator cacheOrchestrator;

    protected Retrofit retrofit;

    protected ScreenValidator screenValidator;

    protected Bootstrap mBTS;

    /* Fields */
    private final String SERVICE_NAME = "routermanager";

    protected boolean ignoreScreenValidator;

    /**
     * Number of upcoming cache lookups that should skip the cache; ignoringCache counts it down.
     */
    private int ignoreCacheCount = 0;

    /* Constructors */
    protected BaseRouterManagerWrapper() {
        // Only fields marked @Expose are serialized or deserialized, so model fields without it,
        // like those in VoiceLine, are ignored.
        Gson mGson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // The bootstrap must already be loaded, because the timeouts and base URL below are read
        // from its "routermanager" service entry.
        mBTS = StaticClass.getMyBootstrap();

        TokenAuthenticator mTokenAuthenticator = new TokenAuthenticator();

        //Log
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // Otherwise the interceptor keeps OkHttp's default level, which logs nothing.
        if (Constants.HTTP_REQUEST_DEBUG) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        // Authentication
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mBTS.getService(
                        SERVICE_NAME).getTimeout(), TimeUnit.MILLISECONDS)

                .readTimeout(mBTS.getService(SERVICE_NAME)
                        .getTimeout(), TimeUnit.MILLISECONDS)

                .writeTimeout(mBTS.getService(SERVICE_NAME)
                        .getTimeout(), TimeUnit.MILLISECONDS)

                .addInterceptor(httpLoggingInterceptor)

                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        HttpUrl originalHttpUrl = original.url();

                        // Token and client id are read when each request is sent rather than when
                        // the wrapper is built, so a token refreshed later is used on later
                        // requests.
                        HttpUrl url = originalHttpUrl.newBuilder()
                                .addQueryParameter("access_token", StaticClass.get_access_token())
                                .addQueryParameter("client_id", StaticClass.getMyBootstrap().getAppClientId())
                                .build();

                        // Request customization: add the token and client id query parameters
                        Request.Builder requestBuilder = original.newBuilder()
                                .url(url);

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .authenticator(mTokenAuthenticator);

        OkHttpClient client = builder.build();

        //Handle the TLS 1.2
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            client = OkHttpUtils.addHttpTls12ToClient(client);
        }

        // The base URL comes from the bootstrap service entry, and the converter uses the
        // Expose-only Gson built above.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(StaticClass.getMyBootstrap().getService(SERVICE_NAME).getUrl())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .client(client)
                .build();
    }

    protected BaseRouterManagerWrapper(ScreenValidator screenValidator) {
        // Runs the no-argument constructor first so the Retrofit client exists before the
        // validator is stored.
        this();
        this.screenValidator = screenValidator;
        // Each wrapper built this way gets its own empty cache, while the next constructor lets
        // several wrappers share one.
        cacheOrchestrator = new MemoryCacheOrchestrator();
    }

    protected BaseRouterManagerWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        this();
        this.screenValidator = screenValidator;
        this.cacheOrchestrator = cacheOrchestrator;
    }

    /* Setters and getters */
    protected boolean ignoringCache() {
        // Post-decrement: after ignoreCache(2), three calls return true, true, then false; the
        // count keeps dropping below zero on later calls.
        return ignoreCacheCount-- > 0;
    }

    /**
     * Sets field on to ignore RM cache once.
     */
    public void ignoreCache() {
        ignoreCache(1);
    }

    /**
     * Sets field on to ignore RM cache x times
     * @param callsToIgnore amount of requests to skip cache
     */
    public void ignoreCache(int callsToIgnore) {
        // Replaces any remaining count instead of adding to it.
        ignoreCacheCount = callsToIgnore;
    }

    /**
     * Sets field on, to ignore ScreenValidation on the next request
     */
    public void ignoreScreenValidatorOnce() {
        ignoreScreenValidator = true;
    }
}
