package app.payment;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import mg.c0_2;
import mg.v_2;
import mg.w_2;
import mg.y_2;

/**
 * POSTs to createTransaction and reports to the listener. The progress dialog is shown in onStart
 * and hidden in onFinish, which runs on every outcome.
 */
public class UpiIntentTask
     extends BackgroundTask{
     @Override
     public void onStart() {
          listener.showProgressDialog();
     }

     @Override
     public void onSuccess(Object result) {
          // result is the body text from call(), or null when the response check fails.
          String response = (String) result;

          // Null and empty both go to failedResponse, so successResponse never receives empty
          // text.
          if (PaymentUtils.isNotEmpty(response)) {
               listener.successResponse(response);
          } else {
               listener.failedResponse(new Exception("UPI Intent response is NULL"));
          }
     }

     @Override
     public void onError(Exception exception) {
          // Receives exceptions from building or executing the request, and from onStart or
          // onSuccess.
          listener.failedResponse(exception);
     }

     @Override
     public void onFinish() {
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
     public Object call() {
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

          v_2 body;
          y_2 request;

          // The branches differ only by other_info. A null or empty value omits the key rather
          // than sending it blank.
          if (!TextUtils.isEmpty(otherInfo)) {
               v_2.a_2 parameters = new v_2.a_2()
                    .d(v_2.h)
                    .a("amount", amount)
                    .a("description", description)
                    .a("name", name)
                    .a("email", email)
                    .a("mobile", mobile)
                    .a("order_id", orderId)
                    .a("user_uuid", userUuid)
                    .a("other_info", otherInfo)
                    .a("enabledModesOfPayment", "upi")
                    .a("payment_method","UPI_INTENT")
                    .a("source", "api");

               body = parameters.c();

               // buildCreateTransactionUrl returns a null or empty baseUrl unchanged.
               y_2.a_2 parametersIntent = new y_2.a_2()
                    .f(PaymentUtils.buildCreateTransactionUrl(baseUrl))
                    .d("POST", body)
                    .a("Authorization", authToken);

               request = parametersIntent.b();
          } else {
               v_2.a_2 parameters = new v_2.a_2()
                    .d(v_2.h)
                    .a("amount", amount)
                    .a("description", description)
                    .a("name", name)
                    .a("email", email)
                    .a("mobile", mobile)
                    .a("order_id", orderId)
                    .a("user_uuid", userUuid)
                    .a("enabledModesOfPayment", "upi")
                    .a("payment_method","UPI_INTENT")
                    .a("source", "api");

               body = parameters.c();

               y_2.a_2 parametersIntent = new y_2.a_2()
                    .f(PaymentUtils.buildCreateTransactionUrl(baseUrl))
                    .d("POST", body)
                    .a("Authorization", authToken);

               request = parametersIntent.b();
          }

          w_2.a_2 builder = new w_2().b();
          // All three settings are two minutes. TransactionDetailsTask builds its client without
          // these calls.
          builder.b(2L, TimeUnit.MINUTES)
               .d(2L, TimeUnit.MINUTES)
               .e(2L, TimeUnit.MINUTES);

          w_2 client = new w_2(builder);

          qg.e_2 call = (qg.e_2) client.a(request);
          c0_2 response = call.d();

          // The body is returned only when response.d() holds and response.y is 200. Anything else
          // yields null, which onSuccess reports as failedResponse.
          if (response != null && response.d() && 200 == response.y) {
               return response.B.h();
          } else {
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
