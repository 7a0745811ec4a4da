package ud

/** The session a bid is placed on. */
enum class BidType { OPEN, CLOSE }
