/*
 * Holds a version code, a ConnectionResult and an AccountResponse, and writes them as one
 * SafeParcelable object with field ids 1 to 3. CREATOR hands reading to ResolutionResponseCreator,
 * which rebuilds an instance from those same ids.
 */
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

    public final ConnectionResult connectionResult;

    public final AccountResponse accountResponse;

    public ResolutionResponse(final int versionCode, final ConnectionResult connectionResult, final AccountResponse accountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start must be handed back to finishObjectHeader to close this object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // header: field id 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        // connectionResult is field 2 and accountResponse is field 3. ResolutionResponseCreator matches
        // fields by these ids.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        // With false as the last argument, a null value is left out of the parcel, so the reader
        // keeps its null default for that field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.accountResponse, flags, false);
        // Backfills the object's total size at start, which is what lets the reader's
        // validateObjectHeader find where this object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
