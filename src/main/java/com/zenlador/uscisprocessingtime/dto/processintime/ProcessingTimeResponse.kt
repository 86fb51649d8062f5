package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName as b_2

/**
 * data may be null, while message is declared non-null. Check data before use.
 */
data class ProcessingTimeResponse(
    @b_2("data")
    val data: ProcessingTimeData?,
    @b_2("message")
    val message: String
)
