/*
 * Every createSocket overload asks the wrapped factory for a socket and passes it through patch
 * before returning it, so no socket from this factory leaves with its default protocol list. The
 * cipher suite queries go straight to the wrapped factory. The factory keeps no state beyond the
 * wrapped factory, which is fixed at construction.
 */
package pt.nos.nosauth;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables TLSv1.2 on every socket made by the wrapped factory. Devices below
 * Lollipop support TLSv1.2 but do not enable it by default.
 */
public class SSLSocketFactoryEx extends SSLSocketFactory {

	/**
	 * setEnabledProtocols replaces the whole list, so TLSv1 and TLSv1.1 end up switched off as
	 * well, not only TLSv1.2 switched on.
	 */
	private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

	private final SSLSocketFactory delegate;

	public SSLSocketFactoryEx(SSLSocketFactory base) {
		this.delegate = base;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket() throws IOException {
		// This socket is not yet connected. It is patched now, so the handshake that follows a
		// later connect already offers only TLSv1.2.
		return patch(delegate.createSocket());
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// This is the layered case, a TLS socket opened over an already connected socket s. It is
		// patched the same way.
		return patch(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return patch(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return patch(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return patch(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return patch(delegate.createSocket(address, port, localAddress, localPort));
	}

	/**
	 * Sockets that are not SSLSockets are returned unchanged.
	 */
	private Socket patch(Socket s) {
		if (s instanceof SSLSocket) {
			((SSLSocket) s).setEnabledProtocols(TLS_V12_ONLY);
		}
		return s;
	}
}
