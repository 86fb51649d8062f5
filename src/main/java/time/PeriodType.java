package time;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * PeriodType defines a named set of duration fields used to divide up a period.
 * <p>
 * Two period types are equal when they hold the same duration fields.
 */
public class PeriodType
    implements Serializable {

    /** Map created when the class loads; never filled. */
    private static final HashMap<String, PeriodType> cMap = new HashMap<String, PeriodType>(32);

    /** The cached days-only period type. */
    public static PeriodType cachedDays;

    /**
     * Gets a PeriodType consisting of the days field only.
     * <p>
     * The type is created on first use and cached afterwards.
     *
     * @return the period type
     */
    public static PeriodType days() {
        // Creation is not synchronized, so concurrent first calls may each build an instance. This
        // is harmless because equals compares only the field arrays.
        PeriodType type = cachedDays;
        if (type == null) {
            type = new PeriodType(
                "Days",
                new DurationFieldType[] {
                    DurationFieldType.DAYS
                },
                new int[] {
                    -1, -1, -1, 0,
                    -1, -1, -1, -1
                }
            );
            cachedDays = type;
        }
        return type;
    }

    /** The duration field types of this period type. */
    public final DurationFieldType[] fieldTypes;
    /** The name of this period type. */
    public final String name;

    /**
     * Constructor.
     *
     * @param name  the name of the type
     * @param durationFields  the duration field types
     * @param indices  the field indices, not stored
     */
    public PeriodType(String name, DurationFieldType[] durationFields, int[] indices) {
        this.name = name;
        // The array is stored as given, not copied, so later changes by the caller show through
        // this public field.
        this.fieldTypes = durationFields;
    }

    /**
     * Equals method compares the array of fields.
     *
     * @param periodType  the object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object periodType) {
        if (this == periodType) {
            return true;
        }
        if (periodType instanceof PeriodType == false) {
            return false;
        }
        PeriodType other = (PeriodType) periodType;
        // The name is ignored, and the fields must match in the same order.
        return Arrays.equals(fieldTypes, other.fieldTypes);
    }

    /**
     * Hashcode returns the sum of the hash codes of the field types.
     *
     * @return a suitable hashcode
     */
    @Override
    public int hashCode() {
        // The sum ignores field order. Since equal arrays always give equal sums, the result stays
        // consistent with equals. Overflow simply wraps.
        int result = 0;
        for (int i = 0; i < fieldTypes.length; i++) {
            result += fieldTypes[i].hashCode();
        }
        return result;
    }

    /**
     * toString returns the name of the type.
     *
     * @return the name of the period type
     */
    @Override
    public String toString() {
        return "PeriodType[" + name + "]";
    }

}
