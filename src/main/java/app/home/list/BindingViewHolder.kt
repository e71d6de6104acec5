package app.home.list

import androidx.recyclerview.widget.RecyclerView
import viewbinding.BindingHolder

/**
 * 使用ViewBinding绑定视图
 */
class BindingViewHolder<T : BindingHolder>(val binding: T) : RecyclerView.ViewHolder(binding.root)
