package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

/** A vertical bar: its toolbar first, then the children given in XML. */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val toolbar = Toolbar(context)

    init {
        orientation = VERTICAL
        addView(toolbar)
    }
}
