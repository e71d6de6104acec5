package app.tab

class TabList {
    lateinit var items: ArrayList<TabItem>

    /**
     * 根据位置获取Tab项（安全方法）
     * @param position Tab位置
     * @return Tab项，如果位置无效则返回null
     */
    fun getItem(position: Int): TabItem? {
        // Any position outside 0 until size, including negatives, gives null instead of throwing.
        return if (position in 0 until items.size) items[position] else null
    }
}
