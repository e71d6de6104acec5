/*
 * Registers the AppService route, and its init does nothing with the context.
 */
package app.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.service.AppService

@Route(path = "/app/service")
class AppServiceImpl : AppService {
    override fun init(context: Context?) {
    }
}
