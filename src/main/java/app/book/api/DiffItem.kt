package app.book.api

/**
 * 比较2个对象是否相同，而不是简单的 [equals] 方法
 */
public interface DiffItem {

    /**
     * 是否为相同的对象
     */
    public fun isSameItem(other: DiffItem): Boolean

    /**
     * 在为相同对象的情况下，判断内容是否相同
     * 当为相同对象，但内容不同时，说明更新了
     */
    public fun isSameContent(other: DiffItem): Boolean
}
