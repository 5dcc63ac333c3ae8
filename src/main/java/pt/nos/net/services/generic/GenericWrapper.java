/*
 * Builds one Retrofit client over GenericService, with Gson decoding and shared timeouts, and
 * offers asynchronous calls for the bootstrap document and the welcome messages. The constructor
 * sets up logging, timeouts and the older-device client handling once. Each public method then
 * only builds a Call and enqueues it, so the result or failure reaches the supplied Callback
 * asynchronously.
 */
package pt.nos.net.services.generic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;
import pt.nos.net.utils.Constants;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.network.OkHttpUtils;

public class GenericWrapper {

    private final GenericService apiService;

    public GenericWrapper() {
        Gson gson = new GsonBuilder().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Without this the interceptor keeps its default level, which logs nothing; BODY logs
        // headers and bodies.
        if (Constants.HTTP_REQUEST_DEBUG) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        // The same timeout applies separately to connecting, reading and writing.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Constants.SERVICE_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(Constants.SERVICE_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(Constants.SERVICE_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(logging)
                .build();

        // Only devices below Lollipop pass through OkHttpUtils.addHttpTls12ToClient, whose
        // returned client is the one used from here on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            okHttpClient = OkHttpUtils.addHttpTls12ToClient(okHttpClient);
        }

        // Retrofit requires a base URL even though the @Url calls ignore it; the bootstrap path
        // resolves against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BOOTSTRAP_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        this.apiService = retrofit.create(GenericService.class);
    }

    /**
     * The request goes to bootstrapUrl followed by Constants.BOOTSTRAP_PATH_URL, so bootstrapUrl
     * ends with a slash.
     */
    public void getBootstrap(String bootstrapUrl, Callback<Bootstrap> callback) {
        Log.d("OkHttp", "BOOTSTRAP_URL = " + bootstrapUrl);

        this.apiService.getBootstrap(bootstrapUrl + Constants.BOOTSTRAP_PATH_URL).enqueue(callback);
    }

    public void getWelcomeScreenMessages(String url, Callback<List<WelcomeScreenMessage>> callback) {
        this.apiService.getWelcomeScreenMessages(url).enqueue(callback);
    }

}
