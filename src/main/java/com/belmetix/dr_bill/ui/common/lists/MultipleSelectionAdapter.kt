/*
 * RecyclerView adapter that shows chosen values, each as a caption with a delete button. Callers
 * assign listener and, if needed, labelGenerator, then push lists through updateList. Each bound
 * row renders its item via labelGenerator and reports delete clicks to listener.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmetix.dr_bill.R

class MultipleSelectionAdapter<T> : RecyclerView.Adapter<MultipleSelectionAdapter<T>.ViewHolder>() {

  private var items: List<T> = mutableListOf()

  var labelGenerator: (T) -> String = { it.toString() }
  /**
   * Must be assigned before any delete button is clicked, otherwise the lateinit access throws.
   */
  lateinit var listener: (T) -> Unit

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_selected, parent, false)
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun updateList(selectedItems: List<T>) {
    // Keeps the given list itself, not a copy, and the full notify rebinds every row.
    items = selectedItems
    notifyDataSetChanged()
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var caption: TextView = itemView.findViewById(R.id.selectedItemCaption)
    var delete: ImageButton = itemView.findViewById(R.id.selectedItemDelete)

    fun bind(item: T) {
      caption.text = labelGenerator.invoke(item)

      delete.setOnClickListener {
        listener(item)
      }
    }
  }

}
