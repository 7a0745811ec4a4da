package app.payment;

import mg.c0_2;
import mg.v_2;
import mg.w_2;
import mg.y_2;

/**
 * Posts order_id and user_uuid to getTransactionDetails and reports through transactionSuccess or
 * transactionFailed. It shows no progress dialog.
 */
public class TransactionDetailsTask
     extends BackgroundTask{
     @Override
     public void onStart() {
     }

     @Override
     public void onSuccess(Object result) {
          final String response = (String) result;

          // A null result from call() and an empty body both become transactionFailed.
          if (PaymentUtils.isNotEmpty(response)) {
               listener.transactionSuccess(response);
          } else {
               listener.transactionFailed(new Exception("Get transaction information response is NULL"));
          }
     }

     @Override
     public void onError(Exception exception) {
          final Exception error = exception;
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
     public Object call() {
          final String orderId = this.orderId;
          final String userUuid = this.userUuid;
          final String authToken = this.authToken;
          final String baseUrl = this.baseUrl;

          v_2.a_2 parameters = new v_2.a_2()
               .d(v_2.h)
               .a("order_id", orderId)
               .a("user_uuid", userUuid);

          v_2 body = parameters.c();

          y_2.a_2 parametersIntent = new y_2.a_2();

          // Same trailing-slash rule as buildCreateTransactionUrl. A null or empty baseUrl reaches
          // the request unchanged.
          if (PaymentUtils.isNotEmpty(baseUrl)) {
               String protocolUrl = baseUrl;
               if (protocolUrl.endsWith("/")) {
                    protocolUrl = protocolUrl.substring(0, protocolUrl.length() - 1);
               }

               protocolUrl = String.format("%s/api/getTransactionDetails", protocolUrl);
               parametersIntent.f(protocolUrl);
          } else {
               parametersIntent.f(baseUrl);
          }
          parametersIntent.d("POST", body);
          parametersIntent.a("Authorization", authToken);

          y_2 request = parametersIntent.b();

          // Unlike UpiIntentTask, no two-minute settings are applied, and the builder is used as
          // it comes.
          w_2.a_2 builder = new w_2().b();

          w_2 client = new w_2(builder);
          qg.e_2 call = (qg.e_2) client.a(request);
          c0_2 response = call.d();

          // Any response without d() true and y equal to 200 returns null, which onSuccess reports
          // as transactionFailed.
          if (null != response && response.d() && 200 == response.y) {
               String responseString = response.B.h();
               return responseString;
          } else {
               return null;
          }
     }

     public PaymentListener listener;
     public String orderId;
     public String userUuid;
     public String authToken;
     public String baseUrl;
}
