/*
 * Top-level Gson shape of the forms reply: the data wrapper plus a message.
 */
package com.zenlador.uscisprocessingtime.dto.form

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("data") val data: FormData?,
    @SerializedName("message") val message: String?
)
