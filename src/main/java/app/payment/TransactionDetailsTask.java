/*
 * Requests the getTransactionDetails endpoint for one order. call() runs on the future's thread
 * and POSTs order_id and user_uuid as multipart form data under baseUrl, with the Authorization
 * header. It returns the body text on HTTP 200 and null otherwise. The base class then passes that
 * value to onSuccess, or any exception to onError, and both report to the listener's transaction
 * callbacks. onStart and onFinish do nothing, so no progress dialog is shown.
 */
package app.payment;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TransactionDetailsTask
     extends BackgroundTask{
     @Override
     public void onStart() {
     }

     @Override
     public void onSuccess(Object result) {
          final String response = (String) result;

          // A null value from a non-200 reply and an empty body both become transactionFailed.
          if (PaymentUtils.isNotEmpty(response)) {
               listener.transactionSuccess(response);
          } else {
               listener.transactionFailed(new Exception("Get transaction information response is NULL"));
          }
     }

     @Override
     public void onError(Exception exception) {
          final Exception error = exception;
          // Network IOExceptions from call() and exceptions thrown inside onSuccess both arrive
          // here.
          listener.transactionFailed(error);
     }

     @Override
     public void onFinish() {
     }

     public TransactionDetailsTask(PaymentListener listener,
          String orderId,
          String userUuid,
          String authToken,
          String baseUrl) {

          this.orderId = orderId;
          this.userUuid = userUuid;
          this.authToken = authToken;
          this.baseUrl = baseUrl;
          this.listener = listener;
     }

     @Override
     public Object call() throws java.io.IOException {
          final String orderId = this.orderId;
          final String userUuid = this.userUuid;
          final String authToken = this.authToken;
          final String baseUrl = this.baseUrl;

          MultipartBody.Builder parameters = new MultipartBody.Builder()
               .setType(MultipartBody.FORM)
               .addFormDataPart("order_id", orderId)
               .addFormDataPart("user_uuid", userUuid);

          MultipartBody body = parameters.build();

          Request.Builder parametersIntent = new Request.Builder();

          if (PaymentUtils.isNotEmpty(baseUrl)) {
               String protocolUrl = baseUrl;
               // One trailing slash is dropped, so "base/" becomes
               // "base/api/getTransactionDetails".
               if (protocolUrl.endsWith("/")) {
                    protocolUrl = protocolUrl.substring(0, protocolUrl.length() - 1);
               }

               protocolUrl = String.format("%s/api/getTransactionDetails", protocolUrl);
               parametersIntent.url(protocolUrl);
          } else {
               // A null or empty base URL goes to url() unchanged, with no path appended.
               parametersIntent.url(baseUrl);
          }
          parametersIntent.method("POST", body);
          parametersIntent.addHeader("Authorization", authToken);

          Request request = parametersIntent.build();

          // A fresh client is built for each call, with OkHttp's default timeouts.
          OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

          OkHttpClient client = builder.build();
          Call call = client.newCall(request);
          Response response = call.execute();

          // Only status 200 counts. string() reads the body and closes it, while other replies are
          // closed explicitly to release the connection.
          if (null != response && response.isSuccessful() && 200 == response.code()) {
               String responseString = response.body().string();
               return responseString;
          } else {
               if (null != response) response.close();
               return null;
          }
     }

     public PaymentListener listener;
     public String orderId;
     public String userUuid;
     public String authToken;
     public String baseUrl;
}
