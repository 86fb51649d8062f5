// Part of the account stand-ins (sign-in is not rebuilt): a parcel that carries its version code only.
package account;

import android.os.Parcel;
import android.os.Parcelable;

abstract class VersionOnlyParcel implements Parcelable {
    public final int versionCode;

    VersionOnlyParcel(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
    }
}
