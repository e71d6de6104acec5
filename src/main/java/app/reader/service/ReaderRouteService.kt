/*
 * Reader service registered with ARouter under "/reader/service"; its init does nothing with the
 * context.
 */
package app.reader.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.reader.export.ReaderService

@Route(path = "/reader/service")
class ReaderRouteService: ReaderService {
    override fun init(context: Context?) {
    }
}
