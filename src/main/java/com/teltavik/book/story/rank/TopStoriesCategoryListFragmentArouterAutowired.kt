/*
 * Fills a TopStoriesCategoryListFragment's category from its arguments bundle when inject is
 * called with that fragment.
 */
package com.teltavik.book.story.rank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ArouterNavigator

class `TopStoriesCategoryListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ArouterNavigator.getInstance().navigation(SerializationService::class.java)
        val substitute: TopStoriesCategoryListFragment = target as TopStoriesCategoryListFragment
        // If "extra_category" is absent, the category keeps its current value.
        substitute.category = substitute.arguments!!.getString("extra_category", substitute.category)
    }
}
