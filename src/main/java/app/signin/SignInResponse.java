package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInResponse extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    public final int versionCode;

    public int statusCode = 0;
    public Intent data = null;

    public SignInResponse() {
        // The default instance has version 2, status 0 and null data.
        versionCode = 2;
    }

    public SignInResponse(int incomingVersionCode, int statusCode, Intent data) {
        versionCode = incomingVersionCode;
        this.statusCode = statusCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only statusCode 0 maps to Status.RESULT_SUCCESS, and any other code maps to Status.RESULT_CANCELED.
        if (statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start must be handed back to finishObjectHeader to close this object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // header: field id 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(versionCode);
        // header: field id 2, 4-byte int
        parcel.writeInt(262146);
        parcel.writeInt(statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
