/*
 * When run, sets the recycler view's layout height to the refresh layout's current height.
 */
package com.teltavik.book.story.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeListBinding

class HeightSyncRunnable(view: RecyclerView,
                         val binding: HomeListBinding) : Runnable {
	override fun run() {
		binding.recyclerView.layoutParams.height = binding.refreshLayout.height
	}
}
