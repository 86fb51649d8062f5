package com.zenlador.uscisprocessingtime.dto.processintime

import y8.b_2

/**
 * data may be null, while message is declared non-null. Check data before use.
 */
data class ProcessingTimeResponse(
    @b_2("data")
    val data: ProcessingTimeData?,
    @b_2("message")
    val message: String
)
