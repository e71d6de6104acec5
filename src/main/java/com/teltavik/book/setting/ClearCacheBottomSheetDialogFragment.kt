/*
 * A bottom sheet with two text rows: the clear row reports to a listener and closes the sheet,
 * while the cancel row only closes it. The listener has to be set before the clear row is tapped;
 * with no listener the tap just dismisses.
 */
package com.teltavik.book.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltavik.book.setting.databinding.DialogClearCacheBinding
import com.teltavik.book.strings.R as StringsR

/**
 * Bottom sheet asking to clear the cache; the choice goes to the listener, which does the work.
 */
class ClearCacheBottomSheetDialogFragment : BottomSheetDialogFragment() {

    interface IClearCacheListener {
        fun onClear()
    }

    private var listener: IClearCacheListener? = null

    fun setOnClearCacheListener(listener: IClearCacheListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment framework adds the returned root
        // itself.
        val binding = DialogClearCacheBinding.inflate(inflater, container, false)
        binding.clearCacheTv.setText(StringsR.string.setting_clear_cache)
        binding.cancelTv.setText(StringsR.string.cancel)
        binding.clearCacheTv.setOnClickListener {
            // The listener runs before dismiss, so its work starts while the sheet is still
            // showing.
            listener?.onClear()
            dismiss()
        }
        binding.cancelTv.setOnClickListener { dismiss() }
        return binding.root
    }
}
