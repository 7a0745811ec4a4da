/*
 * Receives progress-dialog toggles and result or failure callbacks from UpiIntentTask and
 * TransactionDetailsTask on the handler thread.
 */
package app.payment;

public interface PaymentListener {
     void showProgressDialog();
     void hideProgressDialog();
     void successResponse(String response);
     void failedResponse(Exception error);
     void transactionSuccess(String response);
     void transactionFailed(Exception error);
}
