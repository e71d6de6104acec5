package com.teltavik.book.user.message

import com.teltavik.book.base.local.location.BookLocationClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.DeeplinkRouter
import com.teltavik.book.base.ui.setupRecycler
import app.databinding.ListTopBarBinding
import app.home.list.MultiTypeListAdapter
import message.delegate.EmptyMessageDelegate
import message.delegate.ImageMessageDelegate
import message.delegate.NewBookMessageDelegate
import message.delegate.BookUpdateMessageDelegate
import message.delegate.TextMessageDelegate
import app.message.BookUpdateMessageItem
import app.message.EmptyMessageItem
import app.message.ImageMessageItem
import app.message.NewBookMessageItem
import app.message.TextMessageItem
import app.prefs.UserProfileProvider

class MessageFragment : BaseFragment<ListTopBarBinding>() {
    val viewModel: MessageViewModel by fragmentViewModel()
    /**
     * Lazy, so the delegates registered in initView and the adapter given to the recycler are the
     * same instance.
     */
    val adapter: MultiTypeListAdapter<Any> by lazy {
        MultiTypeListAdapter<Any>()
    }

    override fun invalidate() {
        withState(viewModel) {
            BookLocationClickListener(this, 10)(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ListTopBarBinding {
        return ListTopBarBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        setImmersiveLayout(requireActivity().window, binding.topBar, true)
        binding.recyclerView.emptyIconResId = com.teltavik.book.base.R.mipmap.ic_empty
        binding.recyclerView.emptyTextResId = com.teltavik.book.strings.R.string.message_empty_title

        // Every item class needs a delegate registered here before the adapter is attached below.
        // The two book delegates are given this fragment.
        adapter.register(TextMessageItem::class.java, TextMessageDelegate())
        adapter.register(ImageMessageItem::class.java, ImageMessageDelegate())
        adapter.register(NewBookMessageItem::class.java, NewBookMessageDelegate(this))
        adapter.register(BookUpdateMessageItem::class.java, BookUpdateMessageDelegate(this))
        adapter.register(EmptyMessageItem::class.java, EmptyMessageDelegate())

        // The middle lambda sends Empty and the trailing lambda sends Content to the view model.
        binding.recyclerView.setupRecycler(
            adapter, {
                viewModel.onAction(MessageEvent.Empty)
            }, {
                viewModel.onAction(MessageEvent.Content)
            })
    }

    fun navigateTo(path: String) {
        DeeplinkRouter.openDeeplink(requireActivity(), path)
    }

    /**
     * Runs on every visibility change, both shown and hidden, because visible is not checked. It
     * sends Empty and zeroes both unread counters.
     */
    override fun onVisibleChanges(visible: Boolean) {
        viewModel.onAction(MessageEvent.Empty)

        UserProfileProvider().unreadMessageCount = 0
        UserProfileProvider().unreadSystemMessageCount = 0
    }
}
