package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult

/**
 * Puts the hot-picks (garnoTro) result into the recommend state; a null result empties the list.
 * The Boolean (whether it came from the network) is not used.
 */
class GarnoTroLoader(private val viewModel: RecommendViewModel) : (BooksResult?, Boolean) -> Unit {
    override fun invoke(result: BooksResult?, fromNetwork: Boolean) {
        viewModel.setState { copy(garnoTro = result?.books ?: emptyList()) }
    }
}
