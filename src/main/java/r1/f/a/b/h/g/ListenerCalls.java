package r1.f.a.b.h.g;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends one call to a listener binder as the map renderer sends it: the interface token, the
 * arguments, then the transaction. The listener stubs of this package read the arguments back in
 * their dispatchTransaction.
 */
final class ListenerCalls {

    /** Writes the call's arguments into the request. */
    interface Arguments {
        void write(Parcel data);
    }

    private ListenerCalls() {
    }

    /**
     * Runs transaction {@code code} on the binder and returns the first int of the reply, or 0
     * when the reply holds nothing after its header.
     */
    static int call(IBinder binder, String descriptor, int code, Arguments arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            arguments.write(data);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.dataAvail() > 0 ? reply.readInt() : 0;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
