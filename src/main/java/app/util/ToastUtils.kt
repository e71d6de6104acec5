package app.util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /**
     * Reusing one Toast makes a new message replace the visible one instead of queueing behind it.
     */
    private var lastToast: Toast? = null

    fun showToast(context: Context, msg: String?) {
        if (lastToast == null) {
            // Application context, so the cached Toast does not hold on to an Activity.
            lastToast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        } else {
            lastToast!!.setText(msg)
        }
        lastToast!!.show()
    }
}
