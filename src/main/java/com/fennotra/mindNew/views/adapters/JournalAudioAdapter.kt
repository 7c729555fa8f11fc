/*
 * Plays journal audio clips in a RecyclerView list. One MediaPlayer is shared by the whole
 * adapter, so at most one clip is loaded at a time. A tap on a row's play button starts, pauses or
 * switches the player. The loaded row is tracked by currentPlayingPosition and, while it is on
 * screen, by playingHolder. updatePlayingView and updateNonPlayingView move a row between its
 * playing look (live seek bar, pause icon, elapsed time) and its idle look, and SeekBarUpdater
 * refreshes the playing row every 100 ms until its callbacks are removed. The host calls
 * stopPlayer to free the player, and deletes are passed to an AudioClickListener.
 */
package com.fennotra.mindNew.views.adapters

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.utils.getTime

class JournalAudioAdapter(
    private val audioItems: ArrayList<Media>,
    private val listener: AudioClickListener,
    private val showDeleteButton: Boolean = true,
) :
    RecyclerView.Adapter<JournalAudioAdapter.AudioItemsViewHolder>() {


    /**
     * The one player for all rows; it is null when nothing is loaded, and releaseMediaPlayer sets
     * it back to null after completion, a delete or stopPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The holder showing the loaded item, or null when that row is off screen; bind and recycle
     * attach and detach it.
     */
    private var playingHolder: AudioItemsViewHolder? = null
    /**
     * Adapter index of the loaded item; -1, the same value as RecyclerView.NO_POSITION, means
     * none.
     */
    private var currentPlayingPosition = -1
    /**
     * A single shared instance, so removeCallbacks with it cancels whatever update is pending on a
     * seek bar.
     */
    private val seekBarUpdater = SeekBarUpdater()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioItemsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.raw_journal_audio, parent, false)
        return AudioItemsViewHolder(view)
    }

    override fun onBindViewHolder(holder: AudioItemsViewHolder, position: Int) {
        // duration must be set on every item; the label shows the full length until the row plays.
        holder.txtAudioTime.text = getTime(audioItems[position].duration!!)
        // When the playing row scrolls back into view, the new holder takes over as playingHolder,
        // so progress continues on screen.
        if (position == currentPlayingPosition) {
            playingHolder = holder
            updatePlayingView()
        } else {
            updateNonPlayingView(holder)
        }

    }

    override fun onViewRecycled(holder: AudioItemsViewHolder) {
        super.onViewRecycled(holder)
        // Before the view is reused for another item, the playing row drops its link, so the
        // updater stops writing to it.
        if (currentPlayingPosition == holder.adapterPosition) {
            updateNonPlayingView(playingHolder)
            playingHolder = null
        }

    }

    private fun updateNonPlayingView(holder: AudioItemsViewHolder?) {
        if (holder == null) {
            return
        }
        Log.w("AudioItemAdapter", "updateNonPlayingView: " + holder.adapterPosition)

        //stop updaring seekbar
        holder.sbProgress.removeCallbacks(seekBarUpdater)


        //seekbar
        holder.sbProgress.isEnabled = false
        holder.sbProgress.progress = 0

        //play button
        holder.ivPlayPause.setImageResource(R.drawable.ic_play)

        //duration label
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // Restores the full length in place of the elapsed time the updater wrote; this is
            // skipped when the holder is no longer bound to an item.
            holder.txtAudioTime.text = getTime(audioItems[holder.adapterPosition].duration!!)
        }
    }

    private fun updatePlayingView() {
        val playingHolder = playingHolder
        val mediaPlayer = mediaPlayer

        if (playingHolder == null || mediaPlayer == null) {
            return
        }

        // The seek bar works in player milliseconds: a 90 s clip gives max 90000, and progress
        // follows the current position.
        playingHolder.sbProgress.max = mediaPlayer.duration
        playingHolder.sbProgress.progress = mediaPlayer.currentPosition
        playingHolder.sbProgress.isEnabled = true

        if (mediaPlayer.isPlaying) {
            // Starts the update loop; when paused, the loop is cancelled and the label shows the
            // full length instead of the elapsed time.
            playingHolder.sbProgress.postDelayed(seekBarUpdater, 100)
            playingHolder.ivPlayPause.setImageResource(R.drawable.ic_pause)
        } else {
            playingHolder.sbProgress.removeCallbacks(seekBarUpdater)
            playingHolder.ivPlayPause.setImageResource(R.drawable.ic_play)
            playingHolder.txtAudioTime.text = getTime(mediaPlayer.duration)
        }
    }

    /**
     * The null check is needed because releaseMediaPlayer asserts that the player is non-null.
     */
    fun stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer()
        }
    }

    override fun getItemCount(): Int {
        return audioItems.size
    }

    private fun startMediaPlayer(c: Context, audioResId: String?) {

        Log.w("AudioItemAdapter", "startMediaPlayer: " + Uri.parse(audioResId))

        // audioResId is parsed as a URI string; when playback ends, the completion listener
        // releases the player and resets the row to idle.
        mediaPlayer = MediaPlayer.create(c, Uri.parse(audioResId))
        mediaPlayer?.setOnCompletionListener { releaseMediaPlayer() }
        mediaPlayer?.start()

    }

    /**
     * Resets the on-screen playing row before freeing the player, then clears the index, so the
     * next tap on any row loads anew.
     */
    private fun releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder)
        }
        mediaPlayer!!.release()
        mediaPlayer = null
        currentPlayingPosition = RecyclerView.NO_POSITION
    }


    private inner class SeekBarUpdater : Runnable {
        override fun run() {
            val playingHolder = playingHolder
            val mediaPlayer = mediaPlayer

            if (playingHolder == null || mediaPlayer == null) {
                return  // cannot update
            }

            playingHolder.sbProgress.progress = mediaPlayer.currentPosition
            playingHolder.txtAudioTime.text = getTime(mediaPlayer.currentPosition)

            // Reposts itself every 100 ms; the loop ends when updateNonPlayingView removes it or
            // either field is null.
            playingHolder.sbProgress.postDelayed(this, 100)
        }
    }


    /**
     * Wires its views and listeners once in init; the handlers act on the adapter's shared player
     * and state.
     */
    inner class AudioItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SeekBar.OnSeekBarChangeListener {
        lateinit var ivPlayPause: ImageView
        lateinit var txtAudioTime: TextView
        lateinit var sbProgress: SeekBar
        lateinit var btnRemoveAudio: TextView

        init {
            ivPlayPause = itemView.findViewById(R.id.btnPlayPushAudio)
            txtAudioTime = itemView.findViewById(R.id.txtAudioTime)

            //play button
            ivPlayPause.setOnClickListener { v ->

                Log.d(
                    "AudioItemsViewHolder", "adapterPos: " + adapterPosition +
                            "  layoutPos:" + layoutPosition + "  currentPla: " + currentPlayingPosition
                )
                // Same row: toggle between pause and play on the loaded player.
                if (adapterPosition == currentPlayingPosition) {
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.pause()
                    } else {
                        mediaPlayer?.start()
                    }
                } else {

                    // The index is set first because it selects the item loaded below; the old row
                    // is reset and its player released before the new one is created.
                    currentPlayingPosition = adapterPosition

                    if (mediaPlayer != null) {
                        if (playingHolder != null) {
                            updateNonPlayingView(playingHolder)
                        }

                        mediaPlayer?.release()
                    }

                    playingHolder = this
                    startMediaPlayer(v.context, audioItems[currentPlayingPosition].audio)
                }
                // Runs for every branch: pause icon and update loop when playing, play icon and
                // full length when paused.
                updatePlayingView()
            }


            sbProgress = itemView.findViewById(R.id.audioSeekbar)
            sbProgress.setOnSeekBarChangeListener(this)


            //delete btn
            btnRemoveAudio = itemView.findViewById(R.id.btnRemoveAudio)
            // Hidden once per holder, since the flag holds for the whole adapter.
            if (showDeleteButton.not()) {
                btnRemoveAudio.visibility = View.GONE
            }

            btnRemoveAudio.setOnClickListener {
                // The player of the deleted row is released whether it is playing or paused.
                if (currentPlayingPosition == adapterPosition) {
                    if (mediaPlayer != null) {
                        releaseMediaPlayer()
                    }
                }
                // The item is looked up by layoutPosition; the adapter does not change audioItems
                // itself.
                listener.onDeleteAudioClicked(audioItems[layoutPosition])
            }

        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser skips the changes the updater makes, so only drags seek; idle rows have
            // disabled seek bars, so drags reach only the playing row.
            if (fromUser && mediaPlayer != null) {
                mediaPlayer!!.seekTo(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }


    }

    interface AudioClickListener {
        fun onDeleteAudioClicked(item: Media)
    }
}
