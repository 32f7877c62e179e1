/*
 * Shows category tags as tiles, each with a name and a cover, and opens the subcategory book list
 * for a tapped tag. Binding shows only the first cover of each tag. A click builds an intent that
 * carries the tag's name and alias, plus the gender given to the constructor, so the opened screen
 * knows which category and which gender list to show.
 */
package io.legado.app.ui.main.zhuibooklibrary

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.NewItemFilletTextBinding
import io.legado.app.help.glide.ImageLoader
import android.widget.ImageView

class ZhuiCategoryAllAdapter(
    context: Context,
    private val thirdTags: List<ZhuishuCategoryListBean.FirstTagsBean.SecondTagsBean.ThirdTagsBean>,
    private val gender: String?
) :
    RecyclerAdapter<ZhuishuCategoryListBean.FirstTagsBean.SecondTagsBean.ThirdTagsBean, NewItemFilletTextBinding>(
        context
    ) {

    override fun getViewBinding(parent: ViewGroup): NewItemFilletTextBinding {
        return NewItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: NewItemFilletTextBinding,
        item: ZhuishuCategoryListBean.FirstTagsBean.SecondTagsBean.ThirdTagsBean,
        payloads: MutableList<Any>
    ) = binding.run {
        textView.text = item.name
        // getOrElse(0) yields null when bookCovers is empty, so a tag without covers leaves the
        // image view untouched; otherwise only the first cover is loaded.
        item.bookCovers.getOrElse(0) { null }
            ?.let { context.loadImage(it, binding.ivCover) }
    }

    override fun registerListener(holder: ItemViewHolder, binding: NewItemFilletTextBinding) {
        holder.itemView.setOnClickListener {
            // The item is looked up by the holder's position at click time; a null result ignores
            // the tap.
            getItem(holder.layoutPosition)?.let {
                Intent(
                    holder.itemView.context,
                    ZhuishuSubCategoryListActivity::class.java
                ).apply {
                    // The extras use the keys "query", "alias" and "gender". Gender is null when
                    // the owning fragment got no gender argument.
                    putExtra("query", it.name)
                    putExtra("alias", it.alias)
                    putExtra("gender", gender)
                    holder.itemView.context.startActivity(this)
                }
            }
        }
    }

    // 加载封面图片
    private fun Context.loadImage(url: String, imageView: ImageView) {
        // The relative cover path is joined to a fixed host. The image is kept in the disk cache,
        // shown without a fade, and cropped to fill the view.
        ImageLoader.load(this, "http://statics.zhuishushenqi.com$url")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop()
            .into(imageView)
    }

    // 设置网格布局管理器
    private fun setupGridLayoutManager(context: Context, recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = object : GridLayoutManager(context, spanCount) {}
    }

}
