/*
 * Exposes each backend endpoint of ApiServices as a method that hands the request to networkCall
 * and returns a MutableLiveData of Resource for the caller to observe. Most methods pass a lambda
 * whose only job is to assign client from one services method. Profile edits, post creation and
 * comment creation instead pass a call object built from the request and this repo, which gives
 * that object services and the internal upload helpers. Those helpers turn text and local file
 * paths into OkHttp RequestBody and MultipartBody.Part values. The repo itself holds no state
 * besides services.
 */
package com.fennotra.mindNew.repository

import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.lifecycle.MutableLiveData

import com.fennotra.mindNew.model.AddFavRequest
import com.fennotra.mindNew.model.AddMoodRequest
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.model.AppVersionResponse
import com.fennotra.mindNew.model.CalenderRequest
import com.fennotra.mindNew.model.CalenderResponse
import com.fennotra.mindNew.model.ChangePasswordRequest
import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.CommentHugRequest
import com.fennotra.mindNew.model.CommentLikeRequest
import com.fennotra.mindNew.model.CommentRequest
import com.fennotra.mindNew.model.CommentResponse
import com.fennotra.mindNew.model.CommentSupportAndHugsUserList
import com.fennotra.mindNew.model.CommentSupportAndHugsUsers
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.model.CommunityPostResponse
import com.fennotra.mindNew.model.CommunityPostToAdd
import com.fennotra.mindNew.model.CommunityResponse
import com.fennotra.mindNew.model.DeleteNotificationRequest
import com.fennotra.mindNew.model.HomeResponse
import com.fennotra.mindNew.model.HugPostRequest
import com.fennotra.mindNew.model.JournalPageResponse
import com.fennotra.mindNew.model.JournalResponse
import com.fennotra.mindNew.model.LikePostRequest
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.MediaResponse
import com.fennotra.mindNew.model.MonthlyJournalResponse
import com.fennotra.mindNew.model.NotificationAlert
import com.fennotra.mindNew.model.NotificationResponseWrapper
import com.fennotra.mindNew.model.OnBordingRequest
import com.fennotra.mindNew.model.PaymentRequest
import com.fennotra.mindNew.model.PaymentResponse
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.model.PromoCodeResponseBean
import com.fennotra.mindNew.model.Prompts
import com.fennotra.mindNew.model.QuestionResponse
import com.fennotra.mindNew.model.ReminderRequest
import com.fennotra.mindNew.model.ReminderResponse
import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.model.ReplyCommentRequest
import com.fennotra.mindNew.model.ReportRequest
import com.fennotra.mindNew.model.SearchRequest
import com.fennotra.mindNew.model.SendCodeRequest
import com.fennotra.mindNew.model.SevenDaysResponse
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.model.SocialLoginRequest
import com.fennotra.mindNew.model.StatsResponse
import com.fennotra.mindNew.model.SubscriptionResponse
import com.fennotra.mindNew.model.SuggestionRequest
import com.fennotra.mindNew.model.SuggestionsRequest
import com.fennotra.mindNew.model.SupportAndHugsUserList
import com.fennotra.mindNew.model.SupportAndHugsUsers
import com.fennotra.mindNew.model.UserProfile
import com.fennotra.mindNew.model.WebResponse
import com.fennotra.mindNew.network.ApiServices
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.network.networkCall

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every public method returns whatever networkCall builds for its request, and the repo keeps no
 * cache of results, so calling a method twice issues the request twice. services is internal
 * rather than private, so code in the same module that holds this repo, such as the call objects
 * given this below, can reach it.
 */
class MindAlcoveRepo(
    internal val services: ApiServices
) {


    /**
     * In the lambda form, the Resource type argument must match what the chosen services method
     * yields. Here it is Any, so observers get an untyped payload.
     */
    fun deleteNotification(request: DeleteNotificationRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteNotification(request) }
    }



    /**
     * login, signUp, socialLogin and onBording share LoginResponse as their result type, as do the
     * profile updates further down. Each differs only in the request model and the endpoint used.
     */
    fun login(request: LoginRequest): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.loginAsync(request) }
    }

    fun signUp(request: SignUpRequest): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.signUpAsync(request) }
    }

    fun socialLogin(request: SocialLoginRequest): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.socialLoginAsync(request) }
    }
    fun onBording(request: OnBordingRequest): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.bordingAsync(request) }
    }

    /**
     * The email goes to services exactly as given. Nothing here trims or validates it, so any
     * checks must happen before this call.
     */
    fun checkEmail(email:String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.checkEmailAsync(email) }
    }

    fun changePassword(request: ChangePasswordRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.changePasswordAsync(request) }
    }

    fun logout(): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.logout() }
    }

    /**
     * The option-list methods from here through getMoodWords differ only in which endpoint they
     * use, and all yield QuestionResponse.
     */
    fun mindComapanionOptionList(): MutableLiveData<Resource<QuestionResponse>> {
        return networkCall { client = services.getMindCompanionListAsync() }
    }

    fun journalOptionList(): MutableLiveData<Resource<QuestionResponse>> {
        return networkCall { client = services.getJournalListAsync() }
    }
    fun occupationOptionList(): MutableLiveData<Resource<QuestionResponse>> {
        return networkCall { client = services.getOccupationListAsync() }
    }

    fun genderOptionList(): MutableLiveData<Resource<QuestionResponse>> {
        return networkCall {
            client = services.getGenderListAsync()
        }
    }

    fun getMoodWords(id: String): MutableLiveData<Resource<QuestionResponse>> {
        return networkCall {
            client = services.getMoodWordsAsync(id)
        }
    }

    fun addMoodWord(request: AddMoodRequest): MutableLiveData<Resource<Any>> {
        return networkCall {
            client = services.addWordAsync(request)
        }
    }

    fun sendRecoveryLink(email: String): MutableLiveData<Resource<Any>> {
        return networkCall {
            client = services.sendRecoveryAsync(email)
        }
    }

    /**
     * Unlike sendRecoveryLink, which yields Resource<Any>, this yields Resource<String>, so the
     * observer receives a typed string payload.
     */
    fun forgotPin(email: String): MutableLiveData<Resource<String>> {
        return networkCall {
            client = services.forgotPinAsync(email)
        }
    }


    fun getJournalType(): MutableLiveData<Resource<JournalResponse>> {
        return networkCall {
            client = services.getJournalTypeAsync()
        }
    }

    /**
     * page is forwarded unchanged and no paging position is kept here, so the caller must track
     * which page comes next. getFavJournalPage below takes no page at all.
     */
    fun getJournalPage(id: String, page: Int): MutableLiveData<Resource<JournalPageResponse>> {
        return networkCall {
            client = services.getJournalPageAsync(id, page)
        }
    }

    fun getFavJournalPage(id: String): MutableLiveData<Resource<JournalPageResponse>> {
        return networkCall {
            client = services.getFavJournalPageAsync(id)
        }
    }

    /**
     * Wraps a plain text value as a part body labelled multipart/form-data; it is the text
     * counterpart of the file-part helpers below. The literal media type parses, so
     * toMediaTypeOrNull gives a non-null value here.
     */
    internal fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
    }

    internal fun getMultipartBodyIMGNew(
        selectedFile: File,
        keyName: String
    ): MultipartBody.Part? {
        val mFile: RequestBody = RequestBody.create(
            "image/*".toMediaTypeOrNull(),
            selectedFile
        )
        // The part's filename is the file's last path segment only, not its full path.
        return MultipartBody.Part.createFormData(
            keyName,
            selectedFile.getName(), mFile
        )
    }

    // Only local files are uploaded; remote https links are left out
    internal fun getMultipartBodyIMG(uploaded_file: String?, keyName: String): MultipartBody.Part? {
        // TextUtils.isEmpty treats both null and "" as empty, so either input yields null and no
        // part. The !! on the next line is reached only after this check has ruled out null.
        return if (!TextUtils.isEmpty(uploaded_file)) {
            if (!uploaded_file!!.contains("https://")) {
                val file = File(uploaded_file)
                val mimetype = getMimeType(uploaded_file)
                // If the extension maps to no known MIME type, the part is sent without a media
                // type.
                val fileBody: RequestBody =
                    file.asRequestBody(mimetype?.toMediaTypeOrNull())
                MultipartBody.Part.createFormData(keyName, file.name, fileBody)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Works from the extension in the string alone and never opens the file. For example,
     * "/sdcard/a.jpg" gives extension "jpg" and type "image/jpeg".
     */
    fun getMimeType(url: String): String? {
        var type: String? = null
        val extension =
            MimeTypeMap.getFileExtensionFromUrl(url)
        // A path with no extension yields an empty string rather than null. It passes this check,
        // and the lookup then returns null for the type.
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * The ids arrive already joined into one string and go unchanged to the call object; nothing
     * here splits or checks them. This networkCall overload takes a call object instead of a
     * lambda.
     */
    fun updateWhatMakesYouHappy(commaSeparatedIds: String): MutableLiveData<Resource<LoginResponse>> {
        return networkCall(UpdateWhatMakesYouHappyCall(commaSeparatedIds, this))
    }

    fun updateCommunityNotification(commaSeparatedIds: String): MutableLiveData<Resource<LoginResponse>> {
        return networkCall(UpdateCommunityNotificationCall(commaSeparatedIds, this))
    }

    /**
     * Like the two updates above, this goes through a call object built from the request and this
     * repo rather than through a lambda.
     */
    fun editProfile(req: UserProfile): MutableLiveData<Resource<LoginResponse>> {
        return networkCall(EditProfileCall(req, this))
    }

    fun getUserProfile(): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.getUserProfileAsync() }
    }

    fun markFav(req: AddFavRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.addFavAsync(req) }
    }

    fun getReminder(): MutableLiveData<Resource<ReminderResponse>> {
        return networkCall { client = services.getReminderAsync() }
    }

    fun getCommunityList(): MutableLiveData<Resource<CommunityResponse>> {
        return networkCall { client = services.getCommunityListAsync() }
    }
    fun getPaymentList(): MutableLiveData<Resource<PaymentResponse>> {
        return networkCall { client = services.getPaymentDetailAsync() }
    }
    /**
     * getCommunityPosts and getUserPosts both take an id then a page, forward them in that order,
     * and yield CommunityPostResponse.
     */
    fun getCommunityPosts(
        id: String,
        page: Int
    ): MutableLiveData<Resource<CommunityPostResponse>> {
        return networkCall { client = services.getCommunityPostAsync(id, page) }
    }

    fun getUserPosts(
        group_id: String,
        page: Int
    ): MutableLiveData<Resource<CommunityPostResponse>> {
        return networkCall { client = services.getUserPostAsync(group_id, page) }
    }

    /**
     * Community posts are added through a call object, while liking and hugging below use plain
     * lambdas.
     */
    fun addPostToCommunity(req: CommunityPostToAdd): MutableLiveData<Resource<Any>> {
        return networkCall(AddPostToCommunityCall(req, this))
    }

    fun likePost(req: LikePostRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.likeUserPostAsync(req) }
    }

    fun hugPost(req: HugPostRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.hugUserPostAsync(req) }
    }

    fun getHomeData(): MutableLiveData<Resource<HomeResponse>> {
        return networkCall { client = services.getHomeAsync() }
    }

    fun getComments(
        post_id: String,
        page: Int
    ): MutableLiveData<Resource<CommentResponse>> {
        return networkCall { client = services.getCommentAsync(post_id, page) }
    }

    /**
     * Yields a typed Comment rather than Any, just as addReply yields ReplyCommentDetail. Both go
     * through call objects.
     */
    fun addComment(req: CommentRequest): MutableLiveData<Resource<Comment>> {
        return networkCall(AddCommentCall(req, this))
    }

    fun addReply(req: ReplyCommentRequest): MutableLiveData<Resource<ReplyCommentDetail>> {
        return networkCall(AddReplyCall(req, this))
    }

    /**
     * Comments and replies are removed through separate endpoints; deleteReply below uses the
     * other one.
     */
    fun deleteComment(id: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteCommentAsync(id) }
    }

    fun deleteReply(id: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteReplyAsync(id) }
    }

    fun customiseReminder(req: ReminderRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.updateRemindersAsync(req) }
    }

    fun likeComment(req: CommentLikeRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.supportCommentAsync(req) }
    }

    fun hugComment(req: CommentHugRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.hugCommentAsync(req) }
    }

    /**
     * Here the repo method carries the Async suffix and the services method does not, the reverse
     * of the naming used by the other methods.
     */
    fun getPromptAsync(): MutableLiveData<Resource<Prompts>> {
        return networkCall { client = services.getPrompt() }
    }

    /**
     * type is passed through untouched; this layer neither checks nor maps its value.
     */
    fun getStats(type: Int): MutableLiveData<Resource<StatsResponse>> {
        return networkCall { client = services.getStatsAsync(type) }
    }

    /**
     * getMonthlyJournals and getCalender accept the same CalenderRequest but call different
     * endpoints and yield different response types.
     */
    fun getMonthlyJournals(req: CalenderRequest): MutableLiveData<Resource<MonthlyJournalResponse>> {
        return networkCall { client = services.getMonthlyJournalAsync(req) }
    }

    fun getCalender(req: CalenderRequest): MutableLiveData<Resource<CalenderResponse>> {
        return networkCall { client = services.getCalenderAsync(req) }
    }

    fun getPostDetails(id: String): MutableLiveData<Resource<PostDetail>> {
        return networkCall { client = services.getPostDetailsAsync(id) }
    }

    /**
     * Creating a post yields AddPostResponse, while editPost below yields Any. Both go through
     * call objects built from an AddPostRequest.
     */
    fun addPost(
        req: AddPostRequest
    ): MutableLiveData<Resource<AddPostResponse>> {
        return networkCall(AddPostCall(req, this))
    }

    fun editPost(req: AddPostRequest): MutableLiveData<Resource<Any>> {
        return networkCall(EditPostCall(req, this))
    }

    fun deleteJournalPost(id: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteJournalPostAsync(id) }
    }

    /**
     * This takes a media id, separate from the post id used by deleteJournalPost above.
     */
    fun deleteJournalPostMedia(id: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteJournalPostMediaAsync(id) }
    }

    /**
     * The flag is sent as an Int exactly as given; no mapping from a boolean happens here.
     */
    fun setMemoryLane(isShow: Int): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.setMemoryLaneAsync(isShow) }
    }

    fun usePhotoInCommunity(isUse: Int): MutableLiveData<Resource<LoginResponse>> {
        return networkCall { client = services.usePhotoInCommunityAsync(isUse) }
    }

    fun getWebResponse(type: Int): MutableLiveData<Resource<WebResponse>> {
        return networkCall { client = services.getWebPageAsync(type) }
    }

    fun deleteAccount(): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteUserAsync() }
    }

    fun getAllMedia(): MutableLiveData<Resource<MediaResponse>> {
        return networkCall { client = services.getAllMediaAsync() }
    }

    fun setPin(pin: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.setPinAsync(pin) }
    }

    /**
     * Here pin and bio are both Int flags, while setPin and verifyLock take the pin itself as a
     * String.
     */
    fun setLock(pin: Int, bio: Int): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.setLockAsync(pin, bio) }
    }

    fun verifyLock(pin: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.verifyPinAsync(pin) }
    }

    fun getSubscriptionResponse(): MutableLiveData<Resource<SubscriptionResponse>> {
        return networkCall { client = services.subscriptionStatusAsync() }
    }

    fun getSevenDayData(): MutableLiveData<Resource<SevenDaysResponse>> {
        return networkCall { client = services.getSevenDayDataAsync() }
    }

    fun deleteCommunityPost(id: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.deleteCommunityPostAsync(id) }
    }

    fun getCommunityPostDetails(id: String): MutableLiveData<Resource<CommunityPost>> {
        return networkCall { client = services.getCommunityPostDetailsAsync(id) }
    }

    fun reportCommunityPost(request: ReportRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.reportCommunityPostAsync(request) }
    }

    fun rateUs(rate: Int): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.rateUsAsync(rate) }
    }

    fun giveFeedback(feedback: SuggestionsRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.giveFeedbackAsync(feedback) }
    }

    fun giveSuggestion(feedback: SuggestionRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.giveSuggestionAsync(feedback) }
    }

    /**
     * The result is typed Any, so whatever the endpoint returns reaches the observer untyped.
     */
    fun downloadJournal(type: Int): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.downlodJournal(type) }
    }

    fun updateDeviceToken(device_token: String): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.updateTokenAsync(device_token) }
    }

    /**
     * Search results share JournalPageResponse with getJournalPage, so both produce the same page
     * model.
     */
    fun search(searchRequest: SearchRequest):MutableLiveData<Resource<JournalPageResponse>>
    {
        return networkCall { client = services.searchAsync(searchRequest) }
    }
    fun getAppVersion(): MutableLiveData<Resource<AppVersionResponse>> {
        return networkCall { client = services.appVersionAsync() }
    }

    /**
     * The parameters arrive as (page, id) but are forwarded as (id, page). For example,
     * getYourComments(2, "15") calls getYourCommentPostAsync("15", 2).
     */
    fun getYourComments(
        page: Int,
        id: String
    ): MutableLiveData<Resource<CommunityPostResponse>> {
        return networkCall { client = services.getYourCommentPostAsync(id, page) }
    }
    fun savePayment(req: PaymentRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.savePaymentAsync(req) }
    }
    /**
     * The code string is forwarded as-is, and the result is a typed PromoCodeResponseBean.
     */
    fun applyCode(code: String): MutableLiveData<Resource<PromoCodeResponseBean>> {
        return networkCall { client = services.applyCodeAsync(code) }
    }
    fun sentCode(sendCodeRequest: SendCodeRequest): MutableLiveData<Resource<Any>> {
        return networkCall { client = services.sentCodeAsync(sendCodeRequest) }
    }

    /**
     * page is forwarded unchanged, and the caller keeps track of the next page.
     */
    fun  getNotificationlist(page: Int): MutableLiveData<Resource<NotificationResponseWrapper>> {
        return networkCall { client = services.getNotificationDataAsync(page) }
    }
    /**
     * Shares NotificationResponseWrapper with getNotificationlist but takes no page.
     */
    fun  getNotificationstatus(): MutableLiveData<Resource<NotificationResponseWrapper>> {
        return networkCall { client = services.notificationstatus() }
    }
    fun  getNotificationalert(): MutableLiveData<Resource<NotificationAlert>> {
        return networkCall { client = services.notificationalert() }
    }

    /**
     * The post-level and comment-level user lists below take different request types and yield
     * different list types, so the two are not interchangeable.
     */
    fun getSupportAndHugUserList(supportAndHugsUsers: SupportAndHugsUsers): MutableLiveData<Resource<SupportAndHugsUserList>> {
        return networkCall { client = services.supportAndHugUserList(supportAndHugsUsers) }
    }

    fun getCommentSupportAndHugUserList(supportAndHugsUsers: CommentSupportAndHugsUsers): MutableLiveData<Resource<CommentSupportAndHugsUserList>> {
        return networkCall { client = services.commentsupportAndHugUserList(supportAndHugsUsers) }
    }
}
