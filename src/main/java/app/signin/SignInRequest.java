/*
 * Wraps a version code and AccountRequest options for a sign-in call, written as field 1 (a raw
 * int) and field 2 (a parcelable). SignInServiceProxy.signIn puts this encoding into its
 * transaction.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    public final int versionCode;

    public final AccountRequest options;

    public SignInRequest(int incomingVersionCode, AccountRequest options) {
        versionCode = incomingVersionCode;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // begin must be handed back to finishObjectHeader to close this object.
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        // header: field id 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(versionCode);
        // A null options value is omitted rather than written.
        SafeParcelWriter.writeParcelable(parcel, 2, options, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }

}
