// Stands in for Play services' ResolveAccountResponse (the account a sign-in resolved): sign-in is not rebuilt, so it
// carries its version code only.
package account;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResponse extends VersionOnlyParcel {

    public static final Parcelable.Creator<AccountResponse> CREATOR = new Parcelable.Creator<AccountResponse>() {
        @Override
        public AccountResponse createFromParcel(Parcel parcel) {
            return new AccountResponse(parcel.readInt());
        }

        @Override
        public AccountResponse[] newArray(int size) {
            return new AccountResponse[size];
        }
    };

    public AccountResponse(int versionCode) {
        super(versionCode);
    }
}
