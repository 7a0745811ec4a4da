package oa

/** The bid count shown in a board's summary dialog. */
object BidFormatter {
    @JvmStatic
    fun format(bids: List<*>?): String = (bids?.size ?: 0).toString()
}
