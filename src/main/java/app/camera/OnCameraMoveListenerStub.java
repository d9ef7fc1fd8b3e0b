/*
 * Receives remote camera-move callbacks. dispatchTransaction answers only transaction code 1, by
 * calling the subclass's onCameraMove() and writing a no-exception reply; any other code returns
 * false, so it counts as unhandled.
 */
package app.camera;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnCameraMoveListenerStub extends zzb implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
