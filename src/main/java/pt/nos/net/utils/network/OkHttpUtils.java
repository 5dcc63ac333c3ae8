/*
 * Adapts an OkHttp client so that devices below Android 5.0 (API 21) use TLS 1.2. On newer devices
 * the same client is returned untouched; on older ones a rebuilt copy is returned.
 */
package pt.nos.net.utils.network;

import android.os.Build;

import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import javax.net.ssl.SSLContext;

/**
 * Network Utils
 *
 */
public class OkHttpUtils {

    public static OkHttpClient addHttpTls12ToClient(OkHttpClient client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SSLContext sc = null;
            try {
                sc = SSLContext.getInstance("TLSv1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
                sc.init(null, null, null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            // Keeps the MODERN_TLS cipher suites but allows only TLS 1.2 as the protocol.
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
            client = client.newBuilder()
                    .sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()))
                    .connectionSpecs(Collections.singletonList(cs))
                    .build();

        }
        return client;

    }


}
