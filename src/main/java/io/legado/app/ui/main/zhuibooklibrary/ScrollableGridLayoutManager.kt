/*
 * A two-column grid layout manager that always reports vertical scrolling as enabled.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ScrollableGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean {
        return true
    }
}
