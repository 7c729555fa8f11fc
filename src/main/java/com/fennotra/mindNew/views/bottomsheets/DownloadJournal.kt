/*
 * A bottom sheet that lets the user pick one of four fixed periods from a spinner and asks
 * SettingViewModel to export the journal for that many months. The export result comes back
 * through downloadJounalLiveData, whose status decides what happens. While loading, a
 * non-cancelable progress dialog shows. On success the server's message is toasted and the sheet
 * closes. On error the sheet stays open, and on session expiry the listener is told.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentDownloadJournalBinding
import com.fennotra.mindNew.model.DownloadPeriod
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Exports the journal as a PDF: the user picks how many months back, and user/export/journalpdf
 * is asked for that period ("type" is the number of months). The server's message is shown and the
 * sheet closes.
 */
class DownloadJournal(
    var listener: BottomSheetListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in initView hold only
     * while the view exists.
     */
    private var binding: FragmentDownloadJournalBinding? = null
    var progressDialog: ProgressDialog? = null
    private val settingViewModel: SettingViewModel by viewModel()

    private val periods = arrayListOf(
        DownloadPeriod("Last month", 1),
        DownloadPeriod("Last 3 months", 3),
        DownloadPeriod("Last 6 months", 6),
        DownloadPeriod("Last 12 months", 12)
    )
    /**
     * Export before any spinner change asks for periods[0], a month value of 1.
     */
    private var selectedPeriod = periods[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDownloadJournalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        // The observer is registered first and bound to viewLifecycleOwner, so it stops when the
        // view is destroyed.
        setObserver()
        // ArrayAdapter shows each DownloadPeriod's toString() as a row, while txtMonth shows its
        // name.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, periods)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerMonth.adapter = adapter
        binding!!.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The spinner can also report its initial position 0, which only sets selectedPeriod
            // to the same first period again.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPeriod = periods[position]
                binding?.txtMonth?.text = selectedPeriod.name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding!!.txtMonth.text = selectedPeriod.name
        // The whole row opens the list of periods.
        binding!!.btnMonth.setOnClickListener {
            binding!!.spinnerMonth.performClick()
        }
        binding!!.tvExport.setOnClickListener {
            // Each tap starts a new request with the month count, for example 6 for "Last 6
            // months".
            settingViewModel.downloadJournal(selectedPeriod.month)
        }
    }

    private fun setObserver() {
        settingViewModel.downloadJounalLiveData.observe(viewLifecycleOwner) {
            // Status codes: "0" loading, "1" success, "2" error, "3" session expired
            when (it.status) {
                "0" -> showProgress(getString(R.string.progress_please_wait), false)
                "1" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    dismiss()
                }

                "2" -> {
                    hideProgress()
                    // A null message shows no toast, and the sheet stays open for another try.
                    it.message?.let { message -> context?.showToast(message) }
                }

                "3" -> {
                    hideProgress()
                    // A null listener means nothing happens beyond hiding the progress.
                    listener?.sessionExpire()
                }
            }
        }
    }

    fun showProgress(msg: String, isCancelable: Boolean) {
        // Any showing dialog is closed first, so a repeated "0" status leaves a single progress
        // dialog on screen.
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, isCancelable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        // The reference is kept after dismissing, and showProgress replaces it next time.
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
