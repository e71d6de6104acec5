package com.teltavik.book.story.main.home.recommend

import app.book.api.ChoiceKeywordResult
import app.prefs.UserProfileProvider
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.story.export.data.BookTag
import kotlin.Unit
import kotlin.jvm.functions.Function2

class InterestTagsUpdater(
    private val viewModel: RecommendViewModel
) : Function2<ChoiceKeywordResult?, Boolean, Unit> {

    /**
     * A null result still reaches the state, as an empty tag list. The Boolean argument is
     * ignored.
     */
    override fun invoke(params: ChoiceKeywordResult?, b: Boolean) {
        // Mark each tag as selected when it is in the user's saved tag selection
        val results = (params?.list ?: listOf()).map { tag ->
            tag.copy(
                selected = UserProfileProvider().selectedTags.tags.contains(tag.tagId),
            )
        }
        viewModel.setState(BookActionCallback(ArrayList(results), 7))
    }
}
