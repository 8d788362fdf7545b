package androidx.lifecycle

import android.view.View

/**
 * Stores and looks up the owner under one fixed view tag key.
 */
object ViewTreeLifecycleOwner {

    // Walks up the view hierarchy and returns the first owner stored in a view tag.
    @JvmStatic
    fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
        return generateSequence(view) { currentView ->
            val parent = currentView.parent
            // The walk stops at the root, whose parent is not a View.
            return@generateSequence if (parent is View) parent else null
        }.mapNotNull { viewParent ->
            val tag = viewParent.getTag(2131297828)
            return@mapNotNull if (tag is LifecycleOwner) tag else null
        }.firstOrNull()
    }

    /**
     * Passing null clears this view's tag, so later lookups continue to its ancestors.
     */
    @JvmStatic
    fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
        view.setTag(2131297828, owner)
    }
}
