/*
 * Downloads an update APK from the link in an AppStatusResponse into the app's external files
 * directory, then opens the system package installer for it. downloadUpdate does blocking network
 * and file I/O, so it has to run off the main thread. It posts progress to the given bar and
 * button through runOnUiThread and dismisses the check dialog once the file is written. It then
 * calls installApk, which starts the installer and finishes the activity.
 */
package me

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import models.AppStatusResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UpdateInstaller(
    val progressBar: ContentLoadingProgressBar,
    val button: AppCompatButton
) {
    @Throws(IOException::class)
    fun downloadUpdate(
        context: Context,
        activity: Activity,
        appStatus: AppStatusResponse,
        checkDialog: Dialog
    ) {
        val url = URL(appStatus.updateLink)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.doOutput = false
        connection.connect()

        val downloadDir = File("${context.getExternalFilesDir(null)}")
        val apk = File("${context.getExternalFilesDir(null)}/sara-install-${appStatus.newVersion}.apk")

        // newVersion goes straight into the file name, so any value that would resolve outside the
        // download directory (for example one containing "../") is rejected before anything is
        // written.
        if (!apk.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
            connection.disconnect()
            throw IOException("Invalid update version: ${appStatus.newVersion}")
        }

        if (apk.exists()) apk.delete()

        val fileOutput = FileOutputStream(apk)
        val totalSize = connection.contentLength

        val buffer = ByteArray(1024)
        var bufferLength: Int
        var downloadSpeed = 0
        var progress = 0

        try {
            // Each pass reads up to 1024 bytes, and -1 marks the end of the stream.
            while (connection.inputStream.read(buffer).also { bufferLength = it } != -1) {
                fileOutput.write(buffer, 0, bufferLength)
                // downloadSpeed is a running byte total, not a rate. The next line multiplies it
                // as a Long so that ×100 cannot overflow an Int; for example, 6291456 of 12582912
                // bytes gives 50.
                downloadSpeed += bufferLength
                // Falls back to an assumed size of 12 MiB when the server sends no content length
                progress = (downloadSpeed.toLong() * 100 / if (totalSize < 0) 12582912 else totalSize).toInt()
                activity.runOnUiThread {
                    progressBar.progress = progress
                    button.text = context.getString(android.R.string.ok).let { "$progress%" }
                }
            }

            connection.inputStream.close()
        } finally {
            // The nested finally makes sure disconnect still runs if closing the file throws.
            try {
                fileOutput.close()
            } finally {
                connection.disconnect()
            }
        }

        activity.runOnUiThread { checkDialog.dismiss() }

        installApk(context, activity, apk)
    }

    fun installApk(context: Context, activity: Activity, apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)

        // Below API 24 a file URI is used. From N onward a content URI comes from the FileProvider
        // registered as the package name plus ".provider", and the installer reads it through the
        // grant flag added below.
        val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(File(apk.absolutePath))
        } else {
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                File(apk.absolutePath)
            )
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(intent)

        activity.finish()
    }
}
