package results

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callbacks that need nothing from the screen. resultCallback takes a UPI app's return to
 * a gateway page: the page itself learns the outcome from the gateway, so it is only logged.
 */
object ActivityResultHandlers {
    @JvmField
    val resultCallback = ActivityResultCallback<ActivityResult> { result ->
        Log.i("NetBanking", "UPI app returned " + result.resultCode)
    }
}
