package io.legado.app.ui.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SearchView(this).apply {
            isIconified = false
            setQuery(intent.getStringExtra("key"), false)
        })
    }

    companion object {
        fun start(context: Context, key: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("key", key))
        }
    }
}
