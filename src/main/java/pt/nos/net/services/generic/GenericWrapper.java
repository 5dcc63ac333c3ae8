package pt.nos.net.services.generic;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.b.a_2;
import d.w;

import e.d_2;
import e.m;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;
import pt.nos.net.utils.Constants;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.network.OkHttpUtils;

/**
 * Builds the HTTP stack once per instance. Callers receive their results through the callback
 * passed to each method.
 */
public class GenericWrapper {

    private final GenericService apiService;

    public GenericWrapper() {
        Gson gson = new GsonBuilder().create();

        a_2 logging = new a_2();

        // Body-level logging is switched on only when Constants.HTTP_REQUEST_DEBUG is set.
        // Otherwise the interceptor stays at its default level.
        if (Constants.HTTP_REQUEST_DEBUG) {
            logging.a(a_2.a_3.BODY);
        }

        // All three timeouts are 60000 ms, which is 60 seconds each.
        w okHttpClient = new w.a_2()
                .a(60000L, TimeUnit.MILLISECONDS)
                .b(60000L, TimeUnit.MILLISECONDS)
                .c(60000L, TimeUnit.MILLISECONDS)
                .a(logging)
                .a();

        // Devices below API 21 get the client replaced through OkHttpUtils. The wrapped client,
        // not the original, is the one handed to the builder below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            okHttpClient = OkHttpUtils.addHttpTls12ToClient(okHttpClient);
        }

        // Relative paths resolve against Constants.BOOTSTRAP_BASE_URL, and responses are parsed
        // with the Gson instance above.
        m retrofit = new m.a_2()
                .a(Constants.BOOTSTRAP_BASE_URL)
                .a(e.a.a.a_2.a(gson))
                .a(okHttpClient)
                .a();

        this.apiService = retrofit.a(GenericService.class);
    }

    /**
     * The request path sent is Constants.BOOTSTRAP_PATH_URL, and bootstrapUrl only appears in the
     * debug log line.
     */
    public void getBootstrap(String bootstrapUrl, d_2<Bootstrap> callback) {
        Log.d("OkHttp", "BOOTSTRAP_URL = " + bootstrapUrl);

        this.apiService.getBootstrap(Constants.BOOTSTRAP_PATH_URL).a(callback);
    }

    public void getWelcomeScreenMessages(String url, d_2<List<WelcomeScreenMessage>> callback) {
        this.apiService.getWelcomeScreenMessages(url).a(callback);
    }

}
