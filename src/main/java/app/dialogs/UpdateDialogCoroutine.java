/*
 * Coroutine body behind the update dialog's install step. It finds the dialog's progress bar and
 * Install button and wraps them in an UpdateInstaller. It then either installs an APK already
 * saved in the app's external files directory or starts a download of the new version. Any
 * exception raised while doing so is reported on the UI thread through UpdateFailureRunnable.
 * create copies the captured dialog, context, activity and status into a fresh instance, and
 * invoke builds one and runs it.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;

import models.AppStatusResponse;
import app.ui.SafeDialog;
import app.update.UpdateFailureRunnable;
import me.UpdateInstaller;
import good.time.game.R;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "good.time.game.util.dialogs.SpecialDialogs$showUpdate$2$1",
        f = "SpecialDialogs.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The four fields carry the values captured from the update dialog into each fresh instance
    // that create builds.
    public final SafeDialog dialog;

    public final Context context;

    public final Activity activity;

    public final AppStatusResponse status;

    public UpdateDialogCoroutine(SafeDialog dialog, Context context, Activity activity, AppStatusResponse status, Continuation<? super UpdateDialogCoroutine> d) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) d);
        this.dialog = dialog;
        this.context = context;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in at resume is rethrown here before any view or file work.
        ResultKt.throwOnFailure(result);

        View progressView = this.dialog.findViewById(R.id.updateProgress);
        // Throws if the dialog's layout has no progress view, before any install work starts.
        Intrinsics.checkNotNullExpressionValue(progressView, "updateDialog.findViewById(R.id.updateProgress)");
        ContentLoadingProgressBar progress = (ContentLoadingProgressBar)progressView;

        View installView = this.dialog.findViewById(R.id.updateInstall);
        Intrinsics.checkNotNullExpressionValue(installView, "updateDialog.findViewById(R.id.updateInstall)");

        // The installer is given the progress bar and the Install button to drive while it works.
        UpdateInstaller version = new UpdateInstaller(progress, (AppCompatButton)installView);

        Context context = this.context;
        Activity activity = this.activity;
        AppStatusResponse status = this.status;
        SafeDialog updateDialog = this.dialog;

        // These checks run before the try block, so a null captured value is not turned into the
        // UpdateFailureRunnable path.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(updateDialog, "updateDialog");

        try {

            // Reuse an already downloaded APK when its size matches the expected one.
            File file1 = new File(context.getExternalFilesDir((String)null) + "/sara-install-" + status.getNewVersion() + ".apk");
            // File.length returns 0 for a missing file. For example, if the expected size is
            // 12,000,000 bytes, a complete 12,000,000-byte file is installed, while a missing file
            // or a partial 5,000,000-byte file leads to a fresh download.
            if (file1.length() == status.getFileSize()) {
                version.installApk(context, activity, file1);
            } else {
                version.downloadUpdate(context, activity, status, updateDialog);
            }

        } catch (Exception e) {
            // Failure handling is posted to the UI thread, so it can touch views whatever thread
            // this body runs on.
            activity.runOnUiThread(new UpdateFailureRunnable(activity));
        }

        // Returns Unit whether the install, the download or the failure path was taken.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a new instance carrying the same four captured values and the given
        // completion.
        Continuation coroutine = new UpdateDialogCoroutine(this.dialog, this.context, this.activity, this.status, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for the scope and continuation, then runs its body once with
        // Unit as the resume value.
        return ((UpdateDialogCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

}
