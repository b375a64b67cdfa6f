package sk.nortarix

import android.graphics.Bitmap
import android.graphics.Canvas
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
        val current = activity.fragmentNavigator.lastFragment
        println("Screen: " + (if (screen != activity.window) "retry dialog" else current?.javaClass?.simpleName))
        println("Texts: " + Host.texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window: target/start.png")
    }
}
