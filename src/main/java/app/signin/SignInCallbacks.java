package app.signin;

import android.os.IInterface;

/**
 * The callbacks a sign-in request hands to the remote sign-in service, sent as a binder.
 */
public interface SignInCallbacks extends IInterface {
}
