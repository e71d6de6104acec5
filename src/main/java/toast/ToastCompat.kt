package toast

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils

/**
 * Toast helpers for devices where the system toast is blocked or crashes.
 */
object ToastCompat {

    /**
     * System toasts are suppressed on many devices when the app's notifications are turned off.
     */
    fun canShowSystemToast(): Boolean =
        NotificationManagerCompat.from(AppContext.getAppContext()).areNotificationsEnabled()

    /**
     * On API 25 a toast whose window token is already gone throws BadTokenException from the
     * toast's internal handler; wrap that handler so the exception is dropped.
     */
    fun fixToastOnApi25(toast: Toast) {
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tn = tnField.get(toast) ?: return
            val handlerField = tn.javaClass.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val handler = handlerField.get(tn) as? Handler ?: return
            handlerField.set(tn, SafeHandler(handler))
        } catch (e: Exception) {
            // Fields differ on this build: leave the toast as it is.
        }
    }

    /**
     * Shows the text over the top activity's window, for about as long as a system toast.
     */
    fun showCustomToast(duration: Int, text: String) {
        val activity = AppContext.getTopActivity() ?: return
        val root = activity.window?.decorView as? ViewGroup ?: return
        val view = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCC000000.toInt())
            val padding = DisplayUtils.dpToPx(12f)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply { bottomMargin = DisplayUtils.dpToPx(64f) }
        root.addView(view, params)
        view.postDelayed({ root.removeView(view) }, if (duration == Toast.LENGTH_LONG) 3500L else 2000L)
    }

    private class SafeHandler(private val base: Handler) : Handler(base.looper) {
        override fun dispatchMessage(msg: Message) {
            try {
                base.dispatchMessage(msg)
            } catch (e: WindowManager.BadTokenException) {
                // The toast's window is gone; nothing to show.
            }
        }
    }
}
