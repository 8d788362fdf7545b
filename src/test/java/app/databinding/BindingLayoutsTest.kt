package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.synerix.talk.now.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The binding classes find every view they hold in the layouts written for them. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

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
    fun bindingsFindTheirViewsAndTagTheRoot() {
        val layouts = mapOf<Int, (View) -> ViewDataBinding>(
            R.layout.activity_account to { HeaderPanelBinding(null, it) },
            R.layout.dialog_rating_star to { DialogRatingStarBinding(null, it) },
            R.layout.activity_dial to { SettingsBinding(null, it) },
        )
        for ((layout, bind) in layouts) {
            val root = inflater.inflate(layout, null)
            assertEquals("layout/${context.resources.getResourceEntryName(layout)}_0", root.tag)
            val binding = bind(root)
            assertViewsBound(binding)
            // The mapper stores bindings under the literal 0x7f090239, pinned to R.id.dataBinding.
            assertSame(binding, root.getTag(0x7f090239))
        }
        val account = HeaderPanelBinding(null, inflater.inflate(R.layout.activity_account, null))
        assertEquals(0x7f0902e7, account.logoImage.id)
        assertEquals(AppCompatImageView::class.java, account.logoImage.javaClass)
    }

    @Test
    fun mergeLayoutBindsItsTopLevelViewsByTag() {
        val parent = ConstraintLayout(context)
        inflater.inflate(R.layout.layout_dialing_drag_view, parent, true)
        val views = Array(parent.childCount) { parent.getChildAt(it) }
        val binding = MultiImageBinding(null, views)
        assertEquals(3, views.size)
        assertSame(views[1], binding.leftImage)
        assertSame(views[0], binding.rightImage)
        assertSame(views[2], binding.captionText)
    }
}
