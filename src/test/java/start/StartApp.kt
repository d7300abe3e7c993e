/*
 * Drives a single start-up run: the splash activity's outgoing intent is used to build
 * MainActivity, and the main looper is drained for about a second. Then the shown texts of the
 * screen and of any showing dialog are printed, and the decor view is drawn into a PNG. The
 * FacebookStandIn site is stopped in finally, so it goes down even if a step throws.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.liulishuo.okdownload.OkDownloadProvider
import com.tallalin.android.mediadownloader.ActivitySplash
import com.tallalin.android.mediadownloader.MainActivity
import facebook.FacebookStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: runs the app as Robolectric hosts it from ActivitySplash to MainActivity,
 * with the Facebook stand-in up, prints the texts the screen shows and saves it as
 * target/start.png. Run by `mvn -q test -Dtest=StartApp` (not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val site = FacebookStandIn.start()
        try {
            // The download library's provider is set up before any activity, so its onCreate has
            // run by the time the app starts.
            Robolectric.setupContentProvider(OkDownloadProvider::class.java)
            val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
            val next: Intent = shadowOf(splash).nextStartedActivity
            val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // Fifty rounds of draining the main looper with 20 ms sleeps, about one second, let
            // work on other threads post its results.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName}:")
            texts(root).forEach { println("  $it") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog over it:")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
            }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        } finally {
            site.stop()
        }
    }

    /**
     * Collects shown texts depth first; an empty text falls back to its hint in brackets (hint
     * Search gives "[Search]"), blank results are dropped and hidden subtrees give nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifEmpty { view.hint?.toString()?.let { "[$it]" } }?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
