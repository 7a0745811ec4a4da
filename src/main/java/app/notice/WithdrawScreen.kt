package app.notice

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * All four fields are plain non-null Strings; numbers and timings are not parsed here.
 */
data class WithdrawScreen(
    @w_2("title") val title: String,
    @w_2("numbers") val numbers: String,
    @w_2("timingTitle") val timingTitle: String,
    @w_2("timings") val timings: String,
)
