package pt.nos.net.utils.network;

import android.os.Build;

import d.ae;
import d.k;
import d.w;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import javax.net.ssl.SSLContext;

/**
 * Network Utils
 *
 */
public class OkHttpUtils {

    /**
     * Returns the client unchanged on Lollipop and later; below that it rebuilds the client with a
     * TLSv1.2 socket factory and a single connection spec.
     */
    public static w addHttpTls12ToClient(w client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SSLContext sc = null;
            try {
                // If TLSv1.2 is unavailable, sc stays null and sc.init throws a
                // NullPointerException.
                sc = SSLContext.getInstance("TLSv1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // Null arguments select the default key managers, trust managers and random
                // source.
                sc.init(null, null, null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            k cs = new k.a_2(k.a)
                    .a(ae.TLS_1_2)
                    .a();
            client = client.x()
                    .a(new Tls12SocketFactory(sc.getSocketFactory()))
                    .a(Collections.singletonList(cs))
                    .a();

        }
        return client;

    }


}
