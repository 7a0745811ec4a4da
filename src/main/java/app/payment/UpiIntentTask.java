/*
 * Creates a UPI intent transaction. call() POSTs the payer's amount, description, name, email,
 * mobile, order id and user id, plus fixed mode fields, as multipart form data to the
 * createTransaction endpoint. It returns the response body on HTTP 200 and null otherwise. The
 * base class wraps that call: onStart shows the listener's progress dialog, then onSuccess or
 * onError reports through successResponse or failedResponse, and then onFinish hides the dialog.
 */
package app.payment;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpiIntentTask
     extends BackgroundTask{
     @Override
     public void onStart() {
          // If this throws, the worker still reports onError and runs onFinish.
          listener.showProgressDialog();
     }

     @Override
     public void onSuccess(Object result) {
          String response = (String) result;

          // Null from a non-200 reply, or an empty body, is reported as a failure.
          if (PaymentUtils.isNotEmpty(response)) {
               listener.successResponse(response);
          } else {
               listener.failedResponse(new Exception("UPI Intent response is NULL"));
          }
     }

     @Override
     public void onError(Exception exception) {
          // Receives IOExceptions and timeouts from call() and exceptions thrown by the other
          // callbacks.
          listener.failedResponse(exception);
     }

     @Override
     public void onFinish() {
          // Runs from the worker's finally block, so the dialog is hidden after success and
          // failure alike.
          listener.hideProgressDialog();
     }

     public UpiIntentTask(PaymentListener listener,
          String amount,
          String description,
          String name,
          String email,
          String mobile,
          String orderId,
          String userUuid,
          String authToken,
          String baseUrl,
          String otherInfo) {

          this.listener = listener;
          this.amount = amount;
          this.description = description;
          this.name = name;
          this.email = email;
          this.mobile = mobile;
          this.orderId = orderId;
          this.userUuid = userUuid;
          this.authToken = authToken;
          this.baseUrl = baseUrl;
          this.otherInfo = otherInfo;
     }

     @Override
     public Object call() throws java.io.IOException {
          String amount = this.amount;
          String description =this.description;
          String name = this.name;
          String email = this.email;
          String mobile = this.mobile;
          String orderId = this.orderId;
          String userUuid = this.userUuid;
          String authToken = this.authToken;
          String baseUrl = this.baseUrl;
          String otherInfo = this.otherInfo;

          MultipartBody body;
          Request request;

          // TextUtils.isEmpty is true for null and empty, so other_info is sent only when it has
          // content; otherwise the two forms carry the same fields in the same order.
          if (!TextUtils.isEmpty(otherInfo)) {
               // The last three fields are constants sent with every request, whatever the inputs.
               MultipartBody.Builder parameters = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("description", description)
                    .addFormDataPart("name", name)
                    .addFormDataPart("email", email)
                    .addFormDataPart("mobile", mobile)
                    .addFormDataPart("order_id", orderId)
                    .addFormDataPart("user_uuid", userUuid)
                    .addFormDataPart("other_info", otherInfo)
                    .addFormDataPart("enabledModesOfPayment", "upi")
                    .addFormDataPart("payment_method","UPI_INTENT")
                    .addFormDataPart("source", "api");

               body = parameters.build();

               // buildCreateTransactionUrl hands a null or empty base URL to url() unchanged.
               Request.Builder parametersIntent = new Request.Builder()
                    .url(PaymentUtils.buildCreateTransactionUrl(baseUrl))
                    .method("POST", body)
                    .addHeader("Authorization", authToken);

               request = parametersIntent.build();
          } else {
               MultipartBody.Builder parameters = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("description", description)
                    .addFormDataPart("name", name)
                    .addFormDataPart("email", email)
                    .addFormDataPart("mobile", mobile)
                    .addFormDataPart("order_id", orderId)
                    .addFormDataPart("user_uuid", userUuid)
                    .addFormDataPart("enabledModesOfPayment", "upi")
                    .addFormDataPart("payment_method","UPI_INTENT")
                    .addFormDataPart("source", "api");

               body = parameters.build();

               Request.Builder parametersIntent = new Request.Builder()
                    .url(PaymentUtils.buildCreateTransactionUrl(baseUrl))
                    .method("POST", body)
                    .addHeader("Authorization", authToken);

               request = parametersIntent.build();
          }

          OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
          // Two-minute connect, read and write timeouts replace OkHttp's ten-second defaults, so a
          // slow server can keep the dialog up that long per phase.
          builder.connectTimeout(2L, TimeUnit.MINUTES)
               .readTimeout(2L, TimeUnit.MINUTES)
               .writeTimeout(2L, TimeUnit.MINUTES);

          OkHttpClient client = builder.build();

          Call call = client.newCall(request);
          Response response = call.execute();

          // Any status other than 200, even another 2xx, yields null. string() consumes and closes
          // the body, and the else branch closes the response to free the connection.
          if (response != null && response.isSuccessful() && 200 == response.code()) {
               return response.body().string();
          } else {
               if (response != null) response.close();
               return null;
          }
     }

     public PaymentListener listener;
     public String amount;
     public String description;
     public String orderId;
     public String name;
     public String email;
     public String mobile;
     public String userUuid;
     public String authToken;
     public String baseUrl;
     public String otherInfo;
}
