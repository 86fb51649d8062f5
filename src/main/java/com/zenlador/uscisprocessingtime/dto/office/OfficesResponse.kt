package com.zenlador.uscisprocessingtime.dto.office

import y8.b_2

/**
 * Offices are reached as data.formOffices.offices, and any step may be null.
 */
data class OfficesResponse(
    @b_2("data") val data: OfficesData?
)
