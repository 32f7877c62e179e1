/*
 * Parsed three-level tag tree; only the third level carries tag names, aliases and cover
 * addresses, and missing lists stay empty.
 */
package io.legado.app.ui.main.zhuibooklibrary

class ZhuishuCategoryListBean {
    var firstTags: List<FirstTagsBean> = emptyList()

    class FirstTagsBean {
        var secondTags: List<SecondTagsBean> = emptyList()

        class SecondTagsBean {
            var thirdTags: List<ThirdTagsBean> = emptyList()

            class ThirdTagsBean {
                var name: String? = null
                var alias: String? = null
                var bookCovers: List<String> = emptyList()
            }
        }
    }
}
