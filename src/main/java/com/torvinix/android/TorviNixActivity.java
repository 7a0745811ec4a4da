/*
 * Runs one UPI payment for a calling screen. It reads order details from the launching intent,
 * starts an UpiIntentTask to fetch a UPI link, and opens a chooser so the user can pick a UPI app.
 * When that app returns SUCCESS, it shows a spinner, starts a 15-second timer and polls
 * TransactionDetailsTask every two seconds until the status settles, the poll limit is reached or
 * the timer fires. Both tasks get this activity as their PaymentListener. The poll state lives in
 * transId, transReqCnt, transRequest, countDownTimer and handler, and the caller gets RESULT_OK
 * from setSuccessResult or RESULT_CANCELED from showToastAndCancelResult.
 */
package com.torvinix.android;

import app.payment.BackgroundTask;
import app.payment.PaymentListener;
import app.payment.PaymentUtils;
import app.payment.TransactionDetailsTask;
import app.payment.TransactionStatusResponse;
import app.payment.UpiIntentResponse;
import app.payment.UpiIntentTask;
import resources.LayoutResources;
import resources.StringResources;
import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class TorviNixActivity extends AppCompatActivity implements PaymentListener {

    private static final String TAG = "TorviNixActivity";
    /**
     * Filled from intent extras in getBundleValues; every one except otherInfo is checked for
     * emptiness there.
     */
    private String amount, description, name, email, mobile, user_uuid, order_id, bearer_token, base_url, otherInfo;
    private ProgressDialog progressDialog;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set from the UPI intent response, then compared against the id in each status response to
     * reject answers for another transaction.
     */
    private String transId;
    /**
     * Limits the whole verification phase to 15 seconds; created fresh by each startCountDownTimer
     * call.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds only the most recent status request, so disposeAll can cancel its future.
     */
    private TransactionDetailsTask transRequest;
    private Handler handler = new Handler();
    /**
     * Counts status requests made in the current polling cycle; incremented in runnableCode and
     * reset to zero by disposeAll.
     */
    private int transReqCnt;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the portrait lock after every configuration change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This second call replaces the first, so the screen stays portrait but may follow the
        // sensor between the two portrait directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Set Layout view for payment option
        setContentView(LayoutResources.activity_switch_pay);
        // Get bundle values from calling activity
        getBundleValues();
        // Get Payment link for UPI payment
        getSwitchPaymentLink();
    }

    /**
     * Each run counts one poll and starts a fresh TransactionDetailsTask on a new thread from the
     * task's own thread factory, passing this activity as the listener.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            transReqCnt++;
            transRequest = new TransactionDetailsTask(TorviNixActivity.this, order_id,
                    user_uuid, bearer_token, base_url);
            transRequest.threadFactory.newThread(transRequest.future).start();
        }
    };

    private void getSwitchPaymentLink() {
        // With no network, the task is never started and the caller gets RESULT_CANCELED with the
        // "internet unavailable" text.
        if(PaymentUtils.isNetworkAvailable(this)) {
            BackgroundTask backgroundTask = new UpiIntentTask(this, amount, description, name,
                    email, mobile, order_id, user_uuid, bearer_token, base_url, otherInfo);
            backgroundTask.threadFactory.newThread(backgroundTask.future).start();
        } else {
            Log.i(TAG, "Internet is not available");
            showToastAndCancelResult(getString(StringResources.internet_unavailable));
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the launcher that successResponse uses to open the UPI app chooser. The callback
     * reads the status the UPI app hands back, and any failure while registering is only logged.
     */
    private void registerUPIActivityResult() {
        try {
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object o) {
                    ActivityResult result = (ActivityResult) o;
                    // A non-OK result code skips all parsing and reaches the cancel call at the
                    // bottom.
                    if (result != null && RESULT_OK == result.getResultCode()) {
                        if (result.getData() != null) {
                            // Process based on the data in response.
                            Log.i(TAG, "Switch payment UPI payment result data: " + result.getData().getStringExtra("response"));
                            // Get Status value.
                            String status = result.getData().getStringExtra("Status");
                            // A direct "Status" extra is used as it is; otherwise the status is
                            // dug out of the "response" string below.
                            if (PaymentUtils.isNotEmpty(status)) {
                                Log.i(TAG, "Switch payment UPI Payment response is : " + status);
                                sendSuccessResult(transId, status, null);
                                return;
                            } else {
                                Map<String, String> keyValueOfResponse = null;
                                Intent data = result.getData();
                                if (data != null) {
                                    String str = data.getStringExtra("response");
                                    if (str == null && data.getExtras() != null)
                                        str = data.getExtras().getString("response");
                                    // The response is read as query-style pairs; for example
                                    // "txnId=A1&Status=SUCCESS" gives the map {txnId=A1,
                                    // Status=SUCCESS} and the status SUCCESS.
                                    String[] equalStr = str == null ? null : str.split("&");
                                    if (equalStr != null) {
                                        keyValueOfResponse = new HashMap<>();
                                        for (String srt : equalStr) {
                                            // Pieces without '=' or with an empty value are
                                            // skipped. For "a=b=c" the split gives [a, b, c], so
                                            // only a→b is stored.
                                            String[] splitEqual = srt == null ? null : srt.split("=");
                                            if (splitEqual != null && splitEqual.length > 1)
                                                keyValueOfResponse.put(splitEqual[0], splitEqual[1]);
                                        }
                                    }
                                }
                                // Even a map without a "Status" key returns here, with a null
                                // status, which sendSuccessResult passes to the caller as
                                // RESULT_OK.
                                if (keyValueOfResponse != null) {
                                    status = keyValueOfResponse.get("Status");
                                    Log.i(TAG, "Switch payment UPI Payment response is : " + status);
                                    sendSuccessResult(transId, status, null);
                                    return;
                                } else {
                                    Log.i(TAG, "Switch payment UPI Payment keyValueOfResponse is NULL.");
                                }
                            }
                        } else {
                            // Response is null, Transaction is cancelled.
                            Log.i(TAG, "Switch payment UPI Payment response is NULL.");
                        }
                    } else
                        Log.e(TAG, "Switch payment UPI Payment has been Cancelled.");

                    // Reached only when none of the branches above returned, that is on cancel,
                    // null data or an unparsable response.
                    showToastAndCancelResult(getString(StringResources.upi_payment_cancelled));
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Switch payment exception while registering UPI ActivityResult : " +
                    e.toString());
        }
    }

    /**
     * Only "SUCCESS", in any letter case, starts verification. Any other value, including null,
     * ends the activity with RESULT_OK and that raw status.
     */
    private void sendSuccessResult(String txnId, String status, String message) {
        if ("SUCCESS".equalsIgnoreCase(status)) {
            transId = txnId;
            // Show Progress dialog.
            showProgressDialog();
            // Start set countdown timer.
            startCountDownTimer();
            // Get Transaction details
            getTransactionData();
        } else {
            // Send success result.
            setSuccessResult(txnId, status, message);
        }
    }

    @Override
    public void failedResponse(Exception e) {
        if (e != null)
            Log.e(TAG, "Switch payment exception while fetching upi intent response : " +
                e.toString());
        showToastAndCancelResult(getString(StringResources.failed_response));
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "Switch payment exception while hiding progress dialog : " + e.toString());
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is created once and then reused, so repeated calls during polling only
            // show it again if it was hidden.
            if (progressDialog == null)
                progressDialog = new ProgressDialog(this);

            if(!progressDialog.isShowing()) {
                progressDialog.setTitle(getString(StringResources.switch_payment));
                progressDialog.setMessage(getString(StringResources.progress_loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the user cannot close the spinner while polling continues in
                // the background.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            Log.e(TAG, "Switch payment exception while showing progress dialog : " + e.toString());
        }
    }

    @Override
    public void successResponse(String response) {
        if (PaymentUtils.isNotEmpty(response)) {
            try {
                // The server reply is decrypted with user_uuid as the key before it is parsed as
                // JSON into UpiIntentResponse.
                String result = PaymentUtils.decryptString(response, user_uuid);
                Gson parser = new Gson();
                UpiIntentResponse upiIntentResponse = parser.fromJson(result,
                    UpiIntentResponse.class);
                if (upiIntentResponse.getSuccess()) {
                    transId = upiIntentResponse.getTransactionId();
                    Intent browseIntent = new Intent();
                    browseIntent.setAction(Intent.ACTION_VIEW);
                    browseIntent.setData(Uri.parse(upiIntentResponse.getUpiIntentLink()));
                    // Wrapping the VIEW intent in a chooser lets the user pick which installed UPI
                    // app handles the link.
                    Intent chooser = Intent.createChooser(browseIntent, getString(
                        StringResources.chooser_title));
                    /* Now Start an activity for result and on result screen execute the payment
                    verification method */
                    resultLauncher.launch(chooser);
                } else {
                    Log.e(TAG, "Switch payment server error message : " + upiIntentResponse.getMessage());
                    showToastAndCancelResult(upiIntentResponse.getMessage());
                }
            } catch (ActivityNotFoundException ane) {
                Log.e(TAG, "Switch payment exception while choosing UPI intent app1 : " +
                    ane.toString());
                showToastAndCancelResult(getString(StringResources.app_not_available));
            } catch (Exception e) {
                Log.e(TAG, "Switch payment exception while choosing UPI intent app2 : " +
                    e.toString());
                // If the exception has no message, showToastAndCancelResult leaves out the
                // "message" extra.
                showToastAndCancelResult(e.getMessage());
            }
        } else {
            failedResponse(new Exception("UPI intent Response is NULL."));
        }
    }

    @Override
    public void transactionFailed(Exception e) {
        if (e != null)
            Log.e(TAG, "Switch payment exception while Transaction failed : " + e.toString());

        // Stops the timer, any scheduled poll and the running request before the result is
        // returned.
        disposeAll();

        // Reports the status "failed" with RESULT_OK. A timeout from the countdown arrives here
        // with the message "Timeout of Transaction Request".
        setSuccessResult(transId, "failed", e.getMessage());
    }

    @Override
    public void transactionSuccess(String transData) {
        if(PaymentUtils.isNotEmpty(transData)) {
            try {
                Gson parser = new Gson();
                TransactionStatusResponse statusResponse = parser.fromJson(transData,
                    TransactionStatusResponse.class);
                if(statusResponse.getSuccess()) {
                    // A status for any other transaction id is treated as a failure, not as a
                    // result.
                    if (transId != null && transId.equalsIgnoreCase(statusResponse.getTransactionId())) {
                        if("in-process".equalsIgnoreCase(statusResponse.getStatus())) {
                            // transReqCnt is already raised before each request, so requests 1 to
                            // 3 that come back "in-process" poll again. When the 4th also says
                            // "in-process", 3 >= 4 is false, and polling stops and returns
                            // "in-process". The 15-second timer can end the cycle earlier.
                            if(3 >= transReqCnt) {
                                getTransactionData();
                                return;
                            } else
                                disposeAll();
                        } else
                            disposeAll();
                        // The final status goes to the caller as RESULT_OK, whatever its value,
                        // including "in-process" after the poll limit.
                        setSuccessResult(transId, statusResponse.getStatus(), null);
                        return;
                    } else {
                        transactionFailed(new Exception("Invalid Transaction Id."));
                        return;
                    }
                } else {
                    Log.e(TAG, "Switch Payment error message:" + statusResponse.getMessage());
                    transactionFailed(new Exception(statusResponse.getMessage()));
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception while parsing TransactionData:" + e.toString());
            }
            transactionFailed(new Exception("Invalid transaction response."));
        } else {
            transactionFailed(new Exception("Invalid transaction Response"));
        }
    }

    private void showToastAndCancelResult(String message) {
        // Show toast
        showToast(message);
        Intent intent = new Intent();
        intent.putExtra("order_id", order_id);
        if(PaymentUtils.isNotEmpty(message))
            intent.putExtra("message", message);
        // RESULT_CANCELED always carries order_id, which may be null if that extra was missing, so
        // the caller can match the outcome to its order.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * The parameter hides the transId field. RESULT_OK is used for every status, so the caller has
     * to read the "Status" extra to tell success from failure.
     */
    private void setSuccessResult(String transId, String status, String message) {
        // Hide progress dialog.
        hideProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("order_id", order_id);
        intent.putExtra("txnId", transId);
        intent.putExtra("Status", status);
        if(PaymentUtils.isNotEmpty(message))
            intent.putExtra("message", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getBundleValues() {
        Intent intent = this.getIntent();
        // Each failed check calls showToastAndCancelResult, but reading carries on, so several
        // missing extras each show a toast and set the result.
        if(intent != null) {
            amount = intent.getStringExtra("amount");
            if(TextUtils.isEmpty(amount))
                showToastAndCancelResult(getString(StringResources.invalid_amount));

            description = intent.getStringExtra("description");
            if(TextUtils.isEmpty(description))
                showToastAndCancelResult(getString(StringResources.invalid_description));

            name = intent.getStringExtra("name");
            if(TextUtils.isEmpty(name))
                showToastAndCancelResult(getString(StringResources.invalid_name));

            email = intent.getStringExtra("email");
            if(TextUtils.isEmpty(email))
                showToastAndCancelResult(getString(StringResources.invalid_email));

            mobile = intent.getStringExtra("mobile");
            if(TextUtils.isEmpty(mobile))
                showToastAndCancelResult(getString(StringResources.invalid_mobile));

            user_uuid = intent.getStringExtra("user_uuid");
            if(TextUtils.isEmpty(user_uuid))
                showToastAndCancelResult(getString(StringResources.invalid_user_uuid));

            order_id = intent.getStringExtra("order_id");
            if(TextUtils.isEmpty(order_id))
                showToastAndCancelResult(getString(StringResources.invalid_order_id));

            bearer_token = intent.getStringExtra("bearer_token");
            if(TextUtils.isEmpty(bearer_token))
                showToastAndCancelResult(getString(StringResources.invalid_bearer_token));

            base_url = intent.getStringExtra("base_url");
            if(TextUtils.isEmpty(base_url))
                showToastAndCancelResult(getString(StringResources.invalid_base_url));

            // other_info is optional and is passed to UpiIntentTask unchecked, even when null.
            otherInfo = intent.getStringExtra("other_info");
        } else {
            showToastAndCancelResult(getString(StringResources.invalid_intent));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register for UPI activity result
        registerUPIActivityResult();
    }

    private void startCountDownTimer() {
        // The total is 15000 ms and ticks fire every 1000 ms with no effect. When time runs out,
        // transactionFailed disposes the polling and returns "failed".
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Nothing to do on countdown tick.
            }

            public void onFinish() {
                transactionFailed(new Exception("Timeout of Transaction Request"));
            }
        }.start();
    }

    private void getTransactionData() {
        // Each poll is delayed 2000 ms on the handler, which was created on the thread that built
        // the activity; the runnable then moves the network call onto its own thread.
        if(PaymentUtils.isNetworkAvailable(this))
            handler.postDelayed(runnableCode, 2000);
        else {
            Log.i(TAG, "Internet is not available");
            showToastAndCancelResult(getString(StringResources.internet_unavailable));
        }
    }

    private void disposeAll() {
        try {
            // Resetting the count lets a later verification cycle start again from the first poll.
            transReqCnt = 0;
            if (handler != null)
                handler.removeCallbacks(runnableCode);
            if (countDownTimer != null)
                countDownTimer.cancel();
            if (transRequest != null && transRequest.future != null)
                transRequest.future.cancel(false);
        }catch (Exception e) {
            Log.e(TAG, "Switch payment exception while removeCallbacks : " + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        // The spinner is dismissed before the activity is destroyed so the dialog does not outlive
        // its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Unlike hideProgressDialog, this has no try/catch, so an exception from dismiss propagates
     * out of onDestroy.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
