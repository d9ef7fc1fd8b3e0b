package app.camera;

import android.os.Parcel;
import android.os.RemoteException;

import u2.d_2;

public abstract class OnCameraMoveListenerStub extends d_2 implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override // u2.d_2
    protected final boolean q(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is dispatched; returning false for any other code leaves it
        // unhandled here.
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
