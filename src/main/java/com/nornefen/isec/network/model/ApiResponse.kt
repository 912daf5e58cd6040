/*
 * Wraps a call's outcome in one of three cases: a success with data, an HTTP error with its code
 * and parsed error body, or a thrown exception. errorCode gives a display string for the two
 * failure cases and stays empty for Success.
 */
package com.nornefen.isec.network.model

import com.nornefen.isec.network.model.response.ErrorModelResponse

sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>() {
    }

    data class Error(
        val code: Int,
        val error:ErrorModelResponse?,
        val message: String?,
    ) : ApiResponse<Nothing>() {
        /**
         * Built on each read. A null error body prints as the text null, so code 401 with no error
         * body or message yields null, 401 and IS NULL ERROR on three lines.
         */
        override val errorCode: String
            get() = "${error?.reason}\n$code\n${returnErrorCode(message)}"

        private fun returnErrorCode(message: String?): String {
            if (message == null) return "IS NULL ERROR "
            return message.replace("backend.example", "")
        }
    }

    data class Failure(val exception: Throwable) : ApiResponse<Nothing>() {
        /**
         * Falls back to the exception's class name when it has no message.
         */
        override val errorCode: String
            get() = exception.message?.replace("backend.example", "")
                ?: exception::class.java.simpleName.replace("backend.example", "")
    }

    open val errorCode = ""
}
