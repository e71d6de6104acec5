/*
 * Single-fragment host: view setup turns on dark status bar icons and places an OrderListFragment
 * in the container, tagged with the class's simple name and given no arguments.
 */
package com.teltavik.book.user.order

import androidx.fragment.app.commit
import app.databinding.ConstraintFragmentHostBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.user.order.fragment.OrderListFragment

/**
 * The coin record's screen: hosts OrderListFragment under /user/order, which the me tab's coins
 * row, the reader's balance link and the low-coins dialog open.
 */
@Route(path = "/user/order")
class OrderActivity : BaseActivity<ConstraintFragmentHostBinding>() {

    override fun onInitView() {
        setStatusBarDarkFont(true)
        supportFragmentManager.commit {
            // replace keeps the container at one fragment even if this runs again.
            replace(views.fragmentContainer.id, OrderListFragment::class.java, null, OrderListFragment::class.simpleName)
        }
    }

    override fun createBinding(): ConstraintFragmentHostBinding = ConstraintFragmentHostBinding.inflate(layoutInflater)
}
