/*
 * Adds a fresh signature and identity headers to every outgoing request before passing it down the
 * OkHttp chain. The signature encrypts the current time in milliseconds, so each call produces a
 * new value. The device ID, username and mobile headers are read from HiddenProviders at the
 * moment of each request.
 */
package app.cookie;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import me.HiddenProviders;

public final class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        try {
            // The signature is the current timestamp between markers, AES-encrypted and Base64-encoded.
            String str = "$Lumo$" + new Date().getTime() + "$Lumo$";
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] bytes = "REPLACE_WITH_32_BYTE_SIGNING_KEY".getBytes(kotlin.text.Charsets.UTF_8);
            // Mode 1 is Cipher.ENCRYPT_MODE, and the byte length of the key decides the AES key
            // size.
            instance.init(1, new SecretKeySpec(bytes, "AES"));
            Charset forName = Charset.forName("UTF-8");
            byte[] bytes2 = str.getBytes(forName);
            // Flag value 11 combines NO_PADDING, NO_WRAP and URL_SAFE. A 13-digit timestamp gives
            // 25 plaintext bytes, which are padded to 32 and encode to 43 characters.
            String encodeToString = Base64.encodeToString(instance.doFinal(bytes2), 11);
            Request request = ((RealInterceptorChain) chain).request();
            Request.Builder newBuilder = new Request.Builder(request);
            // header() replaces any earlier value with the same name, so a request that passes
            // through twice still carries only one of each.
            newBuilder.header("x-req-sign", encodeToString);
            HiddenProviders hiddenProviders = HiddenProviders.INSTANCE;
            newBuilder.header("x-device-id", HiddenProviders.deviceId);
            newBuilder.header("x-username", HiddenProviders.username);
            newBuilder.header("x-mobile", HiddenProviders.mobile);
            newBuilder.header("x-app-version", "12");
            Response proceed = chain.proceed(newBuilder.build());
            return proceed;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from proceed, leaves this method as the same
            // exception instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
