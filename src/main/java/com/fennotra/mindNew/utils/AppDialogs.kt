/*
 * Builds and shows the app's modal dialogs: each function inflates one layout, fills in its text,
 * wires its buttons to a listener passed in by the caller, and shows it. A button tap calls the
 * listener first and only then calls dismiss() or cancel(), so the callback runs while the dialog
 * is still on screen. Every dialog built here has its window background made transparent, so only
 * the inflated layout is drawn. No state is kept between calls; rateUsDialog alone keeps a local
 * star count that its click handlers share, and it returns its Dialog to the caller.
 */
package com.fennotra.mindNew.utils

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fennotra.mind.R
import com.fennotra.mind.databinding.DialogDeleteBinding
import com.fennotra.mind.databinding.DialogFeedbackBinding
import com.fennotra.mind.databinding.DialogInfoBinding
import com.fennotra.mind.databinding.DialogRateUsBinding
import com.fennotra.mind.databinding.DialogUpdateBinding
import com.fennotra.mind.databinding.DialogYesNoBinding
import com.fennotra.mind.databinding.ItemDeleteDialogBinding
import com.fennotra.mind.databinding.ItemEditDeleteDialogBinding
import com.fennotra.mind.databinding.ItemReportDialogBinding
import com.fennotra.mind.databinding.MaybelaterBinding
import com.fennotra.mindNew.MindAlcoveApplication

/**
 * Default button labels are read from MindAlcoveApplication.instance's resources when the caller
 * leaves them out, so that instance must already exist when the call is made. With isCancellable
 * left false, back presses and outside taps do not close the dialog, so the two buttons are the
 * only way out.
 */
fun createYesNoDialog(
    listener: AppDialogListener,
    context: Context,
    title: String,
    message: String,
    positiveButtonText: String =
        MindAlcoveApplication.instance.resources.getString(R.string.yes),
    negativeButtonText: String =
        MindAlcoveApplication.instance.resources.getString(R.string.no),
    isCancellable: Boolean = false
) {
    val dialog = Dialog(context)
    val binding: DialogYesNoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_yes_no, null, false
    )
    dialog.setContentView(binding.root)
    // Replaces the window's default background so the area outside the layout's own drawn content
    // shows through.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvTitle.text = title
    binding.tvDesc.text = message
    binding.tvPositive.text = positiveButtonText
    binding.tvNegative.text = negativeButtonText
    // The listener runs before dismiss(), so any work it does happens while the dialog is still
    // showing.
    binding.tvPositive.setOnClickListener {
        listener.onPositiveButtonClickListener()
        dialog.dismiss()
    }
    binding.tvNegative.setOnClickListener {
        listener.onNegativeButtonClickListener()
        dialog.dismiss()
    }
    dialog.setCancelable(isCancellable)
    dialog.show()
}

/**
 * Receiver-style shorthand: the receiver becomes the listener, the negative label and
 * cancelability take their defaults, and a null positiveButtonText still ends up as the yes
 * string.
 */
fun AppDialogListener.confirmationDialog(context: Context, title: String, message: String, positiveButtonText: String?) =
    confirmationDialog(this, context, title, message, positiveButtonText)

/**
 * Unlike createYesNoDialog, this applies R.style.DialogTheme, inflates through the generated
 * DialogDeleteBinding.inflate instead of DataBindingUtil, and accepts null labels.
 */
fun confirmationDialog(
    listener: AppDialogListener,
    context: Context,
    title: String,
    message: String,
    positiveButtonText: String? =
        MindAlcoveApplication.instance.resources.getString(R.string.yes),
    negativeButtonText: String? =
        MindAlcoveApplication.instance.resources.getString(R.string.no),
    isCancelable: Boolean = false
) {
    val dialog = Dialog(context, R.style.DialogTheme)
    val binding: DialogDeleteBinding = DialogDeleteBinding.inflate(
        LayoutInflater.from(context), null, false
    )
    dialog.setContentView(binding.root)


    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvTitle.text = title
    binding.tvDesc.text = message
    // An explicit null here falls back to the yes and no strings, but they are looked up through
    // the given context rather than through the application instance used by the defaults.
    binding.tvPositive.text = positiveButtonText ?: context.getString(R.string.yes)
    binding.tvNegative.text = negativeButtonText ?: context.getString(R.string.no)
    binding.tvPositive.setOnClickListener {
        listener.onPositiveButtonClickListener()
        dialog.dismiss()
    }
    binding.tvNegative.setOnClickListener {
        listener.onNegativeButtonClickListener()
        dialog.dismiss()
    }
    dialog.setCancelable(isCancelable)
    dialog.show()
}

/**
 * message and message3 are rendered as HTML, while title is set as plain text.
 */
fun maybelaterDialog(
    listener: AppDialogListener,
    context: Context,
    title: String,
    message: String,
    message3: String,
    positiveButtonText: String =
        MindAlcoveApplication.instance.resources.getString(R.string.yes),
    negativeButtonText: String =
        MindAlcoveApplication.instance.resources.getString(R.string.no),
    isCancellable: Boolean = false
) {
    val dialog = Dialog(context)
    val binding: MaybelaterBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.maybelater, null, false
    )
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvTitle.text = title
    // The two-argument fromHtml needs API level 24 or later. Compact mode separates block-level
    // elements with single line breaks.
    binding.tvDesc1.text = Html.fromHtml(
        message,
        Html.FROM_HTML_MODE_COMPACT)

    binding.studydes.text = Html.fromHtml(
        message3,
        Html.FROM_HTML_MODE_COMPACT
    )


    binding.tvPositive.text = positiveButtonText
    binding.tvNegative.text = negativeButtonText
    binding.tvPositive.setOnClickListener {
        listener.onPositiveButtonClickListener()
        dialog.dismiss()
    }
    binding.tvNegative.setOnClickListener {
        listener.onNegativeButtonClickListener()
        dialog.dismiss()
    }
    dialog.setCancelable(isCancellable)
    dialog.show()
}

/**
 * Shows message either as a long toast or as a closable dialog, depending on selfCancel.
 */
fun createInfoDialog(
    context: Context,
    title: String,
    message: String,
    selfCancel: Boolean = false
) {
    // In the toast path the title is ignored and no Dialog is created.
    if (selfCancel) {
        context.showToast(message, Toast.LENGTH_LONG)
    } else {
        val dialog = Dialog(context)
        val binding: DialogInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_info, null, false
        )
        dialog.setContentView(binding.root)
        binding.tvTitle.text = title
        binding.tvDesc.text = message
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // No click handlers are set in this branch, so a back press or an outside tap is what
        // closes the dialog.
        dialog.setCancelable(true)
        dialog.show()
    }
}

/**
 * Both buttons close the dialog with cancel(), which also runs any cancel listener before
 * dismissing. No cancel listener is set here, so the result is the same as dismiss().
 */
fun reportPostDialog(context: Context, listener: ReportPostListener) {
    val dialog = Dialog(context)
    val binding: ItemReportDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_report_dialog, null, false
    )
    dialog.setContentView(binding.root)

    // The callback runs before the dialog closes. Tapping cancel closes it without calling the
    // listener.
    binding.tvReport.setOnClickListener {
        listener.reportPost()
        dialog.cancel()
    }

    binding.tvCancel.setOnClickListener {
        dialog.cancel()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * The delete button calls listener.reportPost(), the same callback reportPostDialog uses, so what
 * a tap does depends entirely on the listener passed in.
 */
fun deletePostDialog(context: Context, listener: ReportPostListener) {
    val dialog = Dialog(context)
    val binding: ItemDeleteDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_delete_dialog, null, false
    )
    dialog.setContentView(binding.root)

    binding.tvDelete.setOnClickListener {
        listener.reportPost()
        dialog.cancel()
    }
    binding.tvCancel.setOnClickListener {
        dialog.cancel()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Has one wired button, the tvBtn inside tvNoThanks, which calls onPositiveButtonClickListener.
 * The dialog is not cancelable, so that tap is the only way to close it from the UI.
 */
fun updateDialog(context: Context, listener: AppDialogListener) {
    val dialog = Dialog(context)
    val binding: DialogUpdateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_update, null, false
    )
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    binding.tvNoThanks.tvBtn.setOnClickListener {
        listener.onPositiveButtonClickListener()
        dialog.dismiss()
    }
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Offers edit, delete and cancel. Edit and delete each call their own listener method, and every
 * option closes the dialog with cancel().
 */
fun editJournalDialog(context: Context, listener: JournalOptionListener) {
    val dialog = Dialog(context)
    val binding: ItemEditDeleteDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_edit_delete_dialog, null, false
    )
    dialog.setContentView(binding.root)
    binding.tvEdit.setOnClickListener {
        listener.onEdit()
        dialog.cancel()
    }
    binding.tvDelete.setOnClickListener {
        listener.onDelete()
        dialog.cancel()
    }
    binding.tvCancel.setOnClickListener {
        dialog.cancel()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * One layout serves two modes: isFeedback picks the header, hint, button label and empty-input
 * toast wording.
 */
fun suggestFeature(context: Context, listener: FeedbackListener, isFeedback: Boolean) {
    val dialog = Dialog(context)
    val binding: DialogFeedbackBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_feedback, null, false
    )
    dialog.setContentView(binding.root)

    binding.tvCancel.setOnClickListener {
        dialog.cancel()
    }
    binding.tvSend.setOnClickListener {
        // The check is on the raw text, so whitespace-only input counts as non-empty and is sent.
        // Empty input leaves the dialog open and shows a toast instead.
        if (binding.etFeedback.text.toString().isEmpty()) {
            if (isFeedback) context.showToast("Please give your feedback.")
            else context.showToast("Please suggest a feature.")
        } else {
            // The text is read at tap time, so the listener gets whatever is in the field at that
            // moment, and the dialog closes only after it is handed over.
            listener.feedback(binding.etFeedback.text.toString())
            dialog.cancel()
        }
    }

    // These labels are set after the click handlers are attached. The order doesn't matter,
    // because the handlers read the binding only when tapped.
    if (isFeedback) {
        binding.tvFeedbackHeader.text = "Give Feedback"
        binding.tvSuggestionHint.text =
            "We strive to improve your experience of being emotionally fit through the Mind Alcove app. We would love to hear your feedback and experiences."
        binding.tvSend.text = "Send"
    } else {
        binding.tvFeedbackHeader.text = "Suggest a feature"
        binding.tvSuggestionHint.text =
            "Do you want it? We try to add it in our next version. If any feature makes your experience better,do let us know here. We will try to incorporate if for you."
        binding.tvSend.text = "Enter"
    }

    binding.tvCancel.setOnClickListener {
        dialog.cancel()
    }

    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Returns the dialog after showing it so the caller can keep a reference, for example to dismiss
 * it later.
 */
fun rateUsDialog(context: Context, listener: RateUsCallbacks): Dialog {
    val dialog = Dialog(context)
    // Shared by all star handlers and the submit handler through closure capture. It stays 0 if
    // submit is tapped before any star is chosen.
    var rate = 0
    val binding: DialogRateUsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_rate_us, null, false
    )
    dialog.setContentView(binding.root)
    // Tapping star n fills stars 1 to n, empties the rest and sets rate to n, so the display
    // always matches rate whatever the tap order. For example, tapping star 4 and then star 2
    // leaves stars 1–2 filled and rate at 2.
    binding.ivStar1.setOnClickListener {
        binding.ivStar1.setImageResource(R.drawable.star)
        binding.ivStar5.setImageResource(R.drawable.star_border)
        binding.ivStar4.setImageResource(R.drawable.star_border)
        binding.ivStar3.setImageResource(R.drawable.star_border)
        binding.ivStar2.setImageResource(R.drawable.star_border)
        rate = 1
    }
    binding.ivStar2.setOnClickListener {
        binding.ivStar1.setImageResource(R.drawable.star)
        binding.ivStar2.setImageResource(R.drawable.star)
        binding.ivStar5.setImageResource(R.drawable.star_border)
        binding.ivStar4.setImageResource(R.drawable.star_border)
        binding.ivStar3.setImageResource(R.drawable.star_border)
        rate = 2
    }
    binding.ivStar3.setOnClickListener {
        binding.ivStar1.setImageResource(R.drawable.star)
        binding.ivStar2.setImageResource(R.drawable.star)
        binding.ivStar3.setImageResource(R.drawable.star)
        binding.ivStar5.setImageResource(R.drawable.star_border)
        binding.ivStar4.setImageResource(R.drawable.star_border)
        rate = 3
    }
    binding.ivStar4.setOnClickListener {
        binding.ivStar1.setImageResource(R.drawable.star)
        binding.ivStar2.setImageResource(R.drawable.star)
        binding.ivStar3.setImageResource(R.drawable.star)
        binding.ivStar4.setImageResource(R.drawable.star)
        binding.ivStar5.setImageResource(R.drawable.star_border)
        rate = 4
    }
    binding.ivStar5.setOnClickListener {
        binding.ivStar1.setImageResource(R.drawable.star)
        binding.ivStar2.setImageResource(R.drawable.star)
        binding.ivStar3.setImageResource(R.drawable.star)
        binding.ivStar4.setImageResource(R.drawable.star)
        binding.ivStar5.setImageResource(R.drawable.star)
        rate = 5
    }
    // Sends the current rate, from 0 to 5, and then closes the dialog with cancel().
    binding.tvNoThanks.tvBtn.setOnClickListener {
        listener.rate(rate)
        dialog.cancel()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCancelable(true)
    dialog.show()
    return dialog
}
