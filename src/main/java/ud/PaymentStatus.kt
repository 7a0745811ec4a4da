package ud

/** The state of a payment order. */
enum class PaymentStatus { PENDING, SUCCESS, FAILED }
