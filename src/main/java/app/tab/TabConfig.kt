/*
 * Builds the four bottom tabs: home, explore, bookshelf and mine. Each tab gets a selector icon, a
 * localized label and a fragment factory. The context is only used here to look up strings. The
 * fragments are fetched from ServiceLocator only when createFragment is called, so building a
 * TabConfig does not touch the services. tabs lists the items in the same order as their index
 * values, 0 to 3.
 */
package app.tab

import android.content.Context
import com.teltavik.book.base.R
import com.teltavik.book.base.tab.ETab

/**
 * Tab配置管理类
 * 负责创建所有Tab项
 */
class TabConfig(context: Context) {

    // 定义四个tab：首页、探索、书架、我的
    val home = TabItem(
        type = ETab.HOME,
        icon = R.drawable.tab_main_selector,
        name = "Home",
        displayName = context.getString(com.teltavik.book.strings.R.string.tab_item_home),
        createFragment = { ServiceLocator.storyService.progressFlow },
        index = 0
    )

    /**
     * The explore tab uses type CLASSIFICATION. Its index must stay equal to its position in tabs.
     */
    val explore = TabItem(
        type = ETab.CLASSIFICATION,
        icon = R.drawable.tab_explore_selector,
        name = "explore",
        displayName = context.getString(com.teltavik.book.strings.R.string.home_explore),
        createFragment = { ServiceLocator.storyService.exploreFragment },
        index = 1
    )

    /**
     * The bookshelf fragment comes from the story service, just like home and explore.
     */
    val bookshelf = TabItem(
        type = ETab.BOOKSHELF,
        icon = R.drawable.tab_bookshelf_selector,
        name = "Bookshelf",
        displayName = context.getString(com.teltavik.book.strings.R.string.home_bookshelf),
        createFragment = { ServiceLocator.storyService.bookShelfListFragment },
        index = 2
    )

    /**
     * Only this tab gets its fragment from the user service instead of the story service.
     */
    val mine = TabItem(
        type = ETab.MINE,
        icon = R.drawable.tab_me_selector,
        name = "Mine",
        displayName = context.getString(com.teltavik.book.strings.R.string.tab_item_mine),
        createFragment = { ServiceLocator.userService.meFragment },
        index = 3
    )

    // 获取所有Tab项
    val tabs: List<TabItem> = listOf(home, explore, bookshelf, mine)
}
