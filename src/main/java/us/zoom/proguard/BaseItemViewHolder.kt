/*
 * Abstract RecyclerView ViewHolder base that adds nothing beyond holding the item view.
 */
package us.zoom.proguard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
