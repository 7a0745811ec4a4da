package models

/** The payment methods a gateway offers. */
enum class PayFeature { UPI, CARD, NET, PAYTM, PHONEPE, GPAY }
