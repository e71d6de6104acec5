/*
 * Applies a page theme change to the reader fragment: it looks up the matching ReadTheme, recolors
 * the page and restyles the chapter controls.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.reader.core.PageView
import com.teltavik.book.strings.R
import detailbinding.PageBinding

class ThemeChangeListener(val fragment: BookReaderFragment) : PageView.ThemeChangeCallback {
    override fun applyTheme(theme: Int, fontFamily: Int, allowed: Int) {
        // find takes fontFamily first and theme second, and a null result still recolors the page
        // with a null background.
        val readTheme = ReadTheme.find(fontFamily, theme)
        fragment.applyPageColors(theme, fontFamily, readTheme?.settingPageBackground)
        // A null lookup also counts as not night, so the night label and toggle are reset in that
        // case too.
        if (readTheme != ReadTheme.NIGHT) {
            val binding = fragment.bindingHolder as PageBinding
            binding.errorInclude.nightText.text = fragment.getString(R.string.read_night)
            binding.errorInclude.nightToggle.isSelected = false
        }

        readTheme?.let {
            val binding = fragment.bindingHolder as PageBinding
            binding.errorInclude.chapterSeekBar.progressDrawable = it.chapterProgressDrawable
            binding.errorInclude.chapterSeekBar.thumb = it.chapterthumbDrawable
            binding.errorInclude.chapterSeekBar.invalidate()
            fragment.applyTheme(it)
        }
    }
}
