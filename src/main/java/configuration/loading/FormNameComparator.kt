/*
 * Orders forms by their names, compared with compareValues.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.form.Form

class FormNameComparator : Comparator<Form> {
    override fun compare(o1: Form, o2: Form): Int =  compareValues(o1.name, o2.name)
}
