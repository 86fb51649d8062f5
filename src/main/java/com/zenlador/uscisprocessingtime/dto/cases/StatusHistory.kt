/*
 * Records one status and the date the case changed to it.
 */
package com.zenlador.uscisprocessingtime.dto.cases

data class StatusHistory(val changeDate: String,
                         val status: String)
