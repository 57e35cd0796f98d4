/*
 * Wraps a SocketFactory so that each client socket it creates is passed to TrafficStats.tagSocket
 * before being returned. The same object also serves NanoHTTPD as its server socket factory. Every
 * createSocket overload checks its non-null arguments, delegates, rejects a null result and then
 * tags the socket. create, used for server sockets, returns a plain new ServerSocket that is
 * neither delegated nor tagged.
 */
package app.discovery.server;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;

import fi.iki.elonen.NanoHTTPD;

/**
 * SocketFactory implementation that wraps another factory and tags every Socket it creates
 * with {@link TrafficStats#tagSocket(Socket)}
 */
public final class TaggingSocketFactory extends SocketFactory implements NanoHTTPD.ServerSocketFactory {

  public final SocketFactory delegate;

  /**
   * @param delegate the SocketFactory to wrap; replaced by {@link SocketFactory#getDefault()}
   * when bit 1 of {@code defaultsMask} is set
   */
  public TaggingSocketFactory(SocketFactory delegate, int defaultsMask) {
    // Only the lowest bit is tested: a mask of 1 or 3 uses the default factory and ignores the
    // argument, while 0 or 2 keeps the argument.
    if ((defaultsMask & 1) != 0) {
      delegate = SocketFactory.getDefault();
      Intrinsics.checkExpressionValueIsNotNull(delegate, "getDefault()");
    }
    // This check runs after the substitution, so a null delegate is rejected only when the mask
    // does not supply the default.
    Intrinsics.checkParameterIsNotNull(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public Socket createSocket() throws IOException {
    Socket socket = delegate.createSocket();
    Intrinsics.checkExpressionValueIsNotNull(socket, "socket");
    // tagSocket applies the calling thread's current traffic stats tag to the socket, so its data
    // use is counted under that tag.
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    Intrinsics.checkParameterIsNotNull(host, "host");
    Socket socket = delegate.createSocket(host, port);
    Intrinsics.checkExpressionValueIsNotNull(socket, "socket");
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public ServerSocket create() throws IOException {
    // Returned unbound, straight from ServerSocket, without the delegate or a traffic tag.
    return new ServerSocket();
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
      throws IOException {

    Intrinsics.checkParameterIsNotNull(host, "host");
    // The localHost argument is checked under the name localAddress, so a failure message reports
    // that name.
    Intrinsics.checkParameterIsNotNull(localHost, "localAddress");
    Socket socket = delegate.createSocket(host, port, localHost, localPort);
    Intrinsics.checkExpressionValueIsNotNull(socket, "socket");
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    Intrinsics.checkParameterIsNotNull(host, "host");
    Socket socket = delegate.createSocket(host, port);
    Intrinsics.checkExpressionValueIsNotNull(socket, "socket");
    TrafficStats.tagSocket(socket);
    return socket;
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {

    Intrinsics.checkParameterIsNotNull(address, "host");
    Intrinsics.checkParameterIsNotNull(localAddress, "localAddress");
    Socket socket = delegate.createSocket(address, port, localAddress, localPort);
    Intrinsics.checkExpressionValueIsNotNull(socket, "socket");
    TrafficStats.tagSocket(socket);
    return socket;
  }
}
