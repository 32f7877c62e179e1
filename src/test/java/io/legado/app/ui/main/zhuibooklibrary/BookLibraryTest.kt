/*
 * Drives the library screens under Robolectric against a MockWebServer that plays the book API.
 * The tests cover the category grid, a tap into a tag's book list, a tap from there into search,
 * the source link and failed loads. Tests set the API base address before launching, because
 * getBookApi reads it on each request.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.content.Intent
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BookLibraryTest {

    /**
     * Reading server.port starts the server, and the dispatcher answers every request without
     * queued responses.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // The tags answer puts the gender query into the first tag's name, so the male
                // grid showing male-1 proves that gender=male was sent. Its two tags sit in
                // different second-level groups, so showing both proves the groups are gathered
                // into one grid. The second book has only a title.
                return when (url.encodedPath) {
                    "/category/tags" -> MockResponse().setBody(
                        """{"firstTags":[{"secondTags":[{"thirdTags":[{"name":"${url.queryParameter("gender")}-1",
                        "alias":"a1","bookCovers":["/c1.jpg"]}]},{"thirdTags":[{"name":"t2","alias":"a2","bookCovers":[]}]}]}]}"""
                    )
                    "/category/books" -> MockResponse().setBody(
                        """{"books":[{"title":"A_B.C、D","author":"w","lastChapter":"c9","cover":"/c.jpg"},{"title":"E"}]}"""
                    )
                    "/empty/category/tags" -> MockResponse().setBody("{}")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun pointApiAt(url: String) = PreferenceManager
        .getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString(PREF_BOOK_API, url).commit()

    /**
     * fragments[0] is the fragment MainActivity put in the content area; among its child pages the
     * one whose gender argument is male is picked, and first throws if there is none.
     */
    private fun maleGrid(activity: MainActivity): RecyclerView = activity.supportFragmentManager.fragments[0]
        .childFragmentManager.fragments.first { it.arguments?.getString("gender") == "male" }
        .requireView().findViewById(R.id.rv_category_male)

    /**
     * Reads attached rows only, which here means all rows, since each list has two items.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun categoryPageShowsTheServedTagsAndATapOpensTheTag() {
        pointApiAt("http://127.0.0.1:${server.port}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = maleGrid(activity)
        waitFor { grid.childCount == 2 }
        assertEquals(listOf("male-1", "t2"), texts(grid, R.id.text_view))

        grid.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ZhuishuSubCategoryListActivity::class.java.name, intent.component!!.className)
        // The tile passes its tag name as query, then its alias and the page's gender.
        assertEquals(listOf("male-1", "a1", "male"), listOf("query", "alias", "gender").map(intent::getStringExtra))
    }

    @Test
    fun failedLoadsAreLoggedAndShowNoTiles() {
        val base = "http://127.0.0.1:${server.port}"
        // Three ways to fail: port 1, where no connection is expected to succeed; a base whose
        // paths get 404; and a base answering with an empty JSON object.
        listOf("http://127.0.0.1:1", "$base/missing", "$base/empty").forEachIndexed { i, url ->
            pointApiAt(url)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Each launch adds two error lines and the log keeps the earlier ones, so the target
            // after launch i is 2*(i+1): 2, then 4, then 6.
            waitFor { ShadowLog.getLogsForTag("CategoryListLoader").size == 2 * (i + 1) }
            assertEquals(0, maleGrid(activity).childCount)
        }
    }

    @Test
    fun sourceLinkOpensTheCategoryPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.text_view_source).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.zhuishushenqi.com/category", intent.dataString)
    }

    @Test
    fun tagScreenListsItsBooksAndATapSearchesTheTitle() {
        pointApiAt("http://127.0.0.1:${server.port}")
        val start = Intent(RuntimeEnvironment.getApplication(), ZhuishuSubCategoryListActivity::class.java)
            .putExtra("query", "玄幻").putExtra("alias", "a1").putExtra("gender", "male")
        val activity = Robolectric.buildActivity(ZhuishuSubCategoryListActivity::class.java, start).setup().get()
        // The activity's content view is the RecyclerView itself.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        waitFor { list.childCount == 2 }
        assertEquals("玄幻", activity.title)
        // Parameters keep the order getBookApi was given them: alias, then gender.
        assertEquals("/category/books?alias=a1&gender=male", server.takeRequest().path)
        assertEquals(listOf("A_B.C、D", "E"), texts(list, R.id.tv_name))
        assertEquals("c9", texts(list, R.id.tv_lasted)[0])

        list.getChildAt(0).performClick()
        val search = shadowOf(activity).nextStartedActivity
        val searchActivity = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        val searchView = searchActivity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SearchView
        // The search gets the title with "_", "." and "、" removed.
        assertEquals("ABCD", searchView.query.toString())
    }
}
