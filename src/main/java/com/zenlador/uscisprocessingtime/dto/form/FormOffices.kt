/*
 * Pairs a form name with the offices listed for it, as parsed by Gson. Either field may be null.
 */
package com.zenlador.uscisprocessingtime.dto.form

import com.zenlador.uscisprocessingtime.dto.office.Office

import com.google.gson.annotations.SerializedName

data class FormOffices(
    @SerializedName("form_name") val formName: String?,
    @SerializedName("offices") val offices: List<Office>?
)
