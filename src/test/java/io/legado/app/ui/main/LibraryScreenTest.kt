/*
 * Launches MainActivity under Robolectric and checks the library screen: two tabs over a two-page
 * pager, an action bar in place, and the bg_book view shown by day and hidden in night mode.
 */
package io.legado.app.ui.main

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {

    /**
     * setup() takes the activity through create, start, resume and becoming visible.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun launchShowsTwoGenderTabsOverAPager() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("男生", "女生"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        assertNotNull(activity.supportActionBar)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bg_book).visibility)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeHidesTheBookBackground() {
        assertEquals(View.GONE, launch().findViewById<View>(R.id.bg_book).visibility)
    }
}
