package com.zenlador.uscisprocessingtime.dto.form

import y8.b_2

/**
 * A null list and an empty list both mean there are no forms.
 */
data class FormArray(
    @b_2("forms") val forms: List<Form>?
)
