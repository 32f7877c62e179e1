/*
 * Parsed book-list answer; fields missing from the JSON keep the defaults shown.
 */
package io.legado.app.ui.main.zhuibooklibrary

class ZhuishuBookListBean {
    var books: List<BooksBean> = emptyList()

    class BooksBean {
        var title: String = ""
        var author: String? = null
        var lastChapter: String? = null
        var cover: String? = null
    }
}
