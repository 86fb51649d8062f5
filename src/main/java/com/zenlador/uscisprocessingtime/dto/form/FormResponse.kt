package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both data and message are nullable, so check data before reading forms.
 */
data class FormResponse(
    @b_2("data") val data: FormData?,
    @b_2("message") val message: String?
)
