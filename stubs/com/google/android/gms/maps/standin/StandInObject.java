// Stand-in for the Google Maps renderer (Play services), which can't run here: the base of the
// stand-in's delegates. Each is a local Binder that answers to its interface descriptor, so the
// SDK's wrappers and the app's listener binders can pass it through a Parcel as the real
// renderer's objects are passed.
package com.google.android.gms.maps.standin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A delegate object of the stand-in renderer, reachable through its binder.
 */
abstract class StandInObject extends Binder implements IInterface {

    StandInObject(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
