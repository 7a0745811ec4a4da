/*
 * Handles the server reply that carries the order id, and possibly a URL, for the chosen gateway,
 * and starts the matching payment screen. An integrated gateway is dispatched on its name to one
 * of four launches. Three of them build a PaymentRequest through PaymentIntentBuilder on the
 * fragment's retry launcher, and one sends an explicit activity intent on its payment launcher. A
 * non-integrated reply with a URL goes either to a UPI app chooser on the verify launcher or to
 * the net-banking screen on the status launcher. A reply with no URL shows an unavailable dialog.
 * Every path that launches stores the order id in the fragment's pendingRequestId before
 * launching, and both onSuccess and onError end by clearing the fragment's isSubmitting flag.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.torvinix.android.TorviNixActivity;

import good.time.game.R;
import good.time.game.activities.fund.NetBankingActivity;

import app.dialogs.ErrorDialogs;
import app.prefs.AppPrefs;
import app.wallet.PaymentUrl;
import bralatix.UnknownHostContextCallback;
import config.ServerSettings;
import ke.AddFundBinding;
import errors.ApiError;
import models.PayGateway;
import retrofit2.Response;
import params.PaymentRequest;
import payments.PaymentIntentBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * The response body type is PaymentUrl; this.context, used for dialogs, comes from the superclass.
 */
public final class PaymentLinkCallback extends UnknownHostContextCallback<PaymentUrl> {

    /**
     * Owns what this callback reads and writes: the points field, the four result launchers,
     * pendingRequestId, isSubmitting and the failure message.
     */
    public final AddFundFragment fragment;
    /**
     * The gateway chosen by the user; its integrated flag and its name decide which branch
     * onSuccess takes.
     */
    public final PayGateway gateway;

    public PaymentLinkCallback(PayGateway gateway, AddFundFragment fragment, Context context) {
        super(context);
        this.gateway = gateway;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<PaymentUrl> paymentUrl) {
        // One outer try covers the whole method so that checked exceptions from JSONObject.put and
        // NetworkInterface.getNetworkInterfaces can leave through sneakyThrow unchanged.
        try {
            Intrinsics.checkNotNullParameter(paymentUrl, "response");
            PaymentUrl paymentData = paymentUrl.body();
            // A successful response with an empty body fails here with a NullPointerException
            // before any branch runs, and isSubmitting is not cleared on that path.
            Intrinsics.checkNotNull(paymentData);

            // Integrated gateways are launched in-app by name; other gateways depend on the URL
            // the server returned.
            if (this.gateway.getIntegrated()) {
                String name = this.gateway.getName();
                // Switch on the name's hash, each case then confirmed with equals. A name that
                // matches no case, or shares a hash but differs, falls through with nothing
                // launched. The flag is still cleared after the switch.
                switch (name.hashCode()) {

                    case -2135926712:
                        if (name.equals("PAYFLASH")) {
                            AddFundFragment addFundFragment = this.fragment;
                            int i = AddFundFragment.initialValue;
                            Objects.requireNonNull(addFundFragment);
                            // Stored before the inner try, so the order id stays on the fragment
                            // even when building or launching fails and the failure message is
                            // shown.
                            addFundFragment.pendingRequestId = paymentData.getOrderId();
                            try {
                                PaymentRequest paymentRequest = new PaymentRequest();
                                paymentRequest.merchantId = "YOUR_PAYFLASH_MERCHANT_ID";
                                AddFundBinding addFundBinding = addFundFragment.binding;
                                EditText editText;
                                // The amount is the points field's current text; with no binding
                                // or no field, String.valueOf yields the text "null".
                                paymentRequest.amount = String.valueOf((addFundBinding == null || (editText = addFundBinding.points) == null) ? null : editText.getText());
                                paymentRequest.email = "payer@billing-one.example";
                                paymentRequest.name = "Demo Payer";
                                AppPrefs appPrefs = AppPrefs.instance;
                                // AppPrefs must be initialised before this runs. The throw here
                                // sits inside the inner try, so it ends as the payment-failed
                                // message rather than a crash.
                                if (appPrefs == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                                    throw null;
                                }
                                // Mobile number from the stored preferences under MOBILE_NO, or
                                // null when nothing is saved.
                                paymentRequest.mobile = AppPrefs.getPrefs(appPrefs).getString("MOBILE_NO", null);
                                paymentRequest.orderId = paymentData.getOrderId();
                                paymentRequest.currency = "INR";
                                paymentRequest.description = "Utility Bill";
                                paymentRequest.city = "Mum";
                                paymentRequest.state = "Maharashtra";
                                paymentRequest.pincode = "401107";
                                paymentRequest.country = "IND";
                                // validate runs before mode and baseUrl are assigned. Whatever it
                                // throws is caught below and shown as a failed payment.
                                paymentRequest.validate();
                                paymentRequest.mode = "LIVE";
                                paymentRequest.baseUrl = ServerSettings.payflashUrl();
                                ActivityResultLauncher<Intent> launcher = addFundFragment.retryResultLauncher;
                                // A null retry launcher skips the launch silently; no failure
                                // message is shown on that path.
                                if (launcher != null) {
                                    launcher.launch(new PaymentIntentBuilder(paymentRequest).build(addFundFragment.requireActivity()));
                                }
                            } catch (Throwable e) {
                                // Catching Throwable covers validation, intent building and launch
                                // failures alike, all reported through the same message.
                                addFundFragment.showPaymentFailedMessage();
                            }
                            break;
                        } else {
                            break;
                        }
                    case -1624167134:
                        if (name.equals("INNOPAY")) {
                            AddFundFragment addFundFragment2 = this.fragment;
                            int i2 = AddFundFragment.initialValue;
                            Objects.requireNonNull(addFundFragment2);
                            // Same order as the first branch: the order id is stored on the
                            // fragment before the inner try begins.
                            addFundFragment2.pendingRequestId = paymentData.getOrderId();
                            try {
                                PaymentRequest paymentRequest2 = new PaymentRequest();
                                paymentRequest2.merchantId = "YOUR_INNOPAY_MERCHANT_ID";
                                AddFundBinding addFundBinding2 = addFundFragment2.binding;
                                EditText editText2;
                                paymentRequest2.amount = String.valueOf((addFundBinding2 == null || (editText2 = addFundBinding2.points) == null) ? null : editText2.getText());
                                paymentRequest2.email = "payer@billing-two.example";
                                // Unlike the first branch, name and mobile come from
                                // AppPrefs.accessor by index, and the payer name is not a fixed
                                // value.
                                paymentRequest2.name = AppPrefs.accessor.getString2(4);
                                paymentRequest2.mobile = AppPrefs.accessor.getString2(5);
                                paymentRequest2.orderId = paymentData.getOrderId();
                                paymentRequest2.currency = "INR";
                                paymentRequest2.description = "Utility Bill";
                                paymentRequest2.city = "Mum";
                                paymentRequest2.state = "Maharashtra";
                                paymentRequest2.pincode = "401107";
                                paymentRequest2.country = "IND";
                                paymentRequest2.validate();
                                paymentRequest2.mode = "LIVE";
                                paymentRequest2.baseUrl = ServerSettings.innopayUrl();
                                ActivityResultLauncher<Intent> launcher2 = addFundFragment2.retryResultLauncher;
                                if (launcher2 != null) {
                                    launcher2.launch(new PaymentIntentBuilder(paymentRequest2).build(addFundFragment2.requireActivity()));
                                }
                            } catch (Throwable e2) {
                                addFundFragment2.showPaymentFailedMessage();
                            }
                            break;
                        } else {
                            break;
                        }
                    case -105207917:
                        // The only integrated branch that skips PaymentRequest. It sends details
                        // as intent extras to an explicit activity on the payment launcher.
                        if (name.equals("TORVINIX")) {
                            AddFundFragment addFundFragment3 = this.fragment;
                            int i3 = AddFundFragment.initialValue;
                            Objects.requireNonNull(addFundFragment3);
                            // Extra details sent as one JSON string: stored mobile, user and
                            // device values, the current time as Date.toString, and an IP address.
                            JSONObject otherInfo = new JSONObject();
                            otherInfo.put("mobile", AppPrefs.accessor.getString2(5));
                            otherInfo.put("user", AppPrefs.accessor.getString2(4));
                            otherInfo.put("device", AppPrefs.accessor.getString2(2));
                            otherInfo.put("timestamp", new Date().toString());
                            // This runs outside the inner try. A SocketException here, or a null
                            // enumeration caught by the check below, escapes through the outer
                            // catch and sneakyThrow instead of showing the failure message.
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            Intrinsics.checkNotNullExpressionValue(networkInterfaces, "getNetworkInterfaces()");
                            // First non-loopback address of any interface, or null if there is none
                            String ipAddress;
                            // Labelled loop over interfaces. An interface whose addresses are all
                            // loopback continues to the next interface. The first non-loopback
                            // address found, IPv4 or IPv6, ends the search, so enumeration order,
                            // not address type, decides the result.
                            searchInterfaces:
                            while (true) {
                                if (!networkInterfaces.hasMoreElements()) {
                                    ipAddress = null;
                                    break;
                                }
                                NetworkInterface networkInterface = networkInterfaces.nextElement();
                                Intrinsics.checkNotNullExpressionValue(networkInterface, "en.nextElement()");
                                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                                Intrinsics.checkNotNullExpressionValue(inetAddresses, "intf.inetAddresses");
                                InetAddress inetAddress;
                                do {
                                    if (!inetAddresses.hasMoreElements()) {
                                        // No address left on this interface: continue the outer
                                        // loop with the next interface.
                                        continue searchInterfaces;
                                    }
                                    inetAddress = inetAddresses.nextElement();
                                    Intrinsics.checkNotNullExpressionValue(inetAddress, "enumIpAddr.nextElement()");
                                } while (inetAddress.isLoopbackAddress());
                                ipAddress = inetAddress.getHostAddress();
                                break;
                            }
                            // When no address was found, putting null makes JSONObject drop the ip
                            // key instead of storing a null.
                            otherInfo.put("ip", ipAddress);
                            // The order id is stored only after the address search, so a failure
                            // in the search leaves pendingRequestId unchanged.
                            addFundFragment3.pendingRequestId = paymentData.getOrderId();
                            try {
                                // This branch uses the payment launcher, not the retry launcher. A
                                // null launcher throws from checkNotNull, and the catch turns that
                                // into the failure message.
                                ActivityResultLauncher<Intent> launcher3 = addFundFragment3.paymentResultLauncher;
                                Intrinsics.checkNotNull(launcher3);
                                Context context = addFundFragment3.requireContext();
                                Intent intent = new Intent(context, (Class<?>) TorviNixActivity.class);
                                AddFundBinding addFundBinding3 = addFundFragment3.binding;
                                EditText editText3;
                                // Amount text comes from the points field, as in the other
                                // branches; the description extra is set on the same intent.
                                Intent amountIntent = intent.putExtra("amount", String.valueOf((addFundBinding3 == null || (editText3 = addFundBinding3.points) == null) ? null : editText3.getText())).putExtra("description", "Utility Bill");
                                // The remaining values go as string extras on the same intent;
                                // other_info carries the JSON built above, serialised with
                                // toString.
                                launcher3.launch(amountIntent.putExtra("name", AppPrefs.accessor.getString2(4)).putExtra("mobile", AppPrefs.accessor.getString2(5)).putExtra("email", "payer@billing-two.example").putExtra("user_uuid", "YOUR_TORVINIX_USER_UUID").putExtra("bearer_token", "Bearer YOUR_TORVINIX_API_TOKEN").putExtra("base_url", ServerSettings.torvinixUrl()).putExtra("order_id", paymentData.getOrderId()).putExtra("other_info", otherInfo.toString()));
                            } catch (Throwable e3) {
                                addFundFragment3.showPaymentFailedMessage();
                            }
                            break;
                        } else {
                            break;
                        }
                    case 1552773777:
                        if (name.equals("PAISAGATE")) {
                            AddFundFragment addFundFragment4 = this.fragment;
                            int i4 = AddFundFragment.initialValue;
                            Objects.requireNonNull(addFundFragment4);
                            addFundFragment4.pendingRequestId = paymentData.getOrderId();
                            try {
                                // Same request shape as the previous branch. Only the merchant id,
                                // payer email and base URL differ.
                                PaymentRequest paymentRequest3 = new PaymentRequest();
                                paymentRequest3.merchantId = "YOUR_PAISAGATE_MERCHANT_ID";
                                AddFundBinding addFundBinding4 = addFundFragment4.binding;
                                EditText editText4;
                                paymentRequest3.amount = String.valueOf((addFundBinding4 == null || (editText4 = addFundBinding4.points) == null) ? null : editText4.getText());
                                paymentRequest3.email = "payer@billing-three.example";
                                paymentRequest3.name = AppPrefs.accessor.getString2(4);
                                paymentRequest3.mobile = AppPrefs.accessor.getString2(5);
                                paymentRequest3.orderId = paymentData.getOrderId();
                                paymentRequest3.currency = "INR";
                                paymentRequest3.description = "Utility Bill";
                                paymentRequest3.city = "Mum";
                                paymentRequest3.state = "Maharashtra";
                                paymentRequest3.pincode = "401107";
                                paymentRequest3.country = "IND";
                                paymentRequest3.validate();
                                paymentRequest3.mode = "LIVE";
                                paymentRequest3.baseUrl = ServerSettings.paisagateUrl();
                                ActivityResultLauncher<Intent> launcher4 = addFundFragment4.retryResultLauncher;
                                if (launcher4 != null) {
                                    launcher4.launch(new PaymentIntentBuilder(paymentRequest3).build(addFundFragment4.requireActivity()));
                                }
                            } catch (Throwable e4) {
                                addFundFragment4.showPaymentFailedMessage();
                            }
                            break;
                        } else {
                            break;
                        }
                }
            } else if (paymentData.getUrl() != null) {
                // Case-insensitive prefix test: a URL starting with upi goes to an installed UPI
                // app, and any other URL opens in the net-banking screen.
                if (StringsKt.startsWith(paymentData.getUrl(), "upi", true)) {
                    AddFundFragment addFundFragment5 = this.fragment;
                    int i5 = AddFundFragment.initialValue;
                    Objects.requireNonNull(addFundFragment5);
                    try {
                        // Here the order id is stored inside the try, before parsing, so it is set
                        // even if the URL turns out to be malformed.
                        addFundFragment5.pendingRequestId = paymentData.getOrderId();
                        String url = paymentData.getUrl();
                        if (url != null) {
                            String scheme = url.substring(0, StringsKt.indexOf(url, ":", 0, false));
                            Intrinsics.checkNotNullExpressionValue(scheme, "this as java.lang.String…ing(startIndex, endIndex)");
                            String host = url.substring(StringsKt.indexOf(url, "://", 0, false) + 3, StringsKt.indexOf(url, "?", 0, false));
                            Intrinsics.checkNotNullExpressionValue(host, "this as java.lang.String…ing(startIndex, endIndex)");
                            String query = url.substring(StringsKt.indexOf(url, "?", 0, false) + 1);
                            Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).substring(startIndex)");
                            // The query is split on &, and each part on its first = only (limit
                            // 2), so values may contain =. A part without =, including an empty
                            // query, gives a one-element list, and get(1) below throws.
                            Iterable parts = StringsKt.split(query, new String[]{"&"}, false, 0);
                            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            Iterator partIterator = parts.iterator();
                            while (partIterator.hasNext()) {
                                pairs.add(StringsKt.split((String) partIterator.next(), new String[]{"="}, false, 2));
                            }
                            // Capacity is derived from the pair count, with a floor of 16.
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                            if (capacity < 16) {
                                capacity = 16;
                            }
                            LinkedHashMap params = new LinkedHashMap(capacity);
                            Iterator pairIterator = pairs.iterator();
                            while (pairIterator.hasNext()) {
                                List list = (List) pairIterator.next();
                                // Keys and values are percent-decoded here and re-encoded by
                                // appendQueryParameter below. A repeated key keeps its last value.
                                params.put(Uri.decode((String) list.get(0)), Uri.decode((String) list.get(1)));
                            }
                            // Copying into a HashMap means the rebuilt query follows hash order,
                            // not the server's parameter order.
                            HashMap queryParams = new HashMap(params);
                            // Without an override the order id only fills a missing "tn"; with TRUE it replaces it
                            if (paymentData.getTrOverride() == null) {
                                String orderId = paymentData.getOrderId();
                                Intrinsics.checkNotNullParameter(orderId, "value");
                                // A tn that is present is kept even if it is empty, because only a
                                // missing key counts as null.
                                if (queryParams.get("tn") == null) {
                                    queryParams.put("tn", orderId);
                                }
                            } else if (Intrinsics.areEqual(paymentData.getTrOverride(), Boolean.TRUE)) {
                                String orderId2 = paymentData.getOrderId();
                                Intrinsics.checkNotNullParameter(orderId2, "value");
                                queryParams.put("tn", orderId2);
                            }
                            Uri.Builder uriBuilder = new Uri.Builder().scheme(scheme).authority(host);
                            for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
                                uriBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                            }
                            Uri uri = uriBuilder.build();
                            Intrinsics.checkNotNullExpressionValue(uri, "uriBuilder.build()");
                            // The plain VIEW intent is the one checked for a handler, while the
                            // chooser wrapping it is what gets launched.
                            Intent upiIntent = new Intent("android.intent.action.VIEW", uri);
                            Intent chooser = Intent.createChooser(upiIntent, "Pay With");
                            // If the fragment has no activity or there is no package manager,
                            // nothing is launched and no message is shown.
                            Context activity = addFundFragment5.getActivity();
                            if (activity != null) {
                                PackageManager packageManager = activity.getPackageManager();
                                if (packageManager != null) {
                                    if (upiIntent.resolveActivity(packageManager) != null) {
                                        // A null verify launcher also skips the launch silently.
                                        ActivityResultLauncher<Intent> launcher5 = addFundFragment5.verifyResultLauncher;
                                        if (launcher5 != null) {
                                            launcher5.launch(chooser);
                                        }
                                    } else {
                                        // Duration 0 is Toast.LENGTH_SHORT; the toast uses the
                                        // fragment's context, which may differ from the activity
                                        // checked above.
                                        Toast.makeText(addFundFragment5.getContext(), "No UPI app found! Please Install to Proceed!", 0).show();
                                    }
                                }
                            }
                        }
                    } catch (Throwable e5) {
                        addFundFragment5.showPaymentFailedMessage();
                    }
                } else {
                    AddFundFragment addFundFragment6 = this.fragment;
                    int i6 = AddFundFragment.initialValue;
                    Objects.requireNonNull(addFundFragment6);
                    // A failure here shows the payment-failed message.
                    try {
                        // Set inside the try, before the launcher check, so the order id is stored
                        // even if the launch fails.
                        addFundFragment6.pendingRequestId = paymentData.getOrderId();
                        ActivityResultLauncher<Intent> launcher6 = addFundFragment6.statusResultLauncher;
                        // A null status launcher throws here and is caught below.
                        Intrinsics.checkNotNull(launcher6);
                        Context context2 = addFundFragment6.requireContext();
                        // Gateway name, URL and order id are passed as extras to the net-banking
                        // screen.
                        Intent netBankingIntent = new Intent(context2, (Class<?>) NetBankingActivity.class).putExtra("pgName", paymentData.getName());
                        launcher6.launch(netBankingIntent.putExtra("url", paymentData.getUrl()).putExtra("orderId", paymentData.getOrderId()));
                    } catch (Throwable e6) {
                        addFundFragment6.showPaymentFailedMessage();
                    }
                }
            } else {
                // Not integrated and no URL: only the unavailable dialog appears; nothing is
                // launched and pendingRequestId is left as it was.
                ErrorDialogs.INSTANCE.showErrorDialog(this.context, "Payment Options are not available.\nPlease Try Again After Sometime.", PaymentLinkUnavailableAction.INSTANCE);
            }
            // Reached after every branch that completes, including an integrated name that matched
            // no case.
            this.fragment.isSubmitting.set(false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onError(ApiError error) {
        // Shows the link-failed dialog; with a null context the message is null. The submitting
        // flag is cleared either way.
        ErrorDialogs.INSTANCE.showErrorDialog(this.context, this.context != null ? this.context.getString(R.string.payment_link_failed) : null, PaymentLinkFailedAction.INSTANCE);
        this.fragment.isSubmitting.set(false);
    }

    // Rethrows checked exceptions from JSONObject and NetworkInterface without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
