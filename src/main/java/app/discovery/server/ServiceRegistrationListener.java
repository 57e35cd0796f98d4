/*
 * Receives NsdManager registration callbacks for a network service and only writes debug log
 * lines, tagged with the class's simple name. There is one line each for registration failure,
 * successful registration, unregistration and unregistration failure. Each callback first rejects
 * a null service info through Intrinsics. Error codes are not logged.
 */
package app.discovery.server;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {

  @Override
  public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    Intrinsics.checkParameterIsNotNull(serviceInfo, "serviceInfo");
    Log.d(ServiceRegistrationListener.class.getSimpleName(), "Failed to register service");
  }

  @Override
  public void onServiceRegistered(NsdServiceInfo serviceInfo) {
    Intrinsics.checkParameterIsNotNull(serviceInfo, "NsdServiceInfo");
    // The platform may rename a service to resolve a name conflict, so the name reported here can
    // differ from the one requested.
    String serviceName = serviceInfo.getServiceName();
    Log.d(ServiceRegistrationListener.class.getSimpleName(),
        "Registered service. Actual name used: " + serviceName);
  }

  @Override
  public void onServiceUnregistered(NsdServiceInfo arg0) {
    Intrinsics.checkParameterIsNotNull(arg0, "arg0");
    Log.d(ServiceRegistrationListener.class.getSimpleName(), "Unregistered service");
  }

  @Override
  public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    Intrinsics.checkParameterIsNotNull(serviceInfo, "serviceInfo");
    Log.d(ServiceRegistrationListener.class.getSimpleName(), "Service unregistration failed");
  }
}
