/*
 * A ConstraintLayout that inflates the credit-refresh layout into itself and wires a click handler
 * on its image. Once it is attached under a lifecycle owner, it registers a CreditObserver on
 * UserInfoAgent.credit, so credit updates reach it while that owner is active.
 */
package com.synerix.talk.now.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.synerix.talk.now.android.R
import app.databinding.BaseProgressBinding
import app.ui.listeners.ActivityUpdateHandler
import app.user.UserInfoAgent
import views.CreditObserver
import view.setOnClick

class CreditRefreshableView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, -1) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    val binding: BaseProgressBinding
    /**
     * One observer instance lives as long as the view, so reattaching under the same owner does
     * not add a second registration, because LiveData ignores a repeat observe with the same
     * owner.
     */
    private val creditObserver: Observer<Int> = CreditObserver(this)

    init {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views become children of this layout.
        this.binding = DataBindingUtil.inflate<BaseProgressBinding>(layoutInflater, R.layout.layout_credit_refresh, this, true).also {
            it.mImageA.setOnClick(ActivityUpdateHandler(this, 6))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view-tree lifecycle owner, no observer is registered.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        UserInfoAgent.credit.observe(lifecycleOwner, creditObserver)
    }
}
