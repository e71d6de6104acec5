/*
 * Handles three reader actions by kind. It delegates chapter-list loading for a given list,
 * toggles the read settings panel from a click, or moves the state to a chosen chapter. The click
 * path reads the fragment's PageBinding, closes the chapter panel first, then flips the settings
 * panel based on the current toggle selection.
 */
package com.teltavik.book.reader.main

import android.view.View
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.Chapter
import com.evdetro.framework.core.utils.AppContext
import detailbinding.PageBinding
import views.ViewVisibilityUtils

class ReaderViewToggler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as BookReaderState
                return BookReaderModelGetBookChapters.withChapterListLoading(target as ArrayList<Chapter>, p1)
            }
            1 -> {
                p1 as View
                val fragment = this.target as BookReaderFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // which stops the handler before any view is touched.
                fragment.requireContext()
                val binding = fragment.bindingHolder!! as PageBinding

                // Close the chapter panel if it is open.
                if (binding.errorInclude.chapterTab.isSelected) {
                    binding.errorInclude.chapterView.setShown(false)
                    ViewVisibilityUtils.hide(binding.mask)
                    binding.errorInclude.chapterToggle.isSelected = false
                    ViewVisibilityUtils.hide(binding.errorInclude.chapterCl)
                }

                // Toggle the read settings panel.
                if (binding.errorInclude.settingToggle.isSelected) {
                    ViewVisibilityUtils.hide(binding.mask)
                    fragment.showReadMenu(show = true)
                    binding.errorInclude.readSetting.toggleVisibility(false)
                    binding.errorInclude.settingToggle.isSelected = false
                } else {
                    // The opening path hides the main menu, lays a transparent mask over the page,
                    // marks the toggle selected and binds the settings panel to pvRead.
                    fragment.toggleMenu(show = false, settingsMenu = true)
                    binding.mask.setBackgroundColor(AppContext.getColor(R.color.transparent))
                    ViewVisibilityUtils.show(binding.mask)
                    binding.errorInclude.settingToggle.isSelected = true
                    ViewVisibilityUtils.hide(binding.errorInclude.chapterCl)
                    binding.errorInclude.readSetting.bindPageView(binding.pvRead)
                    binding.errorInclude.readSetting.toggleVisibility(false)
                    binding.errorInclude.chapterView.setShown(true)
                    binding.errorInclude.chapterToggle.isSelected = false
                }
                return Unit
            }
            else -> {
                val state = p1 as BookReaderState
                // Selecting a chapter resets the error, empty, lock and server-code fields, so
                // failure state from the previous chapter does not carry over.
                return state.copy(
                    currentReadChapter = target as Chapter,
                    chapterError = null,
                    isEmpty = false,
                    isError = false,
                    serverError = 0,
                    isLocked = false
                )
            }
        }
    }
}
