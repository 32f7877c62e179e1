/*
 * Starts the book-API stub as a python3 child process on a free port and points the app's API
 * setting at it. Then it launches the main screen, prints the tab titles and the selected page's
 * tile names, and saves a picture of the screen.
 */
package io.legado.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.zhuibooklibrary.PREF_BOOK_API
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** The start command (see README), not a test: runs the app against the stub API and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    @Suppress("DEPRECATION")
    fun start() {
        // The system picks a free port, and the socket is closed again so the stub can bind it.
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder("python3", "stubs/book_api.py", "$port").inheritIO().start()
        try {
            // waitFor gives the stub about five seconds to accept a connection.
            waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
            // getBookApi reads this setting on every request, so all loads go to the stub.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(PREF_BOOK_API, "http://127.0.0.1:$port").commit()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
            println("Tabs: " + (0 until tabs.tabCount).joinToString { tabs.getTabAt(it)!!.text!! })
            val grid = activity.findViewById<RecyclerView>(R.id.rv_category_male)
            // Tiles appear only after the loader's answer has been delivered on the main looper,
            // which waitFor keeps running.
            waitFor { grid.childCount > 0 }
            println("Tiles of " + tabs.getTabAt(tabs.selectedTabPosition)!!.text + ": " + (0 until grid.childCount)
                .joinToString { grid.getChildAt(it).findViewById<TextView>(R.id.text_view).text })
            val root = activity.window.decorView
            // NATIVE graphics mode makes draw produce real pixels, and the fixed 360x640 dp xhdpi
            // screen, at 2 px per dp, is 720x1280 px.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to target/start.png")
        } finally {
            // Stops the stub even when a step above failed.
            server.destroy()
        }
    }
}
