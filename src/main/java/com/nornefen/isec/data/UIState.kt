/*
 * Screen states: loading, success, or an error message with an optional code.
 */
package com.nornefen.isec.data

sealed class UIState {
  data class Error(
    val messageError: String,
    val codeError: String? = null,
  ) : UIState()
  data object Loading : UIState()
  data object Success : UIState()
}
