package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName as b_2

/**
 * Adds a second "forms" level, so the list is reached as forms.forms.
 */
data class FormData(
    @b_2("forms") val forms: FormArray?
)
