/*
 * Keeps the constructor list as the fixed source and displays rows, which starts as that list.
 * Every filter pass works on the source, never on the current rows, so widening the query brings
 * rows back. Taps go to whatever listener is set at the moment of the tap.
 */
package com.pelnovia.teacher

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnovia.teacher.room.entities.CountriesEntity
import com.pelnovia.teacher.utils.ListType
import com.evvero.master.interfaces.ItemClickListener
import kotlinx.android.synthetic.main.list_item_country.view.*

/**
 * Rows of the countries dialog (ListType.SHOW_COUNTRIES): name, "+isdCode" and icon. The filter
 * keeps the rows whose name contains the search text; a tap hands back the row's CountriesEntity.
 */
class ListRecyclerViewAdapter(
    private val activity: Activity,
    private val listType: ListType,
    private val list: List<CountriesEntity>
) : RecyclerView.Adapter<ListRecyclerViewAdapter.ViewHolder>(), Filterable {

    private var rows: List<CountriesEntity> = list
    // Null until set, so a tap before then does nothing.
    private var itemClickListener: ItemClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_country, parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = rows[position]
        holder.itemView.countryNameTV.text = country.name
        holder.itemView.countryCodeTV.text = "+" + country.isdCode
        Glide.with(activity).load(country.iconUrl).into(holder.itemView.countryIconIV)
        // The position handed on indexes the filtered rows, not the constructor list.
        holder.itemView.setOnClickListener { itemClickListener?.onClick(position, country) }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank query becomes empty, and an empty query matches every name, so
            // clearing the search restores the full list.
            val text = constraint?.toString()?.trim() ?: ""
            return FilterResults().apply { values = list.filter { it.name.contains(text, ignoreCase = true) } }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The cast relies on performFiltering always storing a List of CountriesEntity; the
            // whole list is redrawn because the result can be any subset.
            rows = results.values as List<CountriesEntity>
            notifyDataSetChanged()
        }
    }
}
