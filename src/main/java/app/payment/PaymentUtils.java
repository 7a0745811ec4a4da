/*
 * Static helpers around the payment calls. URL building and the empty check are plain string work,
 * and the connectivity check asks ConnectivityManager. decryptString gets its AES key from
 * hashTruncated and its IV from generateIv, then Base64-decodes and decrypts the input. On any
 * exception it logs and hands back its input unchanged.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PaymentUtils {
     /**
      * Strips one trailing slash before appending the path, so "base/" and "base" both give
      * "base/api/createTransaction"; null or empty input is returned as is.
      */
     public static String buildCreateTransactionUrl(String baseUrl) {
          if (isNotEmpty(baseUrl)) {
               if (baseUrl.endsWith("/")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
               }
               baseUrl = String.format("%s/api/createTransaction", baseUrl);
          }
          return baseUrl;
     }

     public static boolean isNetworkAvailable(Context context) {
          ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

          if (connectivityManager == null) {
               return false;
          }

          // From Android Q on, the active network's capabilities are checked; older versions
          // accept any network that NetworkInfo reports as connected.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               Network network = connectivityManager.getActiveNetwork();
               NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

               // Missing capabilities, as with no active network, count as offline.
               if (capabilities == null) {
                    return false;
               }
               return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
          } else {
               for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo info = connectivityManager.getNetworkInfo(network);
                    if (info != null && info.isConnected()) {
                         return true;
                    }
               }
               return false;
          }
     }

     /**
      * True for any string with at least one character, whitespace included.
      */
     public static boolean isNotEmpty(String input) {
          return input != null && input.length() > 0;
     }

     public static String decryptString(String contentToDecrypt, String key) {
          try {
               // The SHA-256 hex digest cut to 32 characters gives 32 ASCII bytes, filling
               // keyBuffer exactly for an AES-256 key.
               String xorKey = hashTruncated(key, 32);
               Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
               byte[] keyBuffer = new byte[32];
               byte[] ivBuffer = new byte[16];
               // generateIv returns 16 hex characters, which fill ivBuffer's 16 bytes.
               String iv = generateIv();

               // -- initialize key buffer --
               int lenKey = xorKey.getBytes("UTF-8").length;
               if (xorKey.getBytes("UTF-8").length <= 32) lenKey = xorKey.getBytes("UTF-8").length;
               else lenKey = 32;
               System.arraycopy(xorKey.getBytes("UTF-8"), 0, keyBuffer, 0, lenKey);

               int lenIv = iv.getBytes("UTF-8").length;
               if (iv.getBytes("UTF-8").length > 16) lenIv = 16;
               else lenIv = iv.getBytes("UTF-8").length;

               System.arraycopy(iv.getBytes("UTF-8"), 0, ivBuffer, 0, lenIv);

               // -- initialize key spec --
               SecretKeySpec secretKey = new SecretKeySpec(keyBuffer, "AES");
               // -- initialize IvParameterSpec spec --
               IvParameterSpec ivSpec = new IvParameterSpec(ivBuffer);

               // -- Initialize decrypt machine --
               decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

               // -- initialize input and output byte buffer --
               byte[] contentByte = Base64.decode(contentToDecrypt.getBytes(), Base64.DEFAULT);
               // Malformed Base64 or bad padding throws, and the catch then returns the input.
               byte[] decryptValue = decryptCipher.doFinal(contentByte);
               String result = new String(decryptValue);

               // In CBC mode the IV only changes the first 16-byte block of plaintext; the first
               // 16 characters of the decoded text are dropped here, and shorter text throws into
               // the catch.
               return result.substring(16, result.length());
          } catch (Exception exp) {
               Log.e("i", "Switch payment exception while decryptString : " + exp.toString());
          }
          return contentToDecrypt;
     }

     public static String generateIv() {
          SecureRandom random = new SecureRandom();
          byte[] ivBytes = new byte[16];  // 16 random bytes
          random.nextBytes(ivBytes);

          StringBuilder ivHex = new StringBuilder();
          // Formatter prints each byte as two unsigned hex digits, giving 32 characters.
          for (int j = 0; j < 16; j++) {
               ivHex.append(String.format("%02x", ivBytes[j]));
          }

          int lenIv;
          // The string is always 32 characters here, so this keeps the first 16, which come from
          // the first 8 random bytes.
          if (ivHex.toString().length() <= 16) lenIv = ivHex.toString().length();
          else lenIv = 16;

          return (ivHex.toString().substring(0, lenIv));
     }

     /**
      * Hashes the UTF-8 bytes of input with SHA-256 and returns the first len of its 64 lowercase
      * hex characters, or all 64 when len is larger; a null input or a negative len throws.
      */
     public static String hashTruncated(String input, int len) throws UnsupportedEncodingException, NoSuchAlgorithmException {
          MessageDigest digest = MessageDigest.getInstance("SHA-256");
          digest.update(input.getBytes("UTF-8"));
          byte[] hash = digest.digest();

          StringBuilder hexString = new StringBuilder();
          for (byte b : hash) {
               hexString.append(String.format("%02x", b));
          }

          if (len > hexString.toString().length()) {
               return hexString.toString();
          } else {
               return hexString.toString().substring(0, len);
          }
     }
}
