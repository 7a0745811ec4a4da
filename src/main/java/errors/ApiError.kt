package errors

/**
 * What a failed call hands to onError: the exception, the HTTP status with its message, or the
 * status with the parsed 400 body.
 */
class ApiError private constructor(
    val throwable: Throwable?,
    val message: String?,
    val code: Int,
    val errorResponse: ErrorResponse?
) {
    constructor(throwable: Throwable) : this(throwable, throwable.message, 0, null)

    constructor(message: String?, code: Int) : this(null, message, code, null)

    constructor(code: Int, errorResponse: ErrorResponse?) : this(null, errorResponse?.message, code, errorResponse)
}
