package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.synerix.talk.now.android.DataBinderMapperImpl
import com.synerix.talk.now.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil inflates the mapper's layouts into the binding classes, every view found. */
@RunWith(RobolectricTestRunner::class)
class DataBindingUtilLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every view field the binding class and its bases declare holds a view. */
    private fun assertViewsBound(binding: ViewDataBinding) {
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (View::class.java.isAssignableFrom(field.type) && !java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                    field.isAccessible = true
                    assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
                }
            }
            type = type.superclass
        }
    }

    @Test
    fun everyMapperLayoutInflatesIntoItsBinding() {
        val merged = setOf(R.layout.layout_credit_refresh, R.layout.layout_dialing_drag_view)
        val table = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        assertEquals(144, table.size())
        for (i in 0 until table.size()) {
            val layoutId = table.keyAt(i)
            val parent = FrameLayout(context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, layoutId in merged)
            assertNotNull(context.resources.getResourceEntryName(layoutId), binding)
            assertViewsBound(binding)
        }
    }

    @Test
    fun bindingsHoldTheViewClassesTheyCast() {
        val account = DataBindingUtil.inflate<HeaderPanelBinding>(inflater, R.layout.activity_account, null, false)
        assertTrue(account.root is ConstraintLayout)
        assertTrue(account.logoImage is AppCompatImageView)
        assertTrue(account.text1 is AppCompatTextView)
        // Numeric ids the code writes keep their values: a view id, and the mapper's literal
        // 0x7f090239 pinned to R.id.dataBinding, under which the root holds its binding.
        assertEquals(0x7f0902e7, account.logoImage.id)
        assertSame(account, account.root.getTag(0x7f090239))
        // A merge layout binds its three top-level views, tagged _0 to _2, in the parent.
        val parent = ConstraintLayout(context)
        val drag = DataBindingUtil.inflate<MultiImageBinding>(inflater, R.layout.layout_dialing_drag_view, parent, true)
        assertEquals(3, parent.childCount)
        assertEquals(parent.getChildAt(1), drag.leftImage)
        assertEquals(parent.getChildAt(2), drag.captionText)
    }
}
