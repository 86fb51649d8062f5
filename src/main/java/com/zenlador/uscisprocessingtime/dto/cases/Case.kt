/*
 * Groups a case number and form with its list of status changes.
 */
package com.zenlador.uscisprocessingtime.dto.cases

data class Case(val caseNumber: String,
                val form: String,
                val statusHistory: List<StatusHistory>)
