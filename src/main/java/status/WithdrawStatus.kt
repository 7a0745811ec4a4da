package status

/** The state of a withdraw request. */
enum class WithdrawStatus { PENDING, APPROVED, PROCESSED, DECLINED, FAILED }
