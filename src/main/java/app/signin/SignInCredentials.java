/*
 * Carries the scopes granted by a sign-in and the account name as a SafeParcelable Result, written
 * as fields 1 and 2 for SignInCredentialsCreator to read back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInCredentials extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<SignInCredentials> CREATOR = new SignInCredentialsCreator();
    public final List<String> grantedScopes;
    public final String accountName;

    public SignInCredentials(List<String> grantedScopes, String accountName) {
        this.grantedScopes = grantedScopes;
        this.accountName = accountName;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on accountName: a non-null name means success and a null one means
        // canceled, whatever grantedScopes holds.
        if (accountName != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false passed, a null list or name is omitted from the parcel, and the creator then
        // leaves that field null.
        SafeParcelWriter.writeStringList(parcel, 1, grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 2, accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
    
}
