package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResponse;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResolutionResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResolutionResponse> CREATOR = new ResolutionResponseCreator();

    public final int versionCode;

    public final ConnectionResult credential;

    public final AccountResponse sessionInfo;

    public ResolutionResponse(final int versionCode, final ConnectionResult credential, final AccountResponse sessionInfo) {
        this.versionCode = versionCode;
        this.credential = credential;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start must be handed back to finishObject to close this object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // header: field id 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        // credential is field 2 and sessionInfo is field 3. ResolutionResponseCreator matches
        // fields by these ids.
        SafeParcelWriter.writeParcelable(parcel, 2, this.credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.sessionInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
