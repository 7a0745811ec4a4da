package app.payment;

public class UpiIntentResponse {

     @gb.b_2("success")
     private Boolean success;

     @gb.b_2("message")
     private String message;

     @gb.b_2("transaction_id")
     private String transactionId;

     @gb.b_2("upi_intent_link")
     private String upiIntentLink;

     /**
      * The other getters return null for an absent value. getSuccess never does: a missing success
      * reads as FALSE.
      */
     public Boolean getSuccess() {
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
