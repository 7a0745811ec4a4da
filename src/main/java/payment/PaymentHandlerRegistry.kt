package payment

/**
 * Handlers for gateways whose pages need their own treatment, in registration order;
 * NetBankingActivity takes the first supported one, else DefaultPaymentHandler.
 */
class PaymentHandlerRegistry {
    val handlers: MutableList<PaymentHandler?> = ArrayList()
}
