// Stands in for Play services' base binder proxy: the remote binder and its interface descriptor.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BaseBinderProxy implements IInterface {
    protected final IBinder remote;
    protected final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
