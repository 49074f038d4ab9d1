/*
 * A RecyclerView adapter that shows the remindMeTxt of each RemindMeDataItem. Every row shares the
 * same click listener, which can read the row's position from the container's tag and pass it to
 * getItem. remindMeTimeList is a public var, and the view refreshes only when the caller notifies
 * the adapter after changing it.
 */
package us.zoom.proguard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class RemindMeTimeAdapter(var remindMeTimeList: ArrayList<RemindMeDataItem>, val listener: View.OnClickListener) : RecyclerView.Adapter<RemindMeTimeAdapter.ViewHolder>() {

    fun getItem(index: Int): RemindMeDataItem {
        // An index outside the list throws IndexOutOfBoundsException.
        return remindMeTimeList[index]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RemindMeTimeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
  }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val remindMeTime = remindMeTimeList[position]
        holder.bind(position, remindMeTime)
    }

    override fun getItemCount(): Int = remindMeTimeList.size

    inner class ViewHolder(private val binding: RemindMeTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: RemindMeDataItem) {
            binding.remindMeTimeText.setText(item.remindMeTxt)
            // The tag is an Int holding the position from binding time, so the shared listener can
            // tell the rows apart.
            binding.container.tag = position
            binding.container.setOnClickListener(listener)
    }
  }
}
