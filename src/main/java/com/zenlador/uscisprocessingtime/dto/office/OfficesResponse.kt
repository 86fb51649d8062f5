/*
 * Top-level Gson shape of the offices reply, holding only the nullable data wrapper.
 */
package com.zenlador.uscisprocessingtime.dto.office

import com.google.gson.annotations.SerializedName

data class OfficesResponse(
    @SerializedName("data") val data: OfficesData?
)
