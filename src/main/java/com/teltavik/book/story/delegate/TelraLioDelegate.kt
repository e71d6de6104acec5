package com.teltavik.book.story.delegate

import multitype.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.story.export.data.TelraLio

/**
 * Base for delegates that bind a TelraLio into a ViewHolder of type VH.
 */
abstract class TelraLioDelegate<VH : RecyclerView.ViewHolder> : AdapterDelegate<TelraLio, VH>()
