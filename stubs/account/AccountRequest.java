// Stands in for Play services' ResolveAccountRequest (the account a sign-in asks for): sign-in is not rebuilt, so it
// carries its version code only.
package account;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountRequest extends VersionOnlyParcel {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new Parcelable.Creator<AccountRequest>() {
        @Override
        public AccountRequest createFromParcel(Parcel parcel) {
            return new AccountRequest(parcel.readInt());
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };

    public AccountRequest(int versionCode) {
        super(versionCode);
    }
}
