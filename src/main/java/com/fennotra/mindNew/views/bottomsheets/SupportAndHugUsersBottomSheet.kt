/*
 * Shows, in a full-height bottom sheet, the users who gave a hug or support to a post or comment.
 * When the view is created, the sheet asks CommunityViewModel for either the post list or the
 * comment list, titles itself, and binds an adapter to a list it shares with that adapter. Two
 * LiveData observers append each successful result to that list, toggle the empty-state view and
 * show or hide a progress dialog. Session expiry is passed on to the optional listener.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentSupportAndHugsUserSheetBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.CommentSupportAndHugsUserList
import com.fennotra.mindNew.model.SupportAndHugsUserList
import com.fennotra.mindNew.model.SupportAndHugsUserResModel
import com.fennotra.mindNew.network.Status
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.views.adapters.SupportAndHugUserListAdapter
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The inputs exist only as constructor fields. A types value of 1 picks the hug titles and any
 * other value picks support. An apiCallType of 1 loads the post list and any other value loads the
 * comment list.
 */
class SupportAndHugUsersBottomSheet(val post_id: String = "", var types : Int =0,var apiCallType : Int=0,  var listener: BottomSheetListener? = null,val userId : String = "") :
    BottomSheetDialogFragment(), SupportAndHugUserListAdapter.OnSelectItem {

    /**
     * The view model is resolved through Koin on first use, which happens in initView.
     */
    private val communityViewModel: CommunityViewModel by lazy {
        getViewModel()
    }
    /**
     * The binding is set in onCreateView, and the later non-null assertions rely on that having
     * run first.
     */
    private var fragmentMediaSheetBinding: FragmentSupportAndHugsUserSheetBinding? = null
    private lateinit var adapter: SupportAndHugUserListAdapter
    /**
     * The adapter holds this same list instance, so rows appended by the observers appear once
     * notifyDataSetChanged is called.
     */
    private val type = ArrayList<SupportAndHugsUserResModel>()
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The resize runs in the show listener, after the sheet dialog has been shown.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentMediaSheetBinding = FragmentSupportAndHugsUserSheetBinding.inflate(inflater, container, false)
        return fragmentMediaSheetBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        // For example, apiCallType 0 (the default) takes the comment branch.
        if(apiCallType == 1) {
            communityViewModel.supportAndHugUserList(post_id, types)
        }else{
            communityViewModel.commentSupportAndHugUserList(post_id, types)
        }
        if (types == 1){
            // A signed-in session user is required here, because the assertion throws when
            // Session.user is null.
            if (userId == Session.user!!.id){
                fragmentMediaSheetBinding?.tvTitle?.text = "View people who gave you Hug"
            }else{
                fragmentMediaSheetBinding?.tvTitle?.text = "Hug"
            }
        }else{
            if (userId == Session.user!!.id){
                fragmentMediaSheetBinding?.tvTitle?.text = "View people who gave you Support"
            }else{
                fragmentMediaSheetBinding?.tvTitle?.text = "Support"
            }
        }
        // The request is made before the observers attach. LiveData hands its latest value to a
        // new active observer, so an early result is still delivered.
        adapter = SupportAndHugUserListAdapter(type, this)
        fragmentMediaSheetBinding!!.rvMedia.isNestedScrollingEnabled = false
        fragmentMediaSheetBinding!!.rvMedia.adapter = adapter

        setObserver()

        fragmentMediaSheetBinding!!.tvBack.setOnClickListener{
            dismiss()
        }
    }


    override fun onSelect(item: SupportAndHugsUserList) {
        // Selecting a user has no action in this sheet
    }

    private fun setObserver() {
        // Handles results for post requests.
        communityViewModel.likeHugUserListLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.plswait), false)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // If the results or their data are null, the list and the empty-state view are
                    // left as they are, and the progress dialog is already hidden.
                    val resModel = it.results ?: return@observe
                    val data = resModel.data ?: return@observe
                    // Results are appended, not replaced. For example, two success emissions of 3
                    // users each give 6 rows.
                    type.addAll(data)
                    // The empty-state view shows only when the whole accumulated list is empty.
                    if(type.isEmpty()){
                        fragmentMediaSheetBinding?.nodata1?.visibility = View.VISIBLE
                    }else{
                        fragmentMediaSheetBinding?.nodata1?.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }

                Status.ERROR -> {
                    hideProgress()
                    context?.showToast(it.message)
                }

                Status.SESSION_EXPIRED -> {
                    listener?.sessionExpire()
                }
            }
        }
        // Handles comment requests in the same way and appends to the same list as the post
        // observer.
        communityViewModel.commentlikeHugUserListLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.plswait), false)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    val resModel = it.results ?: return@observe
                    val data = resModel.data ?: return@observe
                    type.addAll(data)
                    if(type.isEmpty()){
                        fragmentMediaSheetBinding?.nodata1?.visibility = View.VISIBLE
                    }else{
                        fragmentMediaSheetBinding?.nodata1?.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }

                Status.ERROR -> {
                    hideProgress()
                    context?.showToast(it.message)
                }

                Status.SESSION_EXPIRED -> {
                    listener?.sessionExpire()
                }
            }
        }
    }


    /**
     * Any dialog that is already showing is dismissed first, so at most one of them is up. Both
     * observers pass false for isCancellable.
     */
    fun showProgress(msg: String, isCancellable: Boolean) {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        progressDialog = ProgressDialogUtils.createProgressDialog(
            requireActivity(), "", msg, isCancellable
        )
        progressDialog!!.show()
    }

    /**
     * Does nothing when no dialog has been created or none is showing, and it keeps the reference
     * for reuse by showProgress.
     */
    fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }


}
