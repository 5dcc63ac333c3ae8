package pt.nos.net.utils.network;

import javax.net.ssl.SSLSocketFactory;

import pt.nos.nosauth.SSLSocketFactoryEx;

/**
 * TLSv1.2 socket factory for the OkHttp clients. It is the same factory NOSAuth uses for its own
 * connections, under the name the network code knows.
 */
public class Tls12SocketFactory extends SSLSocketFactoryEx {

    /**
     * base is the factory that makes the sockets. Every socket it returns is limited to TLSv1.2.
     */
    public Tls12SocketFactory(SSLSocketFactory base) {
        super(base);
    }
}
