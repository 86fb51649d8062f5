package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName

/**
 * processingTime is non-null here, but the enclosing response's data may be null.
 */
data class ProcessingTimeData(
    @SerializedName("processing_time")
    val processingTime: ProcessingTime
)
