/*
 * Loads the books of one tag into a vertical list drawn by SubCategoryAdapter. The request runs on
 * an IO coroutine tied to the activity's lifecycle, and the result is handed to the adapter on the
 * main thread.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The books of one tag, from the extras "query" (the title), "alias" and "gender". */
class ZhuishuSubCategoryListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("query")
        val adapter = SubCategoryAdapter(this)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        // Both extras are sent as query parameters, alias first and then gender.
        val alias = intent.getStringExtra("alias")
        val gender = intent.getStringExtra("gender")
        // lifecycleScope stops the work when the activity is destroyed; the blocking call stays
        // off the main thread, and setItems runs back on Main because adapter changes belong
        // there.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bean = applicationContext.getBookApi(
                    "/category/books", ZhuishuBookListBean::class.java, "alias" to alias, "gender" to gender
                )
                withContext(Dispatchers.Main) { adapter.setItems(bean.books) }
            } catch (e: Exception) {
                Log.e("SubCategoryList", "books of $alias not loaded", e)
            }
        }
    }
}
