/*
 * Gson wrapper for the nullable list under the "forms" key.
 */
package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName

data class FormArray(
    @SerializedName("forms") val forms: List<Form>?
)
