package androidx.fragment.app

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * R8's name of ActivityResultLauncher<Intent> (androidx.activity), which AddFundFragment writes
 * fully qualified for the launchers of the payment screens; like an import alias, it names the
 * library class.
 */
typealias o_2 = ActivityResultLauncher<Intent>
