/*
 * Gson wrapper whose "forms" key holds another object with the list.
 */
package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName

data class FormData(
    @SerializedName("forms") val forms: FormArray?
)
