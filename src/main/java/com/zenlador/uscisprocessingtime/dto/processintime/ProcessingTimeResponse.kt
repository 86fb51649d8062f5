/*
 * Wraps an API reply: a message plus data, which may be null.
 */
package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName

data class ProcessingTimeResponse(
    @SerializedName("data")
    val data: ProcessingTimeData?,
    @SerializedName("message")
    val message: String
)
