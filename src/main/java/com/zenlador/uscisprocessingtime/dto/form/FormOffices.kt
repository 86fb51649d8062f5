package com.zenlador.uscisprocessingtime.dto.form

import com.zenlador.uscisprocessingtime.dto.office.Office

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs one form name with its offices; either may be null.
 */
data class FormOffices(
    @b_2("form_name") val formName: String?,
    @b_2("offices") val offices: List<Office>?
)
