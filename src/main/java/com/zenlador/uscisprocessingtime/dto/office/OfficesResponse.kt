package com.zenlador.uscisprocessingtime.dto.office

import com.google.gson.annotations.SerializedName as b_2

/**
 * Offices are reached as data.formOffices.offices, and any step may be null.
 */
data class OfficesResponse(
    @b_2("data") val data: OfficesData?
)
