/*
 * Runs one overlay window: its layout params held in a WindowStyle, a drag listener, a resize
 * listener and a colored log list. The constructor registers a configuration receiver with the app
 * context. When orientation changes while the window is attached, the receiver rebuilds the params
 * from getInitialSize and posts PositionUpdater to snap the window to the left edge. Every move or
 * resize edits windowStyle.params in place and then calls updateLayout, which pushes them to the
 * WindowManager only while the view has a parent and is attached. windowStyle is lateinit, so it
 * must be assigned before any touch or relayout reaches it.
 */
package app.floatwindow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.ContactEvent
import app.dialog2.EventSink
import app.dialog2.ExpandClickListener
import app.dialog2.MinimizeClickListener
import statistics.StatisticBean
import app.util.BarUtil.hasNavigationBar
import app.util.BarUtil.navigationBarHeight
import app.util.BarUtil.statusBarHeight
import app.util.TouchSlopInitializer
import kotlin.math.abs
import app.context.AppContextProvider
import app.util.screenHeight
import app.util.dpToPx
import app.util.screenWidth

class FloatManager(val context: Context, val floatView: View) {

    /**
     * 250dp in pixels; used as the short side of the initial window size.
     */
    val defaultWidth = dpToPx(250f)

    /**
     * Gap in pixels kept from the screen edges; also the default x and y for a new window.
     */
    val edgeMargin = dpToPx(10f)

    /**
     * Computed on first read, which is the first ACTION_MOVE of a drag or resize.
     */
    val touchSlop by lazy { TouchSlopInitializer(this).invoke() }

    /**
     * Full log history; appendLog submits a copy of it on every call.
     */
    val logLines = arrayListOf<StatisticBean>()

    val colors = mutableListOf(
        0xFF0000FF.toInt(), Color.GRAY, Color.GREEN, Color.MAGENTA, Color.RED, Color.YELLOW, Color.CYAN
    )  // 颜色列表，可自定义

    /**
     * lastAppendTime starts at 0, so the first append switches straight to colors[0], and this
     * initial value never colors a line.
     */
    var currentColor: Int = Color.BLUE  // 当前颜色

    /**
     * Lines appended within this many milliseconds of the last switch share a color; a later line
     * moves to the next color.
     */
    val colorIntervalMs: Long = 1000  // 切换间隔，可自定义

    /**
     * Grows on every switch; the modulo in appendLog maps it onto the color list.
     */
    var colorIndex: Int = 0  // 颜色列表的索引

    /**
     * Cleared by CloseClickListener; gates both FloatHolder logging and the relayout on rotation.
     */
    var attached = false

    val winMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Written by PositionUpdater when the view's top is at screen y 0; it selects the Y bounds
     * used by DragTouchListener.
     */
    var atTop = false

    /**
     * Last orientation seen; the receiver acts only when the current orientation differs from it.
     */
    var orientation = AppContextProvider.context.resources.configuration.orientation

    var lastAppendTime = 0L

    lateinit var windowStyle: WindowStyle

    var closeListener: CloseClickListener? = null

    /**
     * While null, appendLog only stores lines and nothing is shown.
     */
    var logList: RecyclerView? = null

    /**
     * Reacts only to a real orientation change, not to every configuration broadcast.
     */
    val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null) {
                if (intent?.action == "android.intent.action.CONFIGURATION_CHANGED") {
                    val currOrientation = context.resources.configuration.orientation

                    if (currOrientation != orientation) {
                        orientation = currOrientation

                        // Relayout needs the view to have a parent, to be attached to a window and
                        // to be marked attached; any missing condition skips the rebuild, although
                        // the new orientation is still recorded.
                        if (this@FloatManager.floatView.parent != null) {

                            if (floatView.isAttachedToWindow) {
                                if (attached) {
                                    ContactEvent.send(this@FloatManager.context)
                                    // A fresh style replaces the old params, so any size set by
                                    // resizing is discarded and the window gets the default size
                                    // for the new orientation.
                                    windowStyle = createWindowStyle(getInitialSize())
                                    windowStyle.params.apply {
                                        x = edgeMargin
                                        y = 0
                                    }
                                    updateLayout()
                                    // Posted so it runs after the relayout and reads the view's
                                    // new on-screen location.
                                    floatView.post(PositionUpdater(this@FloatManager))
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Registers on the app context; CloseClickListener unregisters the same receiver, so each
     * constructed manager should be closed through that path.
     */
    init {
        val intentFilter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        AppContextProvider.context.registerReceiver(configReceiver, intentFilter)
    }

    /**
     * Portrait gives full width minus 20dp by 250dp tall. Landscape gives 250dp wide by half of
     * (height − 20dp); for example, a height of 1080 px with dpToPx(20f) = 60 gives 510.
     */
    fun getInitialSize(): Pair<Int, Int> {
        val screenWidth = screenWidth()
        val screenHeight = screenHeight()
        val defWidth = defaultWidth
        // A square screen fails this test and gets the landscape size.
        return if (screenWidth < screenHeight) {
            (screenWidth() - dpToPx(20f)) to defWidth
        } else {
            defWidth to (screenHeight() - dpToPx(20f)) / 2
        }
    }

    fun createWindowStyle(size: Pair<Int, Int>): WindowStyle {
        val width = size.first
        val height = size.second
        // LEFT|TOP gravity makes x and y offsets from the top-left corner. NOT_FOCUSABLE leaves
        // key input to the app behind, and NOT_TOUCH_MODAL passes touches outside the window
        // through. The overlay type needs the draw-over-other-apps permission.
        val style = WindowStyle(WindowManager.LayoutParams().apply {
            gravity = Gravity.LEFT or Gravity.TOP
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

            x = edgeMargin
            y = edgeMargin
            this.width = width
            this.height = height
            // 设置窗口的动画效果
            windowAnimations = 0
        })
        return style
    }

    /**
     * Each id must exist inside the given view; each button receives a listener that holds this
     * manager.
     */
    fun bindButtons(view: View) {
        view.apply {

            findViewById<ImageView>(R.id.iv_min_window).setOnClickListener(MinimizeClickListener(this@FloatManager))

            findViewById<ImageView>(R.id.iv_expand).setOnClickListener(ExpandClickListener(this@FloatManager))

            findViewById<ImageView>(R.id.iv_list).setOnClickListener(ButtonClickListener(this@FloatManager))

            findViewById<ImageView>(R.id.iv_close).setOnClickListener(EventSink(this@FloatManager))

        }
    }

    /**
     * On ACTION_DOWN it snapshots the params and works out clamp bounds in params coordinates; on
     * ACTION_MOVE it sets the position to the start point plus the raw finger delta, clamped to
     * those bounds.
     */
    inner class DragTouchListener : View.OnTouchListener {

        var startX: Int = 0
        var startY: Int = 0
        var downRawX: Int = 0
        var downRawY: Int = 0
        var viewWidth = 0
        var viewHeight = 0
        var dragging = false
        var lastRawX: Int = 0
        var lastMoveTime = 0L
        var minX = 0
        var maxX = 0
        var minY = 0
        var maxY = 0

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    dragging = false

                    windowStyle.params.apply {
                        startX = this.x
                        startY = this.y
                        viewWidth = width
                        viewHeight = height
                    }

                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()

                    val screenWidth = screenWidth()
                    val screenHeight = screenHeight()
                    val margin = edgeMargin

                    // As in getInitialSize, a square screen takes the landscape branch.
                    if (screenWidth < screenHeight) {

                        // downRawX minus event.x is the touched view's left edge on screen, so
                        // subtracting it maps screen bounds into params x. For example, with
                        // startX 30, rawX 200 and local x 170, the left edge is 30 and minX = 30 -
                        // 30 + 10 = 10.
                        minX = startX - (downRawX - event.x.toInt()) + (margin)
                        maxX =
                            (screenWidth() - viewWidth) - (downRawX - event.x.toInt()) + startX - margin

                        // At top, the window may reach the full screen height; otherwise the
                        // status bar height is also reserved at the bottom.
                        if (atTop) {
                            minY = -margin
                            maxY = screenHeight() - viewHeight - margin
                        } else {
                            minY = -margin
                            maxY = (screenHeight() - viewHeight) - statusBarHeight(context.resources) - margin
                        }
                        // 虚拟键盘的位置限制
                        if (hasNavigationBar(winMgr)) {
                            maxY -= navigationBarHeight(context.resources)
                        }

                    } else {
                        // Unlike portrait, landscape adds no margin on the left bound unless a
                        // navigation bar is present.
                        minX = startX - (downRawX - event.x.toInt())
                        maxX =
                            (screenWidth() - viewWidth) - (downRawX - event.x.toInt()) + startX - margin

                        // 横向布局时，要避免浮窗被虚拟按键栏盖住，四个edgeMargin的间隙是浮窗本身保留的
                        if (hasNavigationBar(winMgr)) {
                            minX += margin * 4
                            maxX -= margin * 4
                        }

                        if (atTop) {
                            minY = 0
                            maxY = screenHeight() - viewHeight - margin
                        } else {
                            // Lets the window rise by the status bar height above params y 0.
                            minY = -statusBarHeight(context.resources)
                            // Y轴拖动时屏幕竖屏，要考虑下是否要避开虚拟键盘栏，横屏则不用
                            maxY = (screenHeight() - viewHeight) - statusBarHeight(
                                context.resources
                            ) - margin
                        }


                    }

                }

                MotionEvent.ACTION_MOVE -> {
                    lastRawX = event.rawX.toInt()
                    val currentX = lastRawX
                    val currentY = event.rawY.toInt()
                    val dx = currentX - downRawX
                    val dy = currentY - downRawY

                    // 只要超过 touchSlop，就算拖动，不要 break！
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        dragging = true
                    }
                    // Below the slop the window stays put but the event is still consumed; once
                    // set, dragging stays true until UP or CANCEL.
                    if (!dragging) return true
                    // 实际拖动设置lp位置
                    if (System.currentTimeMillis() - lastMoveTime > 0) {
                        lastMoveTime = System.currentTimeMillis()
                        windowStyle.params.apply {
                            this.x = startX + dx
                            this.y = startY + dy
                            // The min check runs first, so if the bounds cross, minX or minY wins.
                            if (x < minX) {
                                x = minX
                            } else if (x > maxX) {
                                x = maxX
                            }
                            if (y < minY) {
                                y = minY
                            } else if (y > maxY) {
                                y = maxY
                            }
                        }
                        // Posted so the WindowManager update runs after this touch event has been
                        // handled.
                        floatView.post { updateLayout() }
                    }
                    return true
                }

                // The window stays where it was released; there is no snapping on release.
                MotionEvent.ACTION_UP -> {
                    dragging = false
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    return true
                }
            }
            // Returning true for every action keeps the whole gesture on this listener.
            return true
        }

    }

    /**
     * Anchors the window's top-left at its on-screen location at ACTION_DOWN and moves the
     * bottom-right corner to follow the finger, within a minimum size and the screen limits.
     */
    inner class ResizeTouchListener : View.OnTouchListener {
        var startViewX = 0
        var startViewY = 0
        var downRawX = 0
        var downRawY = 0
        var iconWidth = 0
        var iconHeight = 0
        var resizing = false
        var lastResizeTime = 0L

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()
                    resizing = false
                    // Measured on every down and used to center the resize icon under the finger.
                    iconWidth = floatView.findViewById<ImageView>(R.id.iv_size).width
                    iconHeight = floatView.findViewById<ImageView>(R.id.iv_size).height

                    val loc = IntArray(2)
                    // These are screen coordinates, not params x and y; width and height are
                    // measured from this point.
                    floatView.getLocationOnScreen(loc)
                    startViewX = loc[0]
                    startViewY = loc[1]

                }

                MotionEvent.ACTION_MOVE -> {
                    val moveRawX = event.rawX.toInt()
                    val moveRawY = event.rawY.toInt()
                    val dx = moveRawX - downRawX
                    val dy = moveRawY - downRawY
                    // Unlike drag, both axes must pass the slop, so a purely horizontal or
                    // vertical move never starts a resize.
                    if ((abs(dx) > touchSlop) && (abs(dy) > touchSlop)) {
                        resizing = true
                    }
                    if (resizing) {
                        updateSize(moveRawX, moveRawY, true)
                    }
                    return true
                }

                // The final size is applied unthrottled, so the last throttled move cannot be
                // lost.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (resizing) {
                        updateSize(event.rawX.toInt(), event.rawY.toInt(), false)
                    }
                    resizing = false
                    return true
                }
            }
            return true
        }

        fun updateSize(rawX: Int, rawY: Int, isMove: Boolean) {

            // 图标右下角对齐手指位置（rawX+图标一半宽度=右下角X）
            var newRight = rawX + iconWidth / 2
            var newBottom = rawY + iconHeight / 2

            // Neither width nor height can fall below 180dp.
            val minSize = dpToPx(180f)

            val maxRight = if (screenWidth() < screenHeight()) {
                screenWidth() - edgeMargin
            } else {
                screenWidth() - edgeMargin * 4
            }
            // Subtracts both bar heights in every orientation, whether or not a navigation bar is
            // present.
            val maxBottom = screenHeight() - navigationBarHeight(context.resources) - statusBarHeight(context.resources)

            // 限制范围
            if (newRight > maxRight) {
                newRight = maxRight
            } else if (newRight < startViewX + minSize) {
                newRight = startViewX + minSize
            }
            if (newBottom > maxBottom) {
                newBottom = maxBottom
            } else if (newBottom < startViewY + minSize) {
                newBottom = startViewY + minSize
            }

            // 实时同步窗口大小
            windowStyle.params.apply {
                width = newRight - startViewX
                height = newBottom - startViewY
            }
            // Params change on every move, but the window is pushed at most once per 32 ms while
            // moving.
            if (isMove && System.currentTimeMillis() - lastResizeTime > 32) {
                lastResizeTime = System.currentTimeMillis()
                floatView.post { updateLayout() }
            } else if (!isMove) {
                floatView.post { updateLayout() }
            }
        }
    }

    /**
     * Empty strings are ignored; any other string becomes a new line in the current color.
     */
    fun appendLog(content: String) {
        content.takeIf { it.isNotEmpty() }?.let {
            if (System.currentTimeMillis() - lastAppendTime > colorIntervalMs) {
                lastAppendTime = System.currentTimeMillis()
                // For example, with seven colors and colorIndex 8, this picks colors[1], which is
                // GRAY.
                currentColor = colors[colorIndex % colors.size]   // 顺序切换
                colorIndex++  // 递增索引
            }
            logLines.add(StatisticBean(content, currentColor))
            logList?.let { list ->
                (list.adapter as? LogAdapter)?.submitList(logLines.toList())
                // Aims past the last position so the list scrolls toward the newest line.
                list.smoothScrollToPosition(Int.MAX_VALUE)
            }
        }
    }

    fun updateLayout() {
        floatView.apply {

            try {
                // Skips the update when the view is detached, and any exception from the
                // WindowManager is printed rather than thrown.
                if (this.parent != null && this.isAttachedToWindow) {
                    winMgr.updateViewLayout(this, windowStyle.params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Mutable holder; the touch listeners and PositionUpdater change its params in place.
     */
    class WindowStyle(val params: WindowManager.LayoutParams)
}
