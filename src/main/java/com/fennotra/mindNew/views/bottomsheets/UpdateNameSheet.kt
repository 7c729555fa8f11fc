/*
 * Lets the user change their display name in a full-height bottom sheet and reports the saved name
 * to an optional OnEditProfileCallback. The view setup first registers an observer on the view
 * model's edit result. The Change button then sends the typed name through userViewModel.editUser.
 * The observer shows a progress dialog while loading. On success it stores the returned
 * LoginResponse in Session, passes the name to the listener and closes the sheet. The field is
 * prefilled from Session.user, so a logged-in user must exist before the sheet opens.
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
import com.fennotra.mind.databinding.FragmentUpdateNameBinding
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.UserProfile
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.UserViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class UpdateNameSheet(private val listener: OnEditProfileCallback? = null): BottomSheetDialogFragment() {
    private var fragmentUpdateNameBinding: FragmentUpdateNameBinding? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Built with UserProfile() and given only its name on each click, so editUser receives
     * whatever UserProfile() holds by default plus the typed name.
     */
    private var userProfileResponse = UserProfile()

    /**
     * Resolved through Koin on first access, which happens in setObserver during onViewCreated.
     */
    private val userViewModel : UserViewModel by lazy {
        getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown and stretches the sheet to full height through
        // LayoutUtils.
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
        // Inflate the layout for this fragment
        fragmentUpdateNameBinding = FragmentUpdateNameBinding.inflate(inflater, container, false)
        return fragmentUpdateNameBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView(){
        setObserver()
        // The check is isEmpty, not isBlank, so a name made only of spaces is still sent to
        // editUser.
        fragmentUpdateNameBinding!!.tvChange.setOnClickListener {
            if (fragmentUpdateNameBinding!!.etName.text.toString().isEmpty()) {
                context?.let { showToast(it,getString(R.string.msg_empty_name)) }
            } else {
                userProfileResponse.name = fragmentUpdateNameBinding!!.etName.text.toString()
                userViewModel.editUser(userProfileResponse)
            }
        }

        // Session.user is asserted non-null here, so opening the sheet without a session throws; a
        // null or blank saved name leaves the field empty.
        val name = Session.user!!.name
        if(!name.isNullOrBlank()) fragmentUpdateNameBinding!!.etName.setText(name)
    }

    private fun setObserver(){
        userViewModel.userEditLiveData.observe(viewLifecycleOwner) { result: Resource<LoginResponse> ->
            // status: "0" loading, "1" success, "2" error
            when (result.status) {
                "0" -> showProgress(
                    getString(R.string.progress_please_wait), false
                )
                "1" -> {
                    hideProgress()
                    // The result is asserted non-null, and the session is replaced before the
                    // listener hears of the change.
                    Session.createSession(result.results!! as LoginResponse)
                    // Passes the name captured at click time, not the name inside the server's
                    // response.
                    listener?.editName(userProfileResponse.name.toString())
                    dismiss()
                }
                "2" -> {
                    hideProgress()
                    result.message?.let { context?.let { it1 -> showToast(it1,it) } }
                }
            }

        }
    }

    fun showProgress(msg: String, cancelable: Boolean) {
        // Any dialog still showing is dismissed first, so repeated loading updates replace the
        // dialog instead of stacking new ones.
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, cancelable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        if (progressDialog!=null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

}
