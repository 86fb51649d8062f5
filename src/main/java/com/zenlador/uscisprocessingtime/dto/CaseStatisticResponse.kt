/*
 * Carries one statistic: a percentage tied to a bucket, a form and a status.
 */
package com.zenlador.uscisprocessingtime.dto

data class CaseStatisticResponse(val bucket: String,
                                 val form: String,
                                 val status: String,
                                 val percentage: Double)
