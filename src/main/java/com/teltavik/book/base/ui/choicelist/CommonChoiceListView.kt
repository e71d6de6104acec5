/*
 * Shows a vertical list of checkable rows in a RecyclerView and keeps track of which rows are
 * checked. The constructor inflates the layout, reads the choice_type attribute and sets up a
 * MultiTypeAdapter whose row delegate calls back into the view on each tap. setChoiceModelList
 * then gives the adapter the list. Each tap flips that row's flag in place and redraws only that
 * row. getCheckedItemIdList reads the same shared list, so it reflects taps without any separate
 * selection state.
 */
package com.teltavik.book.base.ui.choicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavik.book.base.R
import databinding.CommonChoiceListBinding
import app.choice.ChoiceModel as ChoiceItem
import app.choice.ChoiceItemDelegate
import multitype.MultiTypeAdapter

class CommonChoiceListView : ConstraintLayout {
    
    lateinit var choiceAdapter : MultiTypeAdapter
    lateinit var choiceList : ArrayList<ChoiceItem>
    
    var choiceType = 0
    
    val onCheckChangeListener: OnCheckChangeListener?
        get() = null
        
    /**
     * XML inflation uses this form; passing 0 means no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this (context , attrs , 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super (context , attrs , defStyleAttr ) {
        // 填充视图
        LayoutInflater.from(context).inflate(R.layout.layout_common_choice_list, this)
        // 绑定视图
        val viewBinding = CommonChoiceListBinding.bind(this)
        // 初始化数据
        choiceList = ArrayList()
        // 初始化视图
        val itemHandleLambda: (ChoiceItem) -> Unit = { item ->
            val position = choiceList.indexOf(item)
            choiceList[position].checked = !item.checked
            choiceAdapter.notifyItemChanged(position)
        }
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonChoiceListView)
            val choiceTypeIndex = ta.getInt(R.styleable.CommonChoiceListView_choice_type , 0)
            // choice_type is reduced to two values: 0 stays 0 and any other value, e.g. 2, becomes
            // 1. Without attrs, choiceType stays 0.
            choiceType = if (choiceTypeIndex != 0) 1 else 0
            ta.recycle()
        }
        // The adapter is assigned here, before any row can be tapped, so the tap handler's use of
        // the lateinit choiceAdapter is safe to reach. The handler finds the row by indexOf, so it
        // expects the tapped item to be in choiceList.
        choiceAdapter = MultiTypeAdapter()
        choiceAdapter.register(ChoiceItem::class.java, ChoiceItemDelegate(itemHandleLambda))
        viewBinding.rvChoice.adapter = choiceAdapter
        viewBinding.rvChoice.layoutManager = LinearLayoutManager(viewBinding.rvChoice.context)
    }
    
    fun collectCheckedItems() {
        // 收集选中列表
        choiceList.filter {
            it.checked
        }
    }
   
    fun setOnCheckChangeListener (onCheckChangeListener: OnCheckChangeListener?) {
        
    }
    /**
     * Collects the ids of checked rows in list order. It returns an empty list when nothing is
     * checked or no list has been set, since choiceList starts empty.
     */
    fun getCheckedItemIdList() : ArrayList<Int> {
        val checkedItemIdList = ArrayList<Int>()
        choiceList.forEach{
            if (it.checked) checkedItemIdList.add(it.id)
        }
        return checkedItemIdList
    }
    
    fun setChoiceModelList(choiceModelList: ArrayList<ChoiceItem>) {
        // The caller's own list is kept and handed to the adapter, so taps change the checked
        // flags on the caller's objects and later reads see them. notifyDataSetChanged redraws
        // every row.
        this.choiceList = choiceModelList
        choiceAdapter.setItems(choiceList as MutableList<Any>)
        choiceAdapter.notifyDataSetChanged()
    }
    
   
}

/** A row's checked flag, as this view names ChoiceModel.isCheck. */
private var ChoiceItem.checked: Boolean
    get() = isCheck
    set(value) {
        isCheck = value
    }

/** Told when the checked rows of a [CommonChoiceListView] change. */
interface OnCheckChangeListener
