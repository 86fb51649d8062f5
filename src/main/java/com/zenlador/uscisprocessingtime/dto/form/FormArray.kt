package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null list and an empty list both mean there are no forms.
 */
data class FormArray(
    @b_2("forms") val forms: List<Form>?
)
