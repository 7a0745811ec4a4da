package me

/** Session values kept in memory: the device and the logged-in user, and the limits the server sets. */
object HiddenProviders {
    @JvmField var deviceId: String = ""
    @JvmField var username: String = ""
    @JvmField var mobile: String = ""
    @JvmField var blockedMarkets: List<String> = emptyList()
    @JvmField var minAddPoints: Int = 0
    @JvmField var minWithdrawPoints: Int = 0
}
