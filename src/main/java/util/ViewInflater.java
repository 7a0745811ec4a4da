package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a row layout with the inflater of the parent's context (RecyclerView adapters).
 */
public final class ViewInflater {
    public static View inflate(ViewGroup parent, String name, int layoutRes, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }
}
