/*
 * Gson model of the UPI intent reply, holding a success flag, message, transaction id and intent
 * link, set by deserialization.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class UpiIntentResponse {

     @SerializedName("success")
     private Boolean success;

     @SerializedName("message")
     private String message;

     @SerializedName("transaction_id")
     private String transactionId;

     @SerializedName("upi_intent_link")
     private String upiIntentLink;

     public Boolean getSuccess() {
          // Null becomes FALSE, so an absent key means failure; the other getters can return null.
          return success != null ? success : Boolean.FALSE;
     }

     public String getMessage() {
          return message;
     }

     public String getTransactionId() {
          return transactionId;
     }

     public String getUpiIntentLink() {
          return upiIntentLink;
     }

}
