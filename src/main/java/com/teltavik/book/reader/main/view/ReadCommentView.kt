/*
 * Shows one book comment. Construction inflates the view_read_comment layout into this view, binds
 * it and adds a 15dp top padding. Assigning comment fills the avatar, nickname, relative time,
 * rating and text from it.
 */
package com.teltavik.book.reader.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.reader.R
import com.teltavik.book.story.export.data.BookComment
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.CountFormatter
import com.evdetro.framework.core.utils.DisplayUtils
import detailbinding.CommentBinding

class ReadCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * The null initializer sets the field directly without running the setter, so binding is not
   * touched before init.
   */
  var comment: BookComment? = null
      set(value) {
        field = value
        // Assigning null stores it but leaves the last comment shown on screen.
        value ?: return
        val imagePath: String = value.user.avatar ?: ""
        GlideImageLoader.loadAvatar(imagePath, binding.imageView)

        binding.textThree.text = value.user.nickName
        binding.textTwo.text = CountFormatter.formatTimeAgo(value.createTs)
        binding.ratingView.setRating(value.ratingScore)
        binding.textOne.text = value.content
      }

  val binding: CommentBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_read_comment, this)
    binding = CommentBinding.bind(this)
    setPadding(0, DisplayUtils.dp2px(AppContext.getAppContext(), 15f), 0, 0)
  }
}
