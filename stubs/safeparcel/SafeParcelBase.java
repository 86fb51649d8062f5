// Stands in for Play services' AbstractSafeParcelable (its safe-parcel base class), handing on to it.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelBase extends AbstractSafeParcelable {
}
