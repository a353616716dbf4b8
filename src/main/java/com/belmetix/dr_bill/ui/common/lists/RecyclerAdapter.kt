package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one ItemView of viewClass per item. The view is built through its (Context) constructor,
 * and a tap on its click target hands the bound item to the click listener.
 */
class RecyclerAdapter<T : Any, V : ItemView<T>>(
        private val viewClass: Class<V>
) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder<T, V>>() {

    private var items: List<T> = emptyList()
    private var itemClickListener: RecyclerItemClickListener<T>? = null

    fun setItemClickListener(listener: RecyclerItemClickListener<T>?) {
        itemClickListener = listener
    }

    /**
     * Replaces every item with a copy of the given list and rebinds all rows.
     */
    fun updateItems(newItems: List<T>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T, V> {
        val view = viewClass.getConstructor(Context::class.java).newInstance(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder<T, V>, position: Int) {
        val item = items[position]
        holder.view.setItem(item)
        holder.view.getClickTarget().setOnClickListener { itemClickListener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder<T : Any, V : ItemView<T>>(val view: V) : RecyclerView.ViewHolder(view)
}
