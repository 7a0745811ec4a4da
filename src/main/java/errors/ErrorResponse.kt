package errors

/** The body of a 400 reply: an error code the screens compare, and its message. */
data class ErrorResponse(
    val code: String = "",
    val message: String? = null
)
