package ud

/** The verification state of saved bank details. */
enum class BankDetailStatus { PENDING, SUCCESS, FAILED }
