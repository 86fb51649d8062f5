/*
 * Holds one form's processing-time record as parsed by Gson, mapping snake_case JSON keys onto
 * English and Spanish info, notes and pilot text, an office code, time ranges and subtypes.
 */
package com.zenlador.uscisprocessingtime.dto.processintime

import com.google.gson.annotations.SerializedName

/**
 * Only subtypes is declared non-null; callers must null-check every other property.
 */
data class ProcessingTime(
    @SerializedName("form_info_en")
    val formInfoEn: String?,
    @SerializedName("form_info_es")
    val formInfoEs: String?,
    @SerializedName("form_name")
    val formName: String?,
    @SerializedName("form_note_en")
    val formNoteEn: String?,
    @SerializedName("form_note_es")
    val formNoteEs: String?,
    @SerializedName("office_code")
    val officeCode: String?,
    @SerializedName("range")
    val range: List<ProcessingTimeRange>?,
    @SerializedName("subtypes")
    val subtypes: List<ProcessingTimeSubtype>,
    @SerializedName("pilot_content_en")
    val pilotContentEn: String?,
    @SerializedName("pilot_content_es")
    val pilotContentEs: String?,
    @SerializedName("pilot_form")
    val pilotForm: Boolean?
)
