package oa

/** The bid count shown in a board's summary dialog. */
object BidFormatter {
    @JvmStatic
    fun format(bids: List<*>?): String = (bids?.size ?: 0).toString()
}

/** BidFormatter.format as an extension, as some boards call it. */
fun List<*>?.format(): String = BidFormatter.format(this)

/** BidFormatter.format as an extension, as some boards call it. */
fun List<*>?.summary(): String = BidFormatter.format(this)

/** BidFormatter.format as an extension, as some boards call it. */
fun List<*>?.toDigitText(): String = BidFormatter.format(this)
