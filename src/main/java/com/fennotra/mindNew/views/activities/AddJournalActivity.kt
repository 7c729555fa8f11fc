/*
 * Hosts the screen for writing or editing one journal entry of a chosen kind, such as daily mood,
 * learning, gratitude, dream or prompt of the day. onCreate reads the intent extras, registers the
 * view-model observers and calls updateUI. updateUI turns the current journalType into a list of
 * question and answer views. saveJournal gathers the answers, the favourite flag and the attached
 * media into one AddPostRequest and sends it through PostViewModel. Server results come back
 * through LiveData observers, which use status "0" for loading, "1" for success, "2" for an error
 * message and "3" to end the login session. Image and audio lists are shared with their adapters
 * and change on crop, recording and delete results.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityAddJournalBinding
import com.fennotra.mind.databinding.RawQuestionAnswerBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnAudioRecordingListener
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.audioRecorder.RecordingDialog
import com.fennotra.mindNew.enums.MOOD
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.ImageData
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.animations.Animations
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.getPickImageChooserIntent
import com.fennotra.mindNew.utils.hideKeyBoard
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.viewmodels.PostViewModel
import com.fennotra.mindNew.viewmodels.PromptViewModel
import com.fennotra.mindNew.views.adapters.JournalAudioAdapter
import com.fennotra.mindNew.views.adapters.JournalImageAdapter
import com.fennotra.mindNew.views.bottomsheets.GiveSuggestionSheet
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Receives its own clicks, recorder callbacks and the adapters' image and audio callbacks, so one
 * instance holds all of the screen's state.
 */
class AddJournalActivity : BaseActivity<ActivityAddJournalBinding>(
	ActivityAddJournalBinding::inflate), View.OnClickListener, OnAudioRecordingListener,
	JournalImageAdapter.ImageClickListener, JournalAudioAdapter.AudioClickListener {
	/**
	 * These lists are passed to the adapters; the code always changes a list first and then
	 * notifies the matching adapter.
	 */
	internal val imageList = arrayListOf<Media>()
	internal val audioList = arrayListOf<Media>()

	internal val imageAdapter = JournalImageAdapter(imageList, this)
	internal val audioAdapter = JournalAudioAdapter(audioList, this)
	/**
	 * One request object is kept for the activity's life, so a field written by one save stays set
	 * for any later save.
	 */
	private val addPostRequest by lazy { AddPostRequest() }

	/**
	 * The journalId sent to the server comes from the when in saveJournal, not from id. That when
	 * maps DREAM to "5" and COMMON, GUIDED_JOURNAL and PROMPT_OF_THE_DAY to "1".
	 */
	enum class JournalType(private val id: String) {
		DAILY("1"), LEARNING("2"), ONE_LINE("3"), GRATITUDE("4"), DREAM("4"), PROMPT_OF_THE_DAY(
			"5"
		),
		COMMON("6"), GUIDED_JOURNAL("7"),
	}

	private val postViewModel by viewModel<PostViewModel>()
	private val promptViewModel by viewModel<PromptViewModel>()
	internal val journalViewModel by viewModel<JournalViewModel>()

	private var mood: MOOD? = null
	private var postDetail: PostDetail? = null
	/**
	 * Set together with mood, either from the mood picker result or from the post being edited; a
	 * daily save needs both.
	 */
	private var word: ImageData? = null

	private val listOfQuestions = arrayListOf<QuestionAnswer>()
	private val queCommon_Post = "What's on your mind?"
	/**
	 * Stays empty until a word is known, when it becomes a question built from that word.
	 */
	private var queDaily_Post = ""
	private val queLearning1_Post = "What have you learned today?"
	private val queLearning2_AdditionalNotes = "Additional notes"
	private val queOneLineADay_Post = "What is happening today?"
	private val queGratitude1_Post = "What are you grateful for?"
	private val queGratitude2_AdditionalPost = "Your  Affirmations"
	private val queDream1_Post = "Describe your dream"
	private val queDream2_AdditionalPost = "How did it make you feel?"
	private val queDream3_Interpretation = "Your interpretation"
	/**
	 * Filled from the prompt observer, or from the edited post's journal_prompts; saving a new
	 * prompt entry refuses to go on while it is empty.
	 */
	private var quePromptOfTheDay_Prompt = ""

	private var journalType = JournalType.COMMON
	private var todayDate = Date()
	/**
	 * True only when the intent names a day; saveJournal then sends created_at built from that
	 * day.
	 */
	private var isEntryForCustomDate = false
	/**
	 * Holds the inflated answer rows in question order; saveJournal reads answers from here by
	 * index.
	 */
	private val listOfQuestionAnswerView = arrayListOf<RawQuestionAnswerBinding>()
	/**
	 * Reading this before onCreate assigns it throws, so only code that runs after onCreate may
	 * use it.
	 */
	private var isEditJournal by Delegates.notNull<Boolean>()

	// first: 1 = image, 2 = audio; second: the media pending deletion
	var deleteMediaPair: Pair<Int, Media?> = Pair(0, null)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Without a JournalType extra there is nothing to build, so the activity closes at once.
		if (intent == null || !intent.hasExtra("JournalType")) {
			finish()
			return
		} else {
			removeFullScreen()
			journalType = intent.getSerializableExtra("JournalType") as JournalType
			isEditJournal = intent.getBooleanExtra("EDIT_JOURNAL", false)
			if (intent.hasExtra("ADD_ENTRY_TO_THIS_DATE")) {
				isEntryForCustomDate = true
				// The extra must be yyyy-MM-dd; a value that cannot be parsed makes the non-null
				// assertion throw here.
				todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
					intent.getStringExtra("ADD_ENTRY_TO_THIS_DATE")
				)!!
			}
			if (isEditJournal) {
				// Edit mode needs the post in the "data" extra; without it the screen falls back
				// to adding a new entry.
				if (intent.hasExtra("data")) {
					postDetail = intent.getSerializableExtra("data") as PostDetail
				} else {
					isEditJournal = false
				}
			}

			rootView.rvImages.adapter = imageAdapter
			rootView.rvAudios.adapter = audioAdapter

			// Observers are registered before getPrompts or any save can run, so every result
			// reaches a handler.
			setObservers()
			setClickEvents()

			// An edited post shows its own created_at date, and the favourite star starts selected
			// when isFavourite is 1.
			if (isEditJournal) {
				rootView.txtDate.text = DateTimeUtils.convertDateFormat(postDetail!!.created_at,
					"yyyy-MM-dd'T'HH:mm:ss",
					"EEEE, MMMM dd, yyyy"
				)
				rootView.txtMoodDate.text = DateTimeUtils.convertDateFormat(postDetail!!.created_at,
					"yyyy-MM-dd'T'HH:mm:ss",
					"EEEE, MMMM dd, yyyy"
				)
				rootView.ivFav.isSelected = (postDetail!!.isFavourite == 1)
			} else {
				rootView.txtDate.text =
					SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(todayDate)
				rootView.txtMoodDate.text =
					SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(todayDate)

				if (journalType == JournalType.DAILY) {
					if (intent != null && intent.hasExtra("data")) {
						// A daily entry opened with mood data skips the picker and builds the mood
						// question at once.
						setDailyJournalMoodData(intent.getBundleExtra("data")!!)
					}
				} else if (journalType == JournalType.PROMPT_OF_THE_DAY) {
					// The prompt arrives later. updateUI first builds the question with an empty
					// prompt, and the observer rebuilds it once the text is stored.
					promptViewModel.getPrompts()
				}
			}

			updateUI()

			// The animated mic hint shows only while no entry has been saved; a successful add
			// sets the counter to 1.
			if (Session.total_entries_so_far == 0) {
				Animations.getAnimateUpDown(rootView.mic)
				rootView.mic.visibility = View.VISIBLE
			} else {
				rootView.mic.visibility = View.GONE
			}
		}
	}

	override fun onResume() {
		super.onResume()

		// Free users may attach one image; from then on the image lock shows, and audio stays
		// locked for them.
		if (Session.isSubscription) {
			rootView.btnLockAudioRecord.visibility = View.GONE
			rootView.btnLockImage.visibility = View.GONE
		} else {
			rootView.btnLockAudioRecord.visibility = View.VISIBLE
			if (imageList.size>=1){
				rootView.btnLockImage.visibility = View.VISIBLE
			}else{
				rootView.btnLockImage.visibility = View.GONE
			}

		}
		// A daily entry with a mood or word counts as ready to save even while the text is empty.
		if (journalType == JournalType.DAILY && (mood != null || word != null)) {
			rootView.btnSaveJournal.isSelected = true
		}
	}



	private fun setClickEvents() {
		rootView.ivBack.setOnClickListener {

			if(intent!=null){

				if(intent.hasExtra("checkInYourMood")){
					// The cancel result is set only when the caller asked for a mood check-in;
					// otherwise the result is left as it is.
					if( intent.getBooleanExtra("checkInYourMood",false)==true){
						setResult(Activity.RESULT_CANCELED)

					}
				}


			}
			tracker.logEvent(AnalyticTrackers.EventName.Daily_Journal_close,Session.getUser())
			finish()
		}
		rootView.btnPromptOfTheDay.setOnClickListener(this)
		rootView.btnMood.setOnClickListener(this)
		rootView.btnClosePromptOfTheDay.setOnClickListener(this)
		rootView.btnCloseMoodHeader.setOnClickListener(this)
		rootView.btnCamera.setOnClickListener(this)
		rootView.btnRecord.setOnClickListener(this)
		rootView.btnSaveJournal.setOnClickListener(this)
		rootView.ivFav.setOnClickListener(this)
	}

	private fun setObservers() {
		promptViewModel.promptLiveData.observe(this) {
			// "3" ends the session. "1" stores the prompt and rebuilds only if the questions were
			// already built for a prompt entry, so an early reply does not switch the journal
			// type.
			when (it.status) {
				"3" -> {
					destroyLoginSession(true)
				}
				"1" -> {
					val prompt = it.results?.prompt
					if (prompt != null) {
						quePromptOfTheDay_Prompt = prompt

						if (listOfQuestions.isNotEmpty() && journalType == JournalType.PROMPT_OF_THE_DAY) {
							updateUI()
						}
					}
				}
				else -> {}
			}
		}

		postViewModel.postAddLiveData.observe(this) {
			when (it.status) {
				"0" -> {
					showProgress(getString(R.string.plswait), false)
				}
				"2" -> {
					hideProgress()
					it.message?.let { it1 -> showShortToast(it1) }
				}
				"3" -> {
					destroyLoginSession(true)
				}
				"1" -> {
					// Writing 1 hides the first-entry mic hint the next time the screen is
					// created.
					Session.total_entries_so_far = 1


					// Dream saves log under "5". Journal ids "1" and "7" are told apart by whether
					// a mood emotion or a prompt was sent; with neither, the save is logged as a
					// plain daily journal.
					when (addPostRequest.journalId) {
						"1","7" -> {


							if (addPostRequest.moodBoardEmotionID
									.isNullOrEmpty()
							) {
								//other journal
								if (addPostRequest.journal_prompts
										.isNullOrEmpty()
								) {
									tracker.logEvent(AnalyticTrackers.EventName.Daily_journal_saved,Session.getUser() )
								} else {
									tracker.logEvent(AnalyticTrackers.EventName.Prompt_Journal_Saved,Session.getUser() )
								}

							} else {
								tracker.logEvent(AnalyticTrackers.EventName.Mood_Journal_saved,Session.getUser() )
								//mood journal
							}
						}
						"2" -> {
							tracker.logEvent(AnalyticTrackers.EventName.Learning_saved,Session.getUser() )
							//learning journal
						}
						"3" -> {
							//one line journal
							tracker.logEvent(AnalyticTrackers.EventName.One_Lined_saved,Session.getUser() )
						}
						"4" -> {
							tracker.logEvent(AnalyticTrackers.EventName.Gratitude_saved,Session.getUser() )
							//Gratitude  journal
						}
						"5" -> {
							//Dream journal
							tracker.logEvent(AnalyticTrackers.EventName.Dream_saved,Session.getUser())

						}

					}

					hideProgress()
					if(intent!=null){

						if(intent.hasExtra("checkInYourMood")){
							// A mood check-in caller gets RESULT_OK and the screen closes without
							// the toast or the rating popup.
							if( intent.getBooleanExtra("checkInYourMood",false)==true){


								setResult(Activity.RESULT_OK)
								finish()
								return@observe

							}
						}

					}

					showToast("Post added successfully.")
					setResult(Activity.RESULT_OK)

					it.results!!.isShowRatingPopup
					// When the server asks for a rating, a dialog that cannot be cancelled opens.
					// Only its cancel button closes the screen; rate and suggestion leave it open.
					if (it.results!!.isShowRatingPopup == 1) {
						val dialogView =
							LayoutInflater.from(this)
								.inflate(R.layout.dialog_rate_app, null)
						val dialog =
							AlertDialogUtil.createCustomAlertDialog(this, dialogView)

						dialog.setCancelable(false)
						dialogView.findViewById<TextView>(R.id.tvRateNow).setOnClickListener {
							IntentUtils.openGooglePlay(this)
						}
						dialogView.findViewById<TextView>(R.id.btnGiveSuggestion)
							.setOnClickListener {
								GiveSuggestionSheet(AddJournalActivitySheetListener(this)).show(
									this.supportFragmentManager, "Mind Alcove"
								)
							}
						dialogView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
							dialog.dismiss()
							finish()
						}
						dialog.show()
					} else {
						finish()
					}
				}
				else -> {}
			}
		}

		// A successful edit always ends the screen with RESULT_OK, with no rating popup and no
		// analytics event.
		postViewModel.editPostLiveData.observe(this) {
			when (it.status) {
				"0" -> {
					showProgress(getString(R.string.plswait), false)
				}
				"2" -> {
					hideProgress()
					it.message?.let { it1 -> showShortToast(it1) }
				}
				"3" -> {
					destroyLoginSession(true)
				}
				"1" -> {
					hideProgress()
					showToast("Post updated successfully.")
					setResult(Activity.RESULT_OK)
					finish()
				}
				else -> {}
			}
		}

		// Deletion results use deleteMediaPair to find which list to shrink; the pair is cleared
		// after each success.
		journalViewModel.deleteJournalMediaLiveData.observe(this) {
			when (it.status) {
				"0" -> {
					showProgress(getString(R.string.plswait), false)
				}
				"1" -> {
					val media = deleteMediaPair.second
					if (media != null) {
						val type = deleteMediaPair.first

						when (type) {
							1 -> {
								// The index is read before removal so that the adapter is told the
								// old position, and the range update renumbers the rows after it.
								val index = imageList.indexOf(media)

								imageList.remove(media)
								imageAdapter.notifyItemRemoved(index)
								imageAdapter.notifyItemRangeChanged(index,imageAdapter.itemCount)
								// After deleting the only image, a free user can attach one again,
								// so the lock hides.
								if (!Session.isSubscription){
									if (imageList.size>=1){
										rootView.btnLockImage.visibility = View.VISIBLE
									}else{
										rootView.btnLockImage.visibility = View.GONE
									}
								}else{
									rootView.btnLockImage.visibility = View.GONE
								}
							}
							2 -> {
								val index = audioList.indexOf(media)

								audioList.remove(media)
								audioAdapter.notifyItemRemoved(index)
								audioAdapter.notifyItemRangeChanged(index,audioAdapter.itemCount)
							}
						}
					}
					// RESULT_OK is set so the caller knows stored media changed, even if the user
					// then leaves with back.
					setResult(Activity.RESULT_OK)
					deleteMediaPair = Pair(0, null)
					hideProgress()
				}
				"3" -> {
					destroyLoginSession(true)
				}
				"2" -> {
					hideProgress()
					it.message?.let { it1 -> showShortToast(it1) }
				}
				else -> {

				}
			}
		}
	}

	/**
	 * Rebuilds the whole form from journalType: it clears the questions, hides the shared
	 * sections, adds the questions for that type (with saved answers in edit mode) and inflates
	 * one answer row for each. Called from onCreate, from the close and prompt buttons, and from
	 * the prompt observer.
	 */
	private fun updateUI() {
		hideJournalSwitchingButtons()

		listOfQuestions.clear()

		rootView.txtDate.visibility = View.GONE
		rootView.promptView.visibility = View.GONE
		rootView.moodHeaderSection.visibility = View.GONE
		// The save button starts unselected and is switched on only by the first answer's text
		// watcher.
		rootView.btnSaveJournal.isSelected = false

		when (journalType) {
			JournalType.DAILY -> {
				rootView.txtTitle.text = getString(R.string.journal)
				rootView.moodHeaderSection.visibility = View.VISIBLE
				if (isEditJournal) {
					rootView.btnCloseMoodHeader.visibility = View.GONE
					// The emotion id from the server maps "1" to AWESOME through "5" to TERRRBLE;
					// any other id leaves mood null, and the great face is then shown by default.
					if (postDetail?.mood_board_word_name != null) {
						word = ImageData(
							"", "", postDetail?.mood_board_word_name!!, "", false
						)
						mood = when (postDetail?.mood_board_emotion_id) {
							"1" -> MOOD.AWESOME
							"2" -> MOOD.GOOD
							"3" -> MOOD.MEH
							"4" -> MOOD.NOT_GOOD
							"5" -> MOOD.TERRRBLE
							else -> null
						}
					}

					if (word != null && !word!!.name.isNullOrEmpty()) {
						rootView.txtMoodStatus.text = "I am feeling ${word!!.name}!"
						queDaily_Post = "What’s making you feel ${word!!.name}?"

					}

					var drawable: Drawable? = ContextCompat.getDrawable(
						this, R.drawable.imogi_feeling_great
					)

					when (mood) {
						MOOD.AWESOME -> drawable = ContextCompat.getDrawable(
							this, R.drawable.imogi_feeling_great
						)
						MOOD.GOOD -> drawable = ContextCompat.getDrawable(
							this, R.drawable.imogi_feeling_good
						)
						MOOD.MEH -> drawable = ContextCompat.getDrawable(
							this, R.drawable.imogi_feeling_meh
						)
						MOOD.NOT_GOOD -> drawable = ContextCompat.getDrawable(
							this, R.drawable.imogi_feeling_notgood
						)
						MOOD.TERRRBLE -> drawable = ContextCompat.getDrawable(
							this, R.drawable.imogi_feeling_terrible
						)

						else -> {}
					}
					rootView.imgMood.setImageDrawable(drawable)
					listOfQuestions.add(
						QuestionAnswer(
							queDaily_Post, postDetail?.post
						)
					)
				} else {
					// A new daily entry built here, without mood data, uses queDaily_Post as it
					// stands, which may still be empty.
					listOfQuestions.add(QuestionAnswer(queDaily_Post))
				}
			}
			JournalType.LEARNING -> {
				rootView.txtDate.visibility = View.VISIBLE
				if (isEditJournal) {
					listOfQuestions.add(
						QuestionAnswer(
							queLearning1_Post, postDetail?.post
						)
					)
					listOfQuestions.add(
						QuestionAnswer(
							queLearning2_AdditionalNotes, postDetail?.additional_post
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(queLearning1_Post))
					listOfQuestions.add(QuestionAnswer(queLearning2_AdditionalNotes))
				}
				rootView.txtTitle.text = getString(R.string.learning)
			}
			JournalType.ONE_LINE -> {
				rootView.txtDate.visibility = View.VISIBLE
				if (isEditJournal) {
					listOfQuestions.add(
						QuestionAnswer(
							queOneLineADay_Post, postDetail?.post
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(queOneLineADay_Post))
				}
				rootView.txtTitle.text = getString(R.string.one_line_a_day)
			}
			JournalType.GRATITUDE -> {
				rootView.txtDate.visibility = View.VISIBLE
				if (isEditJournal) {
					listOfQuestions.add(
						QuestionAnswer(
							queGratitude1_Post, postDetail?.post
						)
					)
					listOfQuestions.add(
						QuestionAnswer(
							queGratitude2_AdditionalPost, postDetail?.additional_post
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(queGratitude1_Post))
					listOfQuestions.add(QuestionAnswer(queGratitude2_AdditionalPost))
				}
				rootView.txtTitle.text = getString(R.string.gratitude)
			}
			JournalType.DREAM -> {
				rootView.txtDate.visibility = View.VISIBLE
				if (isEditJournal) {
					listOfQuestions.add(
						QuestionAnswer(
							queDream1_Post, postDetail?.post
						)
					)
					listOfQuestions.add(
						QuestionAnswer(
							queDream2_AdditionalPost, postDetail?.additional_post
						)
					)
					listOfQuestions.add(
						QuestionAnswer(
							queDream3_Interpretation, postDetail?.interpretation
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(queDream1_Post))
					listOfQuestions.add(QuestionAnswer(queDream2_AdditionalPost))
					listOfQuestions.add(QuestionAnswer(queDream3_Interpretation))
				}
				rootView.txtTitle.text = getString(R.string.dream)
			}
			JournalType.PROMPT_OF_THE_DAY -> {
				if (isEditJournal) {

					// An edited prompt entry shows its saved prompt rather than today's fetched
					// prompt.
					if (!postDetail?.journal_prompts.isNullOrEmpty()) {
						quePromptOfTheDay_Prompt = postDetail?.journal_prompts.toString()
					}

					listOfQuestions.add(
						QuestionAnswer(
							quePromptOfTheDay_Prompt, postDetail?.post
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(quePromptOfTheDay_Prompt))
				}

				rootView.txtTitle.text = getString(R.string.prompt_of_the_day)
				rootView.promptView.visibility = View.VISIBLE
				rootView.txtDate.visibility = View.VISIBLE

				if (isEditJournal) {
					rootView.btnClosePromptOfTheDay.visibility = View.GONE
				}
			}
			JournalType.COMMON -> {
				rootView.txtDate.visibility = View.VISIBLE
				if (isEditJournal) {
					listOfQuestions.add(
						QuestionAnswer(
							queCommon_Post, postDetail?.post
						)
					)
				} else {
					listOfQuestions.add(QuestionAnswer(queCommon_Post))
				}
				rootView.txtTitle.text = getString(R.string.journal)

				// The prompt and mood switch buttons show only on a new common entry, since both
				// switch the type of the entry being written.
				if (!isEditJournal) {
					showJournalSwitchingButtons()
				}
			}
			else -> {}
		}

		rootView.questionContainer.removeAllViews()
		listOfQuestionAnswerView.clear()

		listOfQuestions.forEachIndexed { index, questionAnswer ->
			val view = RawQuestionAnswerBinding.inflate(layoutInflater)
			view.txtQuestion.text = questionAnswer.question
			// Only the learning notes question gets the notes hint; every other question gets the
			// generic one.
			if (questionAnswer.question == queLearning2_AdditionalNotes) {
				view.edtAnswer.hint = "Add your notes"
			} else {
				view.edtAnswer.hint = "Type your answer here"
			}
			if (questionAnswer.answer != null) {
				view.edtAnswer.setText(questionAnswer.answer)
			}

			// Only the first answer drives the save button, matching saveJournal, which requires
			// the first answer (post) alone. For example, typing "a" selects it, and clearing the
			// text unselects it unless this is a daily entry with a mood.
			if (index == 0) {
				view.edtAnswer.addTextChangedListener(object : TextWatcher {
					override fun afterTextChanged(s: Editable?) {
						if (journalType == JournalType.DAILY && (mood != null || word != null)) {
							rootView.btnSaveJournal.isSelected = true
						} else {
							rootView.btnSaveJournal.isSelected = !(s == null || s.length <= 0)
						}
					}

					override fun beforeTextChanged(
						s: CharSequence?, start: Int, count: Int, after: Int
					) {

					}

					override fun onTextChanged(
						s: CharSequence?, start: Int, before: Int, count: Int
					) {

					}
				})
			}

			listOfQuestionAnswerView.add(view)
			rootView.questionContainer.addView(view.root)
		}







		// Saved media replaces the lists only when the post has some, so media added on screen is
		// kept when the post has none.
		if (isEditJournal && postDetail?.image != null && postDetail?.image!!.isNotEmpty()) {
			imageList.clear()

			if (postDetail?.image != null) {
				imageList.addAll(postDetail?.image!!)
			}
			imageAdapter.notifyDataSetChanged()
		}
		if (isEditJournal && postDetail?.audio != null && postDetail?.audio!!.isNotEmpty()) {
			audioList.clear()

			if (postDetail?.audio != null) {
				audioList.addAll(postDetail?.audio!!)
			}
			audioAdapter.notifyDataSetChanged()
		}
	}

	private fun hideJournalSwitchingButtons() {
		rootView.btnPromptOfTheDay.visibility = View.GONE
		rootView.btnMood.visibility = View.GONE
	}

	private fun showJournalSwitchingButtons() {
		rootView.btnPromptOfTheDay.visibility = View.VISIBLE
		rootView.btnMood.visibility = View.VISIBLE
	}

	override fun onClick(v: View) {
		when (v) {
			// The star only toggles its selected state here; saveJournal turns it into isFavourite
			// 1 or 0.
			rootView.ivFav -> {
				rootView.ivFav.isSelected = !rootView.ivFav.isSelected
			}
			rootView.btnSaveJournal -> {
				saveJournal()
				hideKeyBoard(this)
			}
			rootView.btnCloseMoodHeader -> {
				journalType = JournalType.COMMON
				updateUI()
			}
			// Closing the mood header or the prompt falls back to a common entry, and the answers
			// typed so far are rebuilt away.
			rootView.btnClosePromptOfTheDay -> {
				journalType = JournalType.COMMON
				updateUI()
			}
			rootView.btnPromptOfTheDay -> {
				journalType = JournalType.PROMPT_OF_THE_DAY
				// With no prompt yet, the view is rebuilt by the prompt observer when the fetch
				// returns. The observer's check passes because a common entry already holds one
				// question.
				if (quePromptOfTheDay_Prompt.isEmpty()) {
					promptViewModel.getPrompts()
				} else {
					updateUI()
				}
			}
			rootView.btnMood -> {
				// Request code 980 is matched in onActivityResult, where the returned mood data
				// turns this into a daily entry.
				startActivityForResult(
					Intent(this, MoodActivity::class.java).putExtra("isRecycler", true), 980
				)
			}
			rootView.btnCamera -> {
				// Subscribers may always add images. A free user with one image already goes to
				// the subscribe screen; otherwise the chooser opens with request code 200.
				if (Session.isSubscription){
					rootView.btnLockImage.visibility = View.GONE
					checkAndAskCameraPermission { result ->
						try {
							startActivityForResult(
								getPickImageChooserIntent(this),
								200
							)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}else {
					if (imageList.size>=1){
						rootView.btnLockImage.visibility = View.VISIBLE
						openSubscribeScreen()
					}else{
						rootView.btnLockImage.visibility = View.GONE
						checkAndAskCameraPermission { result ->
							try {
								startActivityForResult(
									getPickImageChooserIntent(this),
									200
								)
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
					}


				}

			}
			rootView.btnRecord -> {


				// Recording is offered only to subscribers; the dialog reports back through
				// onRecording.
				if (Session.isSubscription){
					checkAndAskMicroPhonePermission { result ->
						RecordingDialog(this).show(supportFragmentManager, "MindAlcove")
					}
				}else{
					openSubscribeScreen()
				}


			}
		}
	}

	/**
	 * Checks the inputs, fills addPostRequest and then calls editPost or addPost; the reply is
	 * handled by the matching observer. Any failed check shows a toast and returns before a
	 * request is sent.
	 */
	private fun saveJournal() {
		if (journalType == JournalType.DAILY) {
			if (mood == null || word == null) {
				showToast("Please select mood first!")
				return
			}
			// The emotion id is the reverse of the mapping used in updateUI; the null branch
			// cannot be reached after the check above.
			addPostRequest.moodBoardEmotionID =
				when (mood) {
					MOOD.AWESOME -> "1"
					MOOD.GOOD -> "2"
					MOOD.MEH -> "3"
					MOOD.NOT_GOOD -> "4"
					MOOD.TERRRBLE -> "5"
					null -> "0"
				}
			addPostRequest.mood_board_word_id = word!!.name
		}
		addPostRequest.isFavourite = if (rootView.ivFav.isSelected) 1 else 0

		// only locally recorded/picked media is uploaded; remote URLs are already saved
		addPostRequest.audio = ArrayList(audioList.filter {
			it.audio == null || !(it.audio!!.contains("https://") || it.audio!!.contains("http://"))
		})
		addPostRequest.image = ArrayList(imageList.filter {
			it.image == null || !(it.image!!.contains("https://") || it.image!!.contains("http://"))
		})

		// Answer rows map by position: the first is post, the second additionPost and the third
		// interpretation. A type with fewer rows leaves the other fields untouched.
		listOfQuestionAnswerView.forEachIndexed { index, view ->
			val answer = view.edtAnswer.text?.trim().toString()
			when (index) {
				0 -> addPostRequest.post = answer
				1 -> addPostRequest.additionPost = answer
				2 -> addPostRequest.interpretation = answer
			}
		}

		if (addPostRequest.post.isNullOrEmpty() || addPostRequest.post!!.trim().isEmpty()) {
			// A daily entry only gets this far with both mood and word set, so it may be saved
			// with an empty post; every other type needs text.
			if (journalType == JournalType.DAILY && (mood != null || word != null)) {

			} else {
				showToast("Please enter your post.")
				return
			}
		}

		addPostRequest.journalId =
			when (journalType) {
				JournalType.DAILY -> "1"
				JournalType.LEARNING -> "2"
				JournalType.ONE_LINE -> "3"
				JournalType.GRATITUDE -> "4"
				JournalType.DREAM -> "5"
				JournalType.COMMON, JournalType.GUIDED_JOURNAL, JournalType.PROMPT_OF_THE_DAY -> "1"
			}

		if (isEditJournal) {
			addPostRequest.editId = postDetail?.id
			postViewModel.editPost(addPostRequest)
		} else {
			if (journalType == JournalType.PROMPT_OF_THE_DAY) {
				if (quePromptOfTheDay_Prompt.isEmpty()) {
					showToast("Please go back and add post again.")
					return
				}
				addPostRequest.journal_prompts = quePromptOfTheDay_Prompt
			}

			if (isEntryForCustomDate) {
				// The chosen day is joined to the current time of day with a space, for example
				// the named day followed by the clock time at the moment of saving.
				addPostRequest.created_at =
					SimpleDateFormat("yyyy-MM-dd").format(todayDate) + " " + SimpleDateFormat(
						"HH:mm:ss"
					).format(Date())
			}

			postViewModel.addPost(addPostRequest)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// The mood picker switches the entry to daily and rebuilds the form from its bundle.
		if (requestCode == 980 && resultCode == Activity.RESULT_OK && data != null) {
			if (data.hasExtra("data")) {
				journalType = JournalType.DAILY
				setDailyJournalMoodData(data.getBundleExtra("data")!!)
			}
		} else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			// A picked image goes through the cropper at a 350:260 ratio; its result arrives under
			// the cropper's own request code below.
			CropImage.activity(CropImage.getPickImageResultUri(this, data))
				.setAspectRatio(350, 260).start(this)
		}
		// This is a separate if rather than else-if because the crop result comes back in a later
		// call with a different request code.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			val result = CropImage.getActivityResult(data)
			when (resultCode) {
				Activity.RESULT_OK -> {


					tracker.logEvent(AnalyticTrackers.EventName.Camera_Saved,Session.getUser() )
					val resultUri = result.getUri()
					// The cropped file's local path is stored, so saveJournal sends it as new
					// media.
					imageList.add(Media(image = resultUri.path))
					imageAdapter.notifyItemInserted(imageList.size - 1)
					if (!Session.isSubscription){
						if (imageList.size>=1){
							rootView.btnLockImage.visibility = View.VISIBLE
						}else{
							rootView.btnLockImage.visibility = View.GONE
						}
					}else{
						rootView.btnLockImage.visibility = View.GONE
					}
				}
				CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
					val error: java.lang.Exception? = result.getError()
					showToast(error.toString())
				}
			}
		}
	}

	/**
	 * Builds the single mood question itself, without calling updateUI. It does not reset the save
	 * button or the media lists. Both bundle values must be present, since the casts fail
	 * otherwise.
	 */
	private fun setDailyJournalMoodData(data: Bundle) {
		word = data.getSerializable("word") as ImageData
		mood = data.getSerializable("mood_type") as MOOD

		hideJournalSwitchingButtons()
		listOfQuestions.clear()

		rootView.txtDate.visibility = View.GONE
		rootView.promptView.visibility = View.GONE
		rootView.moodHeaderSection.visibility = View.GONE

		rootView.txtTitle.text = getString(R.string.journal)
		rootView.moodHeaderSection.visibility = View.VISIBLE
		rootView.txtMoodStatus.text = "I am feeling ${word!!.name}!"
		queDaily_Post = "What’s making you feel ${word!!.name}?"

		listOfQuestions.add(QuestionAnswer(queDaily_Post))

		rootView.questionContainer.removeAllViews()
		listOfQuestionAnswerView.clear()

		listOfQuestions.forEachIndexed { index, questionAnswer ->
			val view = RawQuestionAnswerBinding.inflate(layoutInflater)
			if (index == 0) {
				view.edtAnswer.addTextChangedListener(object : TextWatcher {
					override fun afterTextChanged(s: Editable?) {
						if (journalType == JournalType.DAILY && (mood != null || word != null)) {
							rootView.btnSaveJournal.isSelected = true
						} else {
							rootView.btnSaveJournal.isSelected = !(s == null || s.length <= 0)
						}
					}

					override fun beforeTextChanged(
						s: CharSequence?, start: Int, count: Int, after: Int
					) {

					}

					override fun onTextChanged(
						s: CharSequence?, start: Int, before: Int, count: Int
					) {

					}
				})
			}

			view.txtQuestion.text = questionAnswer.question
			listOfQuestionAnswerView.add(view)
			rootView.questionContainer.addView(view.root)
		}

		var drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.imogi_feeling_great)

		when (mood) {
			MOOD.AWESOME -> drawable = ContextCompat.getDrawable(
				this, R.drawable.imogi_feeling_great
			)
			MOOD.GOOD -> drawable = ContextCompat.getDrawable(this, R.drawable.imogi_feeling_good)
			MOOD.MEH -> drawable = ContextCompat.getDrawable(this, R.drawable.imogi_feeling_meh)
			MOOD.NOT_GOOD -> drawable = ContextCompat.getDrawable(
				this, R.drawable.imogi_feeling_notgood
			)
			MOOD.TERRRBLE -> drawable = ContextCompat.getDrawable(
				this, R.drawable.imogi_feeling_terrible
			)

			else -> {

			}
		}

		rootView.imgMood.setImageDrawable(drawable)
	}

	/**
	 * Adds the recorded file and its time as a new Media; having no http prefix, it is sent on the
	 * next save.
	 */
	override fun onRecording(filePath: String, time: Int) {
		audioList.add(Media(null, filePath, null, time, null))
		audioAdapter.notifyDataSetChanged()

		showToast(resources.getString(R.string.audio_added_msg))
	}

	override fun subscriptionUpdated() {}

	////// images
	override fun onDeleteImageClicked(item: Media) {
		confirmationDialog(
			AddJournalActivityDeleteImageListener(this, item),
			this,
			"Delete",
			"Are you sure to delete this image?"
		)
	}

	override fun onImageClicked(item: Media) {
		val bundle = Bundle()
		bundle.putString("data", item.image)
		startActivity(
			Intent(this, ZoomImageActivity::class.java).putExtra(
				"bundle",
				bundle
			)
		)
	}

	/////// audio
	override fun onDeleteAudioClicked(item: Media) {
		confirmationDialog(
			AddJournalActivityDeleteAudioListener(this, item),
			this,
			"Delete",
			"Are you sure to delete this audio?"
		)
	}

	/**
	 * Playback is stopped whenever the screen leaves the foreground.
	 */
	override fun onPause() {
		super.onPause()

		audioAdapter.stopPlayer()
	}

	/**
	 * The answer defaults to an empty string, so updateUI fills a new row with empty text unless a
	 * saved answer is given.
	 */
	data class QuestionAnswer(var question: String, var answer: String? = "")
}
