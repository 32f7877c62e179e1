/*
 * Base list adapter that keeps its own copy of the items and leaves views to subclasses. Each new
 * holder gets a binding from getViewBinding and has its listeners attached once by
 * registerListener. Each bind then hands convert that binding, the item and an empty payload list.
 */
package io.legado.app.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items = ArrayList<ITEM>()

    /**
     * A position outside the list, including -1, gives null instead of throwing.
     */
    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        this.items.clear()
        // A null list leaves the adapter empty; later changes to the caller's list do not show.
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = getViewBinding(parent)
        return ItemViewHolder(binding).also { registerListener(it, binding) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The unchecked cast holds because every holder here was built around a binding from
        // getViewBinding.
        convert(holder, holder.binding as VB, items[position], mutableListOf())
    }

    protected abstract fun getViewBinding(parent: ViewGroup): VB

    /** Returns Unit? so that an expression body may end in a safe call. */
    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>): Unit?

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)
}
