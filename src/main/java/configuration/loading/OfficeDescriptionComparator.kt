/*
 * Orders offices by description, with compareValues placing a null first.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.office.Office

class OfficeDescriptionComparator : Comparator<Office> {
    override fun compare(o1: Office, o2: Office): Int = compareValues(o1.description, o2.description)
}
