package ud

/** The outcome of a bid; WAIT until the market's result is declared. */
enum class BidResult { WON, WAIT, LOST }
