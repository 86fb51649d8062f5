package com.zenlador.uscisprocessingtime.dto.office

import com.zenlador.uscisprocessingtime.dto.form.FormOffices

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single FormOffices rather than a list, and it may be null.
 */
data class OfficesData(
    @b_2("form_offices") val formOffices: FormOffices?
)
