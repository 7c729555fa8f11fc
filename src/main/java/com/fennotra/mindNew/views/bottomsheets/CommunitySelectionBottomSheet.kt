/*
 * Shows a full-height bottom sheet that lists communities. When the user picks one, it opens
 * AddCommunityPostActivity with that community and the post text and image the sheet was built
 * with. Once the view exists, the sheet binds GroupAdapter to its list, starts observing
 * groupListLiveData and asks CommunityViewModel for the list. The observer drives a progress
 * dialog and fills the list, giving each community a background drawable and sometimes a free flag
 * based on its name; it also reports errors and session expiry. GroupAdapter calls back into
 * onSelectGroup or openSubscriptionScreen to move on to the next screen.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentCommunitySelectionSheetBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.model.Community
import com.fennotra.mindNew.model.CommunityResponse
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.views.activities.AddCommunityPostActivity
import com.fennotra.mindNew.views.adapters.GroupAdapter
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * post and image are used only when forwarded in onSelectGroup. The listener is optional and is
 * told only about session expiry.
 */
class CommunitySelectionBottomSheet(
    val post: String = "",
    var image: String = "",
    var listener: BottomSheetListener? = null
) : BottomSheetDialogFragment(),
    GroupAdapter.GroupCallbacks {

    /**
     * Koin resolves this on first access, which happens in initView, so the view model is not
     * looked up before the view exists.
     */
    private val communityViewModel: CommunityViewModel by lazy {
        getViewModel()
    }

    private lateinit var adapter: GroupAdapter
    /**
     * One instance lasts for the whole fragment; each success result clears and refills it in
     * place before the adapter is notified.
     */
    private val list: ArrayList<Community> = arrayListOf()

    /**
     * Set in onCreateView; initView and the error branch dereference it with !!, so they must only
     * run after onCreateView.
     */
    private var fragmentCommunitySelectionSheetBinding: FragmentCommunitySelectionSheetBinding? =
        null

    /**
     * Holds only the latest dialog: showProgress replaces it, while hideProgress dismisses it but
     * keeps the reference.
     */
    var progressDialog: ProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * In a BottomSheetDialogFragment the base dialog is a BottomSheetDialog, so the cast in the
     * show listener holds; full height is applied each time the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentCommunitySelectionSheetBinding =
            FragmentCommunitySelectionSheetBinding.inflate(inflater, container, false)
        return fragmentCommunitySelectionSheetBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * The adapter must exist before the observer is registered, because LiveData delivers its
     * current value to an active observer straight away and the success branch calls
     * adapter.notifyDataSetChanged; the fetch runs last so its states reach a registered observer.
     */
    fun initView() {
        adapter = GroupAdapter(list, this)

        fragmentCommunitySelectionSheetBinding!!.rvGroups.adapter = adapter
        setObserver()
        communityViewModel.getCommunityList()
    }

    private fun setObserver() {
        communityViewModel.run {
            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed.
            communityViewModel.groupListLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    // loading
                    "0" -> {
                        showProgress(getString(R.string.plswait), true)
                    }

                    // success
                    "1" -> {
                        hideProgress()
                        val response = it.results
                        // If results or its list is null, the progress dialog is hidden but the
                        // previous list stays; an empty list clears the sheet.
                        val tempList = response?.list
                        tempList?.let { it1 ->
                            list.clear()
                            // The first name match wins, compared case-insensitively, and the
                            // order matters. For example, "Mental Health" is tested before
                            // "Health", so a community with that name gets the mental-health
                            // drawable and isFree = true, while plain "Health" gets the health
                            // drawable and isFree is left untouched. Names that match nothing fall
                            // back to the relationships drawable without setting isFree.
                            for (item in it1) {
                                if (item.community_name.contains("Relationships", true)) {
                                    item.bg = R.drawable.illustration_community_relationships
                                    item.isFree = true
                                } else if (item.community_name.contains("Career", true)) {
                                    item.bg = R.drawable.illustration_community_career
                                } else if (item.community_name.contains("Friends", true)) {
                                    item.bg = R.drawable.illustration_community_friends
                                } else if (item.community_name.contains("Studies", true)) {
                                    item.bg = R.drawable.illustration_community_studies
                                    item.isFree = true
                                } else if (item.community_name.contains("Family", true)) {
                                    item.bg = R.drawable.illustration_community_family
                                } else if (item.community_name.contains("Mental Health", true)) {
                                    item.bg = R.drawable.illustration_community_mentalhealth
                                    item.isFree = true
                                } else if (item.community_name.contains("Leisure", true)) {
                                    item.bg = R.drawable.illustration_community_laisure
                                    item.isFree = true
                                } else if (item.community_name.contains("Health", true)) {
                                    item.bg = R.drawable.illustration_community_health
                                } else if (item.community_name.contains("LGBTQIA+", true)) {
                                    item.bg = R.drawable.illustration_community_lgbtqia
                                    item.isFree = true
                                } else if (item.community_name.contains("Self-Development", true)) {
                                    item.bg = R.drawable.illustration_community_selfdevelopment
                                } else {
                                    item.bg = R.drawable.illustration_community_relationships
                                }

                                list.add(item)
                            }
                            // The whole set is refreshed at once after the loop, since any item's
                            // bg or isFree may have changed.
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // error
                    "2" -> {
                        hideProgress()
                        // The toast only appears when a message exists and the fragment still has
                        // a context.
                        it.message?.let { it1 ->
                            context?.showToast(it1)
                        }
                        fragmentCommunitySelectionSheetBinding!!.rvGroups.visibility = View.GONE
                    }

                    // session expired
                    "3" -> {
                        hideProgress()
                        // With no listener, session expiry only hides the progress dialog.
                        listener?.sessionExpire()
                    }
                }
            }
        }
    }

    /**
     * A dialog that is still showing is dismissed first, so repeated loading states do not stack
     * dialogs. A new dialog is always built from requireActivity, which throws if the fragment is
     * detached.
     */
    fun showProgress(msg: String, cancelable: Boolean) {
        progressDialog?.let { p ->
            p.let {
                if (p.isShowing) p.dismiss()
            }
        }
        progressDialog = ProgressDialogUtils.createProgressDialog(
            requireActivity(),
            "",
            msg,
            cancelable
        )
        progressDialog!!.show()
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    fun hideProgress() {
        progressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Closes the sheet, then passes the community id and name plus the forwarded post and image
     * inside a Bundle stored under the "bundle" extra, using the keys "data", "JournalType",
     * "post" and "PostImage".
     */
    override fun onSelectGroup(item: Community) {
        dismiss()
        val base = Bundle()
        base.putString("data", item.id)
        base.putString("JournalType", item.community_name)
        base.putString("post", post)
        base.putString("PostImage", image)
        val intent = Intent(requireContext(), AddCommunityPostActivity::class.java)
        intent.putExtra("bundle", base)
        startActivity(intent)
    }

    /**
     * The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
     */
    override fun openSubscriptionScreen() {
        (requireActivity() as BaseActivity<*>).openSubscribeScreen()
    }
}
