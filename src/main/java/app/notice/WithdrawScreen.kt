/*
 * Carries four non-null strings (title, numbers, timingTitle and timings), each under its
 * same-named JSON key.
 */
package app.notice

import com.fasterxml.jackson.annotation.JsonProperty

data class WithdrawScreen(
    @JsonProperty("title") val title: String,
    @JsonProperty("numbers") val numbers: String,
    @JsonProperty("timingTitle") val timingTitle: String,
    @JsonProperty("timings") val timings: String,
)
