/*
 * Shows a full-height bottom sheet that lists media items fetched through MediaViewModel, and
 * opens an audio player or an image screen when an item is tapped. Once the view exists, initView
 * binds the adapter to mediaList, asks the view model for all media, then observes its LiveData.
 * The status string of each emission drives a progress dialog, the empty-state view, a toast or
 * the listener's session callback. The adapter holds mediaList itself, so the observer refills
 * that same list in place and notifies the adapter.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentMediaSheetBinding
import com.fennotra.mindNew.audioPlayer.AudioPlayerDialog
import com.fennotra.mindNew.model.MediaListModel
import com.fennotra.mindNew.model.MediaResponse
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.MediaViewModel
import com.fennotra.mindNew.views.activities.ZoomImageActivity
import com.fennotra.mindNew.views.adapters.MediaAdapter
import com.fennotra.mindNew.views.adapters.MediaCallbacks
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The listener is read only for status "3"; with no listener that case just hides the progress
 * dialog.
 */
class MediaBottomSheet(var listener: BottomSheetListener? = null) : BottomSheetDialogFragment(),
    MediaCallbacks {
    /**
     * Lazy, so getViewModel first runs in initView, after the fragment is attached.
     */
    private val mediaViewModel: MediaViewModel by lazy {
        getViewModel(MediaViewModel::class)
    }
    /**
     * Shared by reference with MediaAdapter, so it must be changed in place and followed by a
     * notify call.
     */
    private val mediaList = arrayListOf<MediaListModel>()
    /**
     * Set in onCreateView, then read with !! by initView and the observer, which assume the view
     * exists.
     */
    private var fragmentMediaSheetBinding: FragmentMediaSheetBinding? = null
    private lateinit var adapter: MediaAdapter
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs each time the dialog is shown; the cast holds because
        // BottomSheetDialogFragment creates a BottomSheetDialog.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentMediaSheetBinding = FragmentMediaSheetBinding.inflate(inflater, container, false)

        return fragmentMediaSheetBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        adapter = MediaAdapter(mediaList, this)
        fragmentMediaSheetBinding!!.rvMedia.adapter = adapter
        // The request starts before observing, but LiveData hands its latest value to a new
        // observer, so an early result is still seen.
        mediaViewModel.getAllMedia()
        setObserver()
        fragmentMediaSheetBinding!!.tvBack.setOnClickListener {
            dismiss()
        }
    }

    private fun setObserver() {
        mediaViewModel.mediaLiveData.observe(this) {
            when (it.status) {
                // loading
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }

                // success
                "1" -> {
                    hideProgress()
                    // Success without results or without a list returns early, leaving rows and
                    // the empty-state view unchanged.
                    val response: MediaResponse = it.results ?: return@observe
                    val list = response.list ?: return@observe
                    if (list.isNotEmpty()) {
                        fragmentMediaSheetBinding!!.nodata1.visibility=View.GONE
                    }
                    else {
                        fragmentMediaSheetBinding!!.nodata1.visibility=View.VISIBLE

                    }
                    // An empty list only shows the empty-state view; old rows stay, since
                    // mediaList is cleared only when new items arrive.
                    if (list.isNotEmpty()) {
                        mediaList.clear()
                        mediaList.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }

                // error
                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)
                }
                
                // session expired
                "3" -> {
                    hideProgress()
                    listener?.sessionExpire()
                }
            }
        }
    }

    override fun onItemClick(item: MediaListModel) {
        // Type 2 needs a path and a duration and opens the audio player; type 1 needs a path and
        // opens the image screen; anything else does nothing.
        if (item.nFileType != null && item.nFileType == 2 && item.vMediaPath != null && item.vDuration != null){
            AudioPlayerDialog(item.vMediaPath!!,item.vDuration!!.toInt()).show(childFragmentManager, "Mind Alcove")
        }else if (item.nFileType != null && item.nFileType == 1 && item.vMediaPath != null){
            val bundle = Bundle()
            // The path goes under "data" in a nested Bundle sent as the "bundle" extra, so the
            // receiver must unwrap both keys.
            bundle.putString("data", item.vMediaPath)
            val i = Intent(context, ZoomImageActivity::class.java)
            i.putExtra("bundle", bundle)
            startActivity(i)
        }
    }

    fun showProgress(msg: String, cancelable: Boolean) {
        // A dialog still showing is closed first, so repeated loading emissions don't stack
        // dialogs.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, cancelable)
        progressDialog!!.show()
    }

    /**
     * Does nothing when no dialog exists or it is already closed; the reference is kept.
     */
    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
