/*
 * Orders enriched subtypes by English description; compareValues puts a null description before
 * any text.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched

class FormSubtypeDescriptionComparator : Comparator<FormSubtypeEnriched> {
    override fun compare(o1: FormSubtypeEnriched, o2: FormSubtypeEnriched): Int =
        compareValues(o1.formTypeDescriptionEn, o2.formTypeDescriptionEn)
}
