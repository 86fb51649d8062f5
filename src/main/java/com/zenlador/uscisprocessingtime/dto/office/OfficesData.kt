/*
 * Gson wrapper for the form_offices object that pairs one form with its offices.
 */
package com.zenlador.uscisprocessingtime.dto.office

import com.zenlador.uscisprocessingtime.dto.form.FormOffices

import com.google.gson.annotations.SerializedName

data class OfficesData(
    @SerializedName("form_offices") val formOffices: FormOffices?
)
