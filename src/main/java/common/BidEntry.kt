package common

/** A market (provider) as the provider lists give it. */
data class BidEntry(
    val providerId: String,
    val providerName: String
)
