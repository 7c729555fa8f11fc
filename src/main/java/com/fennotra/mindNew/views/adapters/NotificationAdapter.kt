/*
 * Shows notifications in a RecyclerView: each row loads the profile image with Glide, falling back
 * to a placeholder on error, and shows the notification text and its reformatted creation time.
 * Taps on the row or its cancel button pass that row's item to NotificationClickCallbacks, and
 * updateList swaps in a new list and redraws every row.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennotra.mind.R
import com.fennotra.mind.databinding.NotificationadapterBinding
import com.fennotra.mindNew.model.NotificationResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(
    private var list: ArrayList<NotificationResponse>,
    private val notificationClickCallbacks: NotificationClickCallbacks
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Click listeners are attached once, when the holder is created, and read list[layoutPosition]
     * only at click time. A recycled holder therefore reports the row it currently shows, taken
     * from whichever list updateList last installed.
     */
    inner class NotificationViewHolder(val binding: NotificationadapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                notificationClickCallbacks.openNotification(list[layoutPosition])
            }

            binding.btnCancel.setOnClickListener {
                notificationClickCallbacks.deleteNotification(list[layoutPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationadapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

            Glide.with(holder.itemView.context).load(list[position].profile_image)
                .error(R.drawable.placeholder).into(holder.binding.userIcon)
            holder.binding.notifyname.text = list[position].notification

            holder.binding.date.text = convertTimeStampTodate(list[position].created_at)


    }

    /**
     * Turns a timestamp into a display string made of day, full English month name, year and a
     * 12-hour clock with AM/PM. Because outputFormat has no time zone set, the UTC time is shown
     * in the device's default zone. If parsing fails, parsedDate stays null and the method returns
     * null, so the date view is left empty.
     */
    fun convertTimeStampTodate(date:String?):String?{
        // The pattern stops at whole seconds; the fraction and trailing Z are left unparsed, and
        // the time is read as UTC.
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
        val outputPattern = "dd MMMM yyyy hh:mm a"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)

        var parsedDate: Date? = null
        var str: String? = null

        try {
            parsedDate = inputFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (parsedDate != null) {
            str = outputFormat.format(parsedDate)
        }
        println(str)
        return str
    }



    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, and notifyDataSetChanged
     * rebinds every visible row because no per-item change is known.
     */
    fun updateList(list: ArrayList<NotificationResponse>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * The adapter itself never removes or changes items here; it only hands over the tapped item.
     */
    interface NotificationClickCallbacks {
        fun openNotification(item: NotificationResponse)
        fun deleteNotification(item: NotificationResponse)
    }
}
