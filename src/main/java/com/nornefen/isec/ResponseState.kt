/*
 * Models a request's state: none, loading, success, or an error with a message and an optional
 * code.
 */
package com.nornefen.isec

sealed class ResponseState {
    object None : ResponseState()
    object Loading : ResponseState()
    object Success : ResponseState()
    data class Error(val messageError: String, val codeError: String? = null) : ResponseState()
    fun isSuccess() = this is Success
}
