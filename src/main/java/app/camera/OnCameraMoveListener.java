package app.camera;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told each time the map's camera moves (the maps binder's transaction 1).
 */
public interface OnCameraMoveListener extends IInterface {
    /**
     * Called on every camera move; as a binder call it may throw RemoteException.
     */
    void onCameraMove() throws RemoteException;
}
