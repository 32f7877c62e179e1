/*
 * Binds each book entry of a book-list response to a card showing its title, author, latest
 * chapter and cover. Tapping a card opens the search screen with the book's title as the query.
 * The click listener looks up the item when the tap happens, not when the card is bound, so it
 * follows the holder's current position.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.app.Activity
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemSubcategoryItemBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.book.search.SearchActivity

class SubCategoryAdapter(activity: Activity) :
    RecyclerAdapter<ZhuishuBookListBean.BooksBean, ItemSubcategoryItemBinding>(activity) {
    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemSubcategoryItemBinding
    ) {
        holder.itemView.apply {
            setOnClickListener {
                // The item is read at the holder's position at click time; when getItem yields
                // null, the tap does nothing.
                getItem(holder.layoutPosition)?.let {
                    // 去掉标题中的分隔符号后再搜索
                    val processedString = it.title.replace("_", "")
                        .replace(".", "")
                        .replace("、", "")
                    // The cleaned title is passed to the search screen as its query; for example,
                    // "A_B.C、D" becomes "ABCD".
                    SearchActivity.start(context, processedString)
                }
            }
        }
    }

    override fun getViewBinding(parent: ViewGroup): ItemSubcategoryItemBinding {
        return ItemSubcategoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemSubcategoryItemBinding,
        item: ZhuishuBookListBean.BooksBean,
        payloads: MutableList<Any>
    ) {
        binding.apply {
            tvName.text = item.title
            tvAuthor.text = item.author

            tvLasted.text = item.lastChapter

            // The cover field is appended to a fixed host. With DiskCacheStrategy.ALL, Glide
            // caches both the source image and the resized result on disk.
            ImageLoader.load(context, "http://statics.zhuishushenqi.com${item.cover}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCover)

        }
    }

    private fun getFirstThreeTags(tags: List<String>): List<String> {
        return tags.subList(0, minOf(3, tags.size))
    }

}
