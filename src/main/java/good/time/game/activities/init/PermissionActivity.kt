/*
 * A gate screen that holds the user until microphone, phone-state and storage permissions are all
 * granted. onCreate sets night mode, checks the layout's views and binds them, hides the denied
 * panel and calls checkGrants. checkGrants, run again on every resume, ticks a radio button for
 * each granted group, shows the denied panel for any group whose rationale flag is set, and
 * finishes with RESULT_OK once all three groups count as granted. onApplyClick requests only the
 * unticked groups, and onRequestPermissionsResult shows the denied panel on any denial.
 * onOpenSettings opens the app's system settings, and returning there goes back through onResume.
 */
package good.time.game.activities.init

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.y_2

import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.activity.BaseActivity
import ke.PermissionsBinding

import good.time.game.R

class PermissionActivity : BaseActivity() {

    private lateinit var binding: PermissionsBinding

    /**
     * Matched in onRequestPermissionsResult; results that carry any other code are ignored.
     */
    private val requestCode = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.setLocalNightMode(
            if (AppPrefs.getPrefs(AppPrefs.instance).getBoolean(PrefKeys.keyName(12), false))
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_permissions, null, false)

        // Reports the first view of the layout that could not be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnAllowAll = y_2.b(view, R.id.btnAllowAll) as Button?
            ?: missingView(R.id.btnAllowAll)
        // These two views are only checked for presence and are not kept in the binding.
        if (y_2.b(view, R.id.btnOpenSettings) as Button? == null) missingView(R.id.btnOpenSettings)
        if (y_2.b(view, R.id.llPermissionBottom) as LinearLayout? == null) missingView(R.id.llPermissionBottom)
        val llPermissions = y_2.b(view, R.id.llPermissions) as LinearLayout?
            ?: missingView(R.id.llPermissions)
        val permissionDenied = y_2.b(view, R.id.permissionDenied) as LinearLayout?
            ?: missingView(R.id.permissionDenied)
        val rdoCall = y_2.b(view, R.id.rdoCall) as RadioButton?
            ?: missingView(R.id.rdoCall)
        val rdoMicrophone = y_2.b(view, R.id.rdoMicrophone) as RadioButton?
            ?: missingView(R.id.rdoMicrophone)
        val rdoStorage = y_2.b(view, R.id.rdoStorage) as RadioButton?
            ?: missingView(R.id.rdoStorage)

        val root = view as RelativeLayout
        binding = PermissionsBinding(root, btnAllowAll, llPermissions, permissionDenied, rdoCall, rdoMicrophone, rdoStorage)
        setContentView(root)

        // Hide the "permission denied" layout by default
        binding.permissionDenied.visibility = View.GONE
        // Also called from onResume, so the screen reflects grants made elsewhere.
        checkGrants()
    }

    /**
     * Builds a package: URI from this app's package name so the system opens this app's details
     * page; the fade animations replace the default transition.
     */
    fun onOpenSettings(view: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array skips the checks entirely.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            for(grantResult:Int in grantResults) {
                // A single denial is enough, e.g. results [GRANTED, DENIED] show the denied panel;
                // the loop keeps going, and setting the same visibility again changes nothing.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // If permission denied, display the "permission denied" message
                    binding.permissionDenied.visibility = View.VISIBLE
                    binding.btnAllowAll.visibility = View.GONE
                    binding.llPermissions.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up permissions the user changed in system settings before coming back.
        checkGrants()
    }

    private fun checkGrants() {
        // Counts granted groups; all three must count before the screen finishes.
        var sum = 0

        // A denied permission whose rationale flag is false, such as one never requested, leaves
        // the list and panel as they are; only a true flag switches to the denied panel.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            binding.rdoMicrophone.isChecked = true
            sum++
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            binding.llPermissions.visibility = View.GONE
            binding.rdoMicrophone.isChecked = false
            binding.permissionDenied.visibility = View.VISIBLE
        }

        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            binding.rdoCall.isChecked = true
            sum++
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
            binding.llPermissions.visibility = View.GONE
            binding.rdoCall.isChecked = false
            binding.permissionDenied.visibility = View.VISIBLE
        }

        // Storage counts as granted only when both read and write are granted.
        // From Android 13 (API 33) on they are never granted, and storage counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            binding.rdoStorage.isChecked = true
            sum++
        } else if (
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ||
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            binding.llPermissions.visibility = View.GONE
            binding.rdoStorage.isChecked = false
            binding.permissionDenied.visibility = View.VISIBLE
        }

        // E.g. on API 33 with microphone and phone granted, storage counts too, sum reaches 3 and
        // the activity finishes with RESULT_OK.
        if (sum == 3) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * super is not called, so the system back action never runs. In this class, finish is called
     * only from checkGrants.
     */
    override fun onBackPressed() {
        // Consume the back button to prevent exiting this activity
    }

    /**
     * Requests only groups whose radio button is unchecked; the checked state comes from checkGrants.
     */
    fun onApplyClick(view: View) {
        // Built from the radio buttons, not from fresh permission checks.
        val wanted = ArrayList<String>()

        // Request RECORD_AUDIO permission
        if (!binding.rdoMicrophone.isChecked) wanted.add(Manifest.permission.RECORD_AUDIO)

        // Request READ_PHONE_STATE permission
        if (!binding.rdoCall.isChecked) wanted.add(Manifest.permission.READ_PHONE_STATE)

        // Request READ/WRITE_STORAGE permission
        if (!binding.rdoStorage.isChecked) {
            // Both storage permissions are asked for together because checkGrants counts storage
            // only when both are granted.
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // If every group is already ticked, no request is made.
        if (wanted.isNotEmpty()) requestPermissions(wanted.toTypedArray(), requestCode)
    }

    companion object {
        /** Whether every permission this screen asks for is granted (storage as checkGrants counts it), so it can be skipped. */
        fun allGranted(context: Context): Boolean {
            // && binds tighter than ||, so on API 33 and above storage is true whatever the read
            // and write grants are, matching checkGrants.
            val storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            return storage &&
                    context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        }
    }
}
