package config

/**
 * The base URL of each server the app talks to, read here alone: a system property when one is
 * set (tests and the start command point them at this machine), else the app's own address.
 */
object ServerSettings {
    @JvmStatic fun mainUrl(): String = System.getProperty("goodtime.api.url", "https://main.service.example/")

    @JvmStatic fun chatUrl(): String = System.getProperty("goodtime.chat.url", "https://chat.service.example/")

    @JvmStatic fun chatSocketUrl(): String = System.getProperty("goodtime.chat.socket", "wss://chat.gamehost.example/cable")

    @JvmStatic fun ifscUrl(): String = System.getProperty("goodtime.ifsc.url", "https://ifsc.razorpay.com/")

    @JvmStatic fun bankApiUrl(): String = System.getProperty("goodtime.bankapi.url", "https://bank-apis.justinclicks.com/")

    // The payment gateways' base URLs (the add-fund flow builds their payment requests on these).
    @JvmStatic fun payflashUrl(): String = System.getProperty("goodtime.pay.payflash.url", "https://biz.payflash.in")

    @JvmStatic fun innopayUrl(): String = System.getProperty("goodtime.pay.innopay.url", "https://api.innopaytech.com")

    @JvmStatic fun torvinixUrl(): String = System.getProperty("goodtime.pay.torvinix.url", "https://www.torvinix.in/")

    @JvmStatic fun paisagateUrl(): String = System.getProperty("goodtime.pay.paisagate.url", "https://pay.paisagate.com")
}
