package androidx.biometric;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.rd.utils.CoordinatesUtils;

import savedstate.AnimationSpec;

/**
 * R8 outline helper (the app's code, placed in this package by R8): a binding's child-view lookup,
 * ViewBindings.findChildViewById.
 */
public final class y_2 {
    public static <T extends View> T b(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** PageIndicatorView's dot coordinate, which R8 merged here too. */
    public static int d(AnimationSpec spec, int position) {
        return CoordinatesUtils.getCoordinate(spec, position);
    }

    /** jackson-module-kotlin's registerKotlinModule (the chat socket's mapper), which R8 merged here too. */
    public static ObjectMapper j(ObjectMapper mapper) {
        return ExtensionsKt.registerKotlinModule(mapper);
    }
}
