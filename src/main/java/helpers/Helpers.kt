/*
 * Maps HTTP status codes to ErrorCode values, for example 404 to NOT_FOUND and 499 to CANCELLED.
 * Any status not listed, such as 201 or 502, maps to UNKNOWN.
 */
package helpers

import functions.ErrorCode

class Helpers {
    companion object {
        @JvmStatic
        fun codeForStatus(status: Int): ErrorCode = when (status) {
            200 -> ErrorCode.OK
            400 -> ErrorCode.INVALID_ARGUMENT
            401 -> ErrorCode.UNAUTHENTICATED
            403 -> ErrorCode.PERMISSION_DENIED
            404 -> ErrorCode.NOT_FOUND
            409 -> ErrorCode.ABORTED
            429 -> ErrorCode.RESOURCE_EXHAUSTED
            499 -> ErrorCode.CANCELLED
            500 -> ErrorCode.INTERNAL
            501 -> ErrorCode.UNIMPLEMENTED
            503 -> ErrorCode.UNAVAILABLE
            504 -> ErrorCode.DEADLINE_EXCEEDED
            else -> ErrorCode.UNKNOWN
        }
    }
}
