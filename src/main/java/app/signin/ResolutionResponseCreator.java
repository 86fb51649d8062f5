package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountResponse;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolutionResponseCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ResolutionResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is an end position, compared below against dataPosition.
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult credential = null;
        // Fields absent from the parcel keep these defaults: version 0 and null credential and
        // sessionInfo.
        int versionCode = 0;
        AccountResponse sessionInfo = null;
        while (parcel.dataPosition() < parcelSize) {
            int header = parcel.readInt();
            // The field id sits in the header's low 16 bits.
            int fieldId = header & '\uffff';
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are skipped, so extra fields don't stop the known ones from
                        // being read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        sessionInfo = (AccountResponse) SafeParcelReader.createParcelable(parcel, header, AccountResponse.CREATOR);
                    }
                } else {
                    credential = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        return new ResolutionResponse(versionCode, credential, sessionInfo);
    }
    
}
