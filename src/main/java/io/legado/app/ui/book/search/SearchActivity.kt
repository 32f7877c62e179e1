/*
 * Shows only a SearchView across the top, expanded at once and filled in from the "key" extra that
 * start puts in the intent.
 */
package io.legado.app.ui.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SearchView(this).apply {
            isIconified = false
            // Passing false fills in the text without submitting the search; a null key leaves the
            // box empty.
            setQuery(intent.getStringExtra("key"), false)
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        fun start(context: Context, key: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("key", key))
        }
    }
}
