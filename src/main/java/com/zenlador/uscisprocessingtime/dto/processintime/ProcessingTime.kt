package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except subtypes is nullable, so callers must null-check them. subtypes is declared
 * non-null and may be empty.
 */
data class ProcessingTime(
    @b_2("form_info_en")
    val formInfoEn: String?,
    @b_2("form_info_es")
    val formInfoEs: String?,
    @b_2("form_name")
    val formName: String?,
    @b_2("form_note_en")
    val formNoteEn: String?,
    @b_2("form_note_es")
    val formNoteEs: String?,
    @b_2("office_code")
    val officeCode: String?,
    @b_2("range")
    val range: List<ProcessingTimeRange>?,
    @b_2("subtypes")
    val subtypes: List<ProcessingTimeSubtype>,
    @b_2("pilot_content_en")
    val pilotContentEn: String?,
    @b_2("pilot_content_es")
    val pilotContentEs: String?,
    @b_2("pilot_form")
    val pilotForm: Boolean?
)
