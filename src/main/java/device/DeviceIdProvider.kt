package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * The id this device is known by (sent as x-device-id and at registration). It reads no prefs,
 * so it can run before the prefs are set up.
 */
object DeviceIdProvider {
    /**
     * The system's ANDROID_ID; where there is none, a UUID made from the build's make, model and
     * fingerprint, so the same device always gets the same id.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        return UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).toByteArray()).toString()
    }
}
