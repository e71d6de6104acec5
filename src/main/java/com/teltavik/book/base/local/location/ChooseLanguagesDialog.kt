/*
 * Shows a list of country languages held in the parent fragment's view model and reports the
 * user's pick back through that model. Two state subscriptions feed the list and the load result,
 * which either hides the spinner or also reveals a retry button. Each state change is checked for
 * a selected config, which is posted as an effect before the dialog dismisses.
 */
package com.teltavik.book.base.local.location

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.R
import com.teltavik.book.base.dialog.BaseDialog
import com.teltavik.book.base.local.data.CountryLangEntity
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.DialogChooseRegionLanguagesBinding
import app.home.list.MultiTypeListAdapter
import yh.ViewBindingUtils
import views.ViewVisibilityUtils

class ChooseLanguagesDialog : BaseDialog(R.layout.dialog_choose_region_languages) {
    val binding: DialogChooseRegionLanguagesBinding
        get() = ViewBindingUtils.viewBinding(DialogChooseRegionLanguagesBinding::bind, this)

    /**
     * Resolved from the parent fragment, so this dialog and its parent share one state.
     */
    val viewModel: CountryLanguagesViewModel by parentFragmentViewModel()
    val adapter = MultiTypeListAdapter<CountryLangEntity>(CountryLangDiffCallback())

    override fun observeViewModel() {
        viewModel.onEach(CountryLanguagesState::countryCountryLangConfigs) { kotlin.run { adapter.submitList(it) } }
        viewModel.onEach(CountryLanguagesState::result) {
            // Offer a retry only when loading failed
            if (!it) {
                ViewVisibilityUtils.visible(binding.refresh)
            }
            // Runs on every result, success or failure.
            ViewVisibilityUtils.hide(binding.loading)
        }
    }

    override fun loadData() {
        viewModel.dispatch(LocationState.ResetState)
    }

    override fun invalidate() {
        withState(viewModel) {
            // Returns early while nothing is selected.
            val config = it.selectedLanguageConfig ?: return@withState
            // Posted before dismissing, so the selection is sent out before the dialog closes.
            viewModel.postEffect(EventSelectedCountryLang(config))
            dismiss()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val itemBinder = CountryLanguageBinder(this)
        adapter.register(CountryLangEntity::class.java, itemBinder)
        binding.recyclerView.run {
            // Qualified because inside run the bare name refers to the RecyclerView's own adapter
            // property.
            adapter = this@ChooseLanguagesDialog.adapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
        binding.refresh.setOnClickListener {
            ViewVisibilityUtils.visible(binding.loading)
            // Same dispatch as loadData, so a retry repeats the initial load.
            viewModel.dispatch(LocationState.ResetState)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // On a 1080 px wide, 2000 px high screen this gives 810 by 1200 px.
            val width = (DisplayUtils.getScreenWidth(requireContext()) * 0.75).toInt()
            val height = (DisplayUtils.getDisplayMetrics(requireContext()).heightPixels * 0.6).toInt()
            // apply returns the window, so the transparent background is set only when a window
            // exists.
            setLayout(width, height)
        }?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }
}

/** The row binder of this dialog's list. */
typealias CountryLanguageBinder = LanguageListAdapter
