package toast

import android.widget.Toast
import com.evdetro.framework.core.utils.AppContext

/** Toast shown over any page; a duration past two seconds shows a long toast, else a short one. */
object GlobalToast {
    fun show(durationMs: Int, text: String) {
        val length = if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(AppContext.context, text, length).show()
    }
}
