package params;

import java.math.BigDecimal;

/**
 * One order for an integrated payment gateway (PAYFLASH, INNOPAY, PAISAGATE): who pays, how much,
 * for which order, and the gateway's base URL. PaymentIntentBuilder turns it into the gateway's
 * payment screen.
 */
public final class PaymentRequest {
    public String merchantId;
    public String amount;
    public String email;
    public String name;
    public String mobile;
    public String orderId;
    public String currency;
    public String description;
    public String city;
    public String state;
    public String pincode;
    public String country;
    public String mode;
    public String baseUrl;

    /**
     * Throws IllegalArgumentException naming the first order field the gateway cannot do without:
     * the merchant, payer, order and currency must be set and the amount must be a positive number.
     * The mode and base URL say where the request goes, not what it is, and are not checked here.
     */
    public void validate() {
        String[][] required = {{"merchantId", merchantId}, {"name", name}, {"mobile", mobile}, {"email", email},
                {"orderId", orderId}, {"currency", currency}};
        for (String[] field : required) {
            if (field[1] == null || field[1].trim().isEmpty()) {
                throw new IllegalArgumentException("Payment request without " + field[0]);
            }
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Payment request with an invalid amount: " + amount);
        }
        if (value.signum() <= 0) {
            throw new IllegalArgumentException("Payment request with an invalid amount: " + amount);
        }
    }
}
