/*
 * Runs the app the way a launch from its icon would, and reports what appears on screen. It prints
 * the visible view tree after launch, after the splash, and after Skip, indented by depth with ids
 * and texts. It then draws the window into a bitmap. shownViews decides what counts as visible and
 * printScreen formats it, both starting from the activity's decor view. One StubServerApp carries
 * the whole run, and its runUntil moves the main looper forward between stages.
 */
package com.teltavik.book.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.AppTestRunner
import com.teltavik.book.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command (README "Start the app"): the stub server, App from the manifest pointed at
 * it, the launcher activity; prints what the screen shows at each stage and saves the main
 * screen as a PNG. Not a CI test (the name does not end in Test); run it by name:
 * `mvn -B test -Dtest=ShowMainScreen`.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class ShowMainScreen {

    @Test
    fun show() = StubServerApp().use { run ->
        val activity = run.launch()
        println("== Launched, stub server on port ${run.server.port()}")
        printScreen(activity)

        // Any state but VISIBLE ends the wait, so INVISIBLE counts as well as GONE.
        run.runUntil { activity.findViewById<View>(R.id.splash_view).visibility != View.VISIBLE }
        println("== Splash ended")
        printScreen(activity)

        val skip = activity.findViewById<View>(R.id.tv_right)
        // The tap is skipped when there is no tv_right or it is not on screen.
        if (skip != null && skip.isShown) {
            run.tap(skip)
            println("== Tapped Skip")
        }
        // Until a list on screen has rows (or 20 s pass).
        runCatching { run.runUntil { shownViews(activity.window.decorView).any { it is RecyclerView && it.id != View.NO_ID && it.childCount > 0 } } }
        printScreen(activity)

        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/main-screen.png").absoluteFile
        // The quality argument does not change a PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screen saved to $png")
    }

    /** Views on screen: shown, in the window's bounds, not under an opaque later sibling. */
    private fun shownViews(view: View, into: MutableList<View> = ArrayList()): List<View> {
        // A view that is not shown or has no visible part ends the walk for its whole subtree.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return into
        into.add(view)
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map(view::getChildAt)
            // Finds the last child that is shown, opaque, and covers the parent's whole bounds; it
            // hides every earlier sibling.
            val top = children.indexOfLast {
                it.isShown && it.isOpaque && it.left <= 0 && it.top <= 0 && it.right >= view.width && it.bottom >= view.height
            }
            // With no covering child, indexOfLast gives -1 and maxOf makes it 0, so all children
            // are walked. Example: with children A, B and C, where B covers the parent, only B and
            // C are walked.
            children.drop(maxOf(top, 0)).forEach { shownViews(it, into) }
        }
        return into
    }

    private fun printScreen(activity: Activity) {
        for (view in shownViews(activity.window.decorView)) {
            var depth = 0
            var parent = view.parent
            // The decor view's parent is a ViewParent that is not a View, so the loop stops there
            // and the decor view prints at depth 0.
            while (parent is View) { depth++; parent = parent.parent }
            // Only ids whose top byte is 0x7f are named. Framework ids and NO_ID (-1 ushr 24 is
            // 0xff) give an empty id.
            val id = if (view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else ""
            val text = (view as? TextView)?.text?.toString().orEmpty()
            // Empty id and text parts are dropped before joining, so no line has double spaces.
            println("  ".repeat(depth) + listOf(view.javaClass.simpleName, id, text).filter { it.isNotEmpty() }.joinToString(" "))
        }
    }
}
