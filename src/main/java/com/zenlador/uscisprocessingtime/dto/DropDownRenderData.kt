/*
 * Pairs an AutoCompleteTextView with its values and an index to select, the first by default.
 */
package com.zenlador.uscisprocessingtime.dto

import android.widget.AutoCompleteTextView

data class DropDownRenderData(
                                  val control : AutoCompleteTextView,
                                  val data: List<Any?>,
                                  val itemToSelect: Int = 0
)
