/*
 * Runs one of four click actions chosen at construction: dismiss a dialog held in a reference,
 * pass a result row's details to the row callback, submit an MPIN change, or save the English
 * language setting. The constructor pairs a target object with an int kind, and onClick casts the
 * target to the type that kind needs. The target and kind must match, or the click throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import app.result.ResultDetails;
import app.results.GameResultAdapter;
import app.screens.ChangeMpinFragment;
import app.screens.SettingsFragment;
import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Click listener whose action is chosen by {@link #kind}. */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 each have their own case; any other value falls through to the settings
     * action.
     */
    public final int kind;          // selects the action
    public final Object target;     // the captured value the action works on

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionClickListener2(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    /** Runs the action selected by {@link #kind}. */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ObjectRef<SafeDialog> dialog = (ObjectRef<SafeDialog>) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The element is read when the click happens, so the dialog dismissed is whichever
                // one the reference holds at that moment.
                dialog.element.dismiss();
                return;
            }
            case 1: {
                GameResultAdapter.GameResultViewHolder f = (GameResultAdapter.GameResultViewHolder) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                ResultDetails item = f.details;
                // A holder with no details bound ignores the click instead of passing null to the
                // callback.
                if (item != null) {
                    f.onClick.invoke(item);
                }
                return;
            }
            case 2: {
                ChangeMpinFragment f = (ChangeMpinFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.submitMpin();
                return;
            }
            default: {
                SettingsFragment f = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // The language code is fixed here, so this listener only ever saves English.
                f.saveLanguage("en");
                return;
            }
        }
    }
}
