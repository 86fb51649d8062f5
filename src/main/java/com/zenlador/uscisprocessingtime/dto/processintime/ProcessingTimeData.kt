package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName as b_2

/**
 * processionTime is non-null here, but the enclosing response's data may be null.
 */
data class ProcessingTimeData(
    @b_2("processing_time")
    val processionTime: ProcessingTime
)
