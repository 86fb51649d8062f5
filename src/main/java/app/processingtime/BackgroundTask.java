/*
 * A Runnable whose tag picks one of two actions on target. Tag 0 casts target to
 * ProcessingTimeFragment and turns on its swipe-to-refresh spinner. Any other tag runs a CREATE
 * TABLE statement through the a field of a v0.
 */
package app.processingtime;

import app.databinding.LayoutBinding;

import h8.v0;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {
    public final int tag;
    public final Object target;

    public BackgroundTask(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                ProcessingTimeFragment fragment = (ProcessingTimeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LayoutBinding binding = fragment.binding;
                // Throws NullPointerException if binding is still null when the posted task runs.
                Intrinsics.checkNotNull(binding);
                binding.swipeContainer.setRefreshing(true);
                return;
            }
            default: {
                ((v0) target).a.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
            }
        }
    }
}
