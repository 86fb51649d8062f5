/*
 * Sends sign-in requests to a remote binder service under the interface descriptor given to the
 * base class. Each signIn call is a single blocking transaction.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderProxy;
import binder.BaseBinderStub;

public final class SignInServiceProxy extends BaseBinderProxy {

    public SignInServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        // The token has to come first so the receiving side can check the descriptor before
        // reading arguments.
        parcel.writeInterfaceToken(descriptor);
        // marks the request as present
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((BaseBinderStub) callback);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(12, parcel, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcel.recycle();
            reply.recycle();
        }
    }

}
