/*
 * Wraps another SSL socket factory so that every socket it makes is limited to TLS 1.2. Each
 * createSocket overload passes its arguments straight to the delegate and runs the result through
 * enableTls before returning it. Cipher-suite queries are forwarded unchanged, so only the
 * protocol list differs from the delegate.
 */
package com.qualedor.datahelper.backend.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * This is the only protocol left enabled, so a peer that cannot negotiate TLS 1.2 fails the
     * handshake.
     */
    private static final String[] TLS_PROTOCOLS= { "TLSv1.2" };

    /**
     * Does all the real socket creation, and is set once in the constructor.
     */
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate=delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return(delegate.getDefaultCipherSuites());
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return(delegate.getSupportedCipherSuites());
    }
    
    @Override
    public Socket createSocket(Socket s, String host, int port,
                               boolean autoClose) throws IOException {
        // This layers TLS over a socket that is already connected; autoClose decides whether
        // closing the result also closes s.
        return(enableTls(delegate.createSocket(s, host, port, autoClose)));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return(enableTls(delegate.createSocket(host, port)));
    }

    @Override
    public Socket createSocket(String host, int port,
                               InetAddress localHost,
                               int localPort) throws IOException {
        return(enableTls(delegate.createSocket(host, port, localHost, localPort)));
    }

    @Override
    public Socket createSocket(InetAddress host,
                               int port) throws IOException {
        return(enableTls(delegate.createSocket(host, port)));
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress,
                               int localPort) throws IOException {
        return(enableTls(delegate.createSocket(address, port,
                localAddress, localPort)));
    }

    /**
     * Sockets that are not SSLSocket instances are returned untouched, so the protocol limit
     * applies only where TLS is in use.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(TLS_PROTOCOLS);
        }

        return(socket);
    }
}
