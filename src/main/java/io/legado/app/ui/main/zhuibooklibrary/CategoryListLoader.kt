package io.legado.app.ui.main.zhuibooklibrary

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The setting that holds the book-data API's base address. */
const val PREF_BOOK_API = "bookApiUrl"
private const val DEFAULT_BOOK_API = "https://api.zhuishushenqi.com"
private val client = OkHttpClient()

/** Loads the category tags of [gender] and hands them to [fragment] on the main thread. */
class CategoryListLoader(
    private val gender: String?,
    private val fragment: ZhuiShuBookLibraryChildListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bean = fragment.requireContext()
                .getBookApi("/category/tags", ZhuishuCategoryListBean::class.java, "gender" to gender)
            withContext(Dispatchers.Main) { fragment.updateCategoryData(bean) }
        } catch (e: Exception) {
            Log.e("CategoryListLoader", "categories of $gender not loaded", e)
        }
    }
}

/** GETs [path] of the book-data API with [query] and parses the JSON answer as [type]. */
@Suppress("DEPRECATION")
internal fun <T> Context.getBookApi(path: String, type: Class<T>, vararg query: Pair<String, String?>): T {
    val base = PreferenceManager.getDefaultSharedPreferences(this)
        .getString(PREF_BOOK_API, null) ?: DEFAULT_BOOK_API
    val url = (base + path).toHttpUrl().newBuilder()
        .apply { query.forEach { addQueryParameter(it.first, it.second) } }.build()
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
        return Gson().fromJson(response.body!!.string(), type) ?: throw IOException("empty answer from $url")
    }
}
