package sk.nortarix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sk.nortarix.view.fragment.launch.LaunchFragment
import java.io.File

/**
 * README's start: launches the app against the API stand-in, waits for the startup sync, then prints the screen
 * that shows with its texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @After
    fun tearDown() = Host.finish()

    @Test
    fun start() {
        val activity = Host.launch().get()
        Host.runUntil { activity.fragmentNavigator.lastFragment !is LaunchFragment || ShadowDialog.getLatestDialog() != null }
        val screen = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        val root = screen.decorView
        // The rows' images come from the API stand-in after the rows are laid out.
        Host.runUntil(5_000) { images(root).all { it.drawable != null } }
        val current = activity.fragmentNavigator.lastFragment
        println("Screen: " + (if (screen != activity.window) "retry dialog" else current?.javaClass?.simpleName))
        println("Texts: " + Host.texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window: target/start.png")
    }

    private fun images(view: View, inList: Boolean = false): List<ImageView> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it), inList || view is RecyclerView) }
        inList && view is ImageView -> listOf(view)
        else -> emptyList()
    }
}
