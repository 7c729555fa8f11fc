/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, and AppRetrofit builds one
 * shared implementation from it. Each relative path is resolved against AppRetrofit's base URL,
 * which ends in a slash, and the bearer token header is added when Session holds a token. Each
 * method returns a Deferred from the coroutine call adapter, which completes with a
 * retrofit2.Response. A non-2xx status therefore arrives as a response carrying its code, while a
 * transport failure completes the Deferred exceptionally. Bodies are parsed by Gson into a
 * Resource of the named model, or of Any where no model is bound.
 */
package com.fennotra.mindNew.network

import com.fennotra.mindNew.model.AddFavRequest
import com.fennotra.mindNew.model.AddMoodRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.model.AppVersionResponse
import com.fennotra.mindNew.model.CalenderRequest
import com.fennotra.mindNew.model.CalenderResponse
import com.fennotra.mindNew.model.ChangePasswordRequest
import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.CommentHugRequest
import com.fennotra.mindNew.model.CommentLikeRequest
import com.fennotra.mindNew.model.CommentResponse
import com.fennotra.mindNew.model.CommentSupportAndHugsUserList
import com.fennotra.mindNew.model.CommentSupportAndHugsUsers
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.model.CommunityPostResponse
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
import com.fennotra.mindNew.model.WebResponse

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiServices {

    /**
     * The device_type field defaults to "1", so a caller that passes no argument still sends that
     * field in the form body.
     */
    @FormUrlEncoded
    @POST("subscriptionPlan")
    fun getPaymentDetailAsync(@Field("device_type") type: String = "1"):
            Deferred<retrofit2.Response<Resource<PaymentResponse>>>

    @POST("signup")
    fun signUpAsync(
        @Body req: SignUpRequest
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    @POST("login")
    fun loginAsync(
        @Body req: LoginRequest
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    @POST("socialLogin")
    fun socialLoginAsync(
        @Body req: SocialLoginRequest
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    /**
     * These four list lookups all parse into QuestionResponse, so a change to that model affects
     * the gender, mind companion, occupation and journal lists at once.
     */
    @GET("gender/list")
    fun getGenderListAsync(): Deferred<retrofit2.Response<Resource<QuestionResponse>>>

    @GET("mind/companion")
    fun getMindCompanionListAsync(): Deferred<retrofit2.Response<Resource<QuestionResponse>>>

    @GET("occupation/list")
    fun getOccupationListAsync(): Deferred<retrofit2.Response<Resource<QuestionResponse>>>

    @GET("journal/list")
    fun getJournalListAsync(): Deferred<retrofit2.Response<Resource<QuestionResponse>>>

    @GET("user/get/subscription")
    fun subscriptionStatusAsync(): Deferred<retrofit2.Response<Resource<SubscriptionResponse>>>

    @GET("user/reminder/list")
    fun getReminderAsync(): Deferred<retrofit2.Response<Resource<ReminderResponse>>>


    @POST("user/onboarding")
    fun bordingAsync(
        @Body req: OnBordingRequest
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    @POST("user/change/password")
    fun changePasswordAsync(
        @Body req: ChangePasswordRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @Multipart
    @POST("user/post/edit/profile")
    fun editProfileAsync(
        @Part profilePhoto: MultipartBody.Part?,
        @PartMap bean: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    /**
     * The id is sent as a form field, and the result body is parsed as a plain String inside
     * Resource.
     */
    @FormUrlEncoded
    @POST("forgot/pin")
    fun forgotPinAsync(
        @Field("id") id: String
    ): Deferred<retrofit2.Response<Resource<String>>>

    @GET("user/get/edit/profile")
    fun getUserProfileAsync(): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    /**
     * The verify and set calls send the same pin form field to different paths, and the form
     * encoder URL-encodes the value.
     */
    @FormUrlEncoded
    @POST("user/verify/pin")
    fun verifyPinAsync(
        @Field("pin") pin: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("user/set/pinLock")
    fun setPinAsync(
        @Field("pin") pin: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/customise/reminder")
    fun updateRemindersAsync(
        @Body body: ReminderRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/callender/stats")
    fun getCalenderAsync(
        @Body body: CalenderRequest
    ): Deferred<retrofit2.Response<Resource<CalenderResponse>>>

    /**
     * Unlike its neighbours, this name has no Async suffix, but it still returns a Deferred and
     * starts the call when invoked. It is a POST with no parameters, so Retrofit sends an empty
     * body.
     */
    @POST("user/logout")
    fun logout(): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The caller builds every part, text and files alike, into this list. Each MultipartBody.Part
     * already carries its own name and headers, and the parts are added to the request in list
     * order.
     */
    @POST("user/add/journal/post")
    @Multipart
    fun addPostAsync(
        @Part list: ArrayList<MultipartBody.Part>
    ): Deferred<retrofit2.Response<Resource<AddPostResponse>>>

    /**
     * An edit is assembled the same way as addPostAsync's list of parts; only the path and the Any
     * result type differ.
     */
    @POST("user/postEdit/journalPost")
    @Multipart
    fun editPostAsync(
        @Part list: ArrayList<MultipartBody.Part>
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @GET("user/weekDays/data")
    fun getSevenDayDataAsync(): Deferred<retrofit2.Response<Resource<SevenDaysResponse>>>

    /**
     * The emotion id selects which words come back, and they are parsed into the same
     * QuestionResponse used by the onboarding lists.
     */
    @FormUrlEncoded
    @POST("user/show/mood_board_word")
    fun getMoodWordsAsync(
        @Field("mood_board_emotion_id") id: String
    ): Deferred<retrofit2.Response<Resource<QuestionResponse>>>

    @POST("user/add/mood_board_word")
    fun addWordAsync(
        @Body req: AddMoodRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The Int value is written into the form as its decimal text, for example 1 becomes
     * use_photo_in_community=1. The call returns the LoginResponse shape used by the profile
     * calls.
     */
    @FormUrlEncoded
    @POST("user/usePhotoInCommunity")
    fun usePhotoInCommunityAsync(
        @Field("use_photo_in_community") isUse: Int
    ): Deferred<retrofit2.Response<Resource<LoginResponse>>>

    /**
     * The type is sent as a decimal form value; the method itself does not limit which numbers are
     * accepted.
     */
    @FormUrlEncoded
    @POST("user/mood/stats")
    fun getStatsAsync(
        @Field("type") type: Int
    ): Deferred<retrofit2.Response<Resource<StatsResponse>>>

    @FormUrlEncoded
    @POST("check/email")
    fun checkEmailAsync(
        @Field("email") email: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("forgot/password")
    fun sendRecoveryAsync(
        @Field("email") email: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @GET("user/all/media")
    fun getAllMediaAsync():
            Deferred<retrofit2.Response<Resource<MediaResponse>>>

    /**
     * Retrofit does not care about annotation order here. nDeviceType defaults to "1", like the
     * other device fields in this interface.
     */
    @POST("user/homepage_new")
    @FormUrlEncoded
    fun getHomeAsync(
        @Field("nDeviceType") nDeviceType: String = "1"
    ): Deferred<retrofit2.Response<Resource<HomeResponse>>>

    @POST("user/add/favourite")
    fun addFavAsync(
        @Body req: AddFavRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The like and hug calls on posts each take their own request class as a JSON body and read no
     * typed payload.
     */
    @POST("user/like/post")
    fun likeUserPostAsync(
        @Body liked: LikePostRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/hug/post")
    fun hugUserPostAsync(
        @Body hugs: HugPostRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/add/suggestion")
    fun giveSuggestionAsync(
        @Body suggestions: SuggestionRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/feedback")
    fun giveFeedbackAsync(
        @Body feedback: SuggestionsRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/sentCoderequest")
    fun sentCodeAsync(
        @Body code: SendCodeRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * This call and getNotificationDataAsync both parse into NotificationResponseWrapper. This one
     * takes no page argument.
     */
    @GET("user/show/notification")
    fun notificationstatus(): Deferred<retrofit2.Response<Resource<NotificationResponseWrapper>>>

    @POST("user/notification/remove")
    fun deleteNotification(
        @Body req: DeleteNotificationRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @GET("user/total/likes/comments")
    fun notificationalert(): Deferred<retrofit2.Response<Resource<NotificationAlert>>>

    @POST("user/buy/subscription")
    fun savePaymentAsync(
        @Body body: PaymentRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("user/delete/journalPostmedia")
    fun deleteJournalPostMediaAsync(
        @Field("id") id: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @GET("user/journals")
    fun getJournalTypeAsync(): Deferred<retrofit2.Response<Resource<JournalResponse>>>

    @GET("user/journal/prompt")
    fun getPrompt(): Deferred<retrofit2.Response<Resource<Prompts>>>

    @FormUrlEncoded
    @POST("user/delete/journalPost")
    fun deleteJournalPostAsync(
        @Field("id") id: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * This method mixes a form field with a query parameter. journal_id travels in the form body
     * while page is appended to the URL. For example, page 2 requests user/post/list?page=2 with
     * journal_id=… in the body.
     */
    @FormUrlEncoded
    @POST("user/post/list")
    fun getJournalPageAsync(
        @Field("journal_id") id: String,
        @Query("page") page: Int
    ): Deferred<retrofit2.Response<Resource<JournalPageResponse>>>

    /**
     * Unlike getJournalPageAsync, this call sends no page query parameter, only journal_id.
     */
    @FormUrlEncoded
    @POST("user/Allfavourite/post")
    fun getFavJournalPageAsync(
        @Field("journal_id") id: String
    ): Deferred<retrofit2.Response<Resource<JournalPageResponse>>>

    @FormUrlEncoded
    @POST("user/getEdit/journalPost")
    fun getPostDetailsAsync(
        @Field("id") id: String
    ): Deferred<retrofit2.Response<Resource<PostDetail>>>

    /**
     * Search results parse into JournalPageResponse, the same type as the paged journal list, so
     * both can feed the same handling.
     */
    @POST("user/search")
    fun searchAsync(
        @Body body: SearchRequest
    ): Deferred<retrofit2.Response<Resource<JournalPageResponse>>>

    @POST("user/applyPromocode")
    @FormUrlEncoded
    fun applyCodeAsync(
        @Field("vPromoCode") vPromoCode: String
    ): Deferred<retrofit2.Response<Resource<PromoCodeResponseBean>>>

    /**
     * This call takes the same CalenderRequest as getCalenderAsync but posts to a different path
     * and parses into MonthlyJournalResponse.
     */
    @POST("user/callender/stats_allrecord")
    fun getMonthlyJournalAsync(
        @Body body: CalenderRequest
    ): Deferred<retrofit2.Response<Resource<MonthlyJournalResponse>>>

    /**
     * This is a GET with no form body, so page goes only into the query string. For example, page
     * 1 requests user/notification/list?page=1.
     */
    @GET("user/notification/list")
    fun getNotificationDataAsync(@Query("page") page: Int):
            Deferred<retrofit2.Response<Resource<NotificationResponseWrapper>>>

    @GET("user/community/list")
    fun getCommunityListAsync(): Deferred<retrofit2.Response<Resource<CommunityResponse>>>

    /**
     * As with editProfileAsync, a null media part is skipped, so a text-only community post is
     * sent through the same method.
     */
    @Multipart
    @POST("user/community/post")
    fun addCommunityPostAsync(
        @Part media: MultipartBody.Part?,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * Your posts, community posts and your comments each send community_id in the form and page in
     * the query string. All three parse into CommunityPostResponse.
     */
    @FormUrlEncoded
    @POST("user/yourPost/list")
    fun getUserPostAsync(
        @Field("community_id") id: String,
        @Query("page") page: Int
    ): Deferred<retrofit2.Response<Resource<CommunityPostResponse>>>

    @FormUrlEncoded
    @POST("user/community/post/list")
    fun getCommunityPostAsync(
        @Field("community_id") id: String,
        @Query("page") page: Int
    ): Deferred<retrofit2.Response<Resource<CommunityPostResponse>>>

    @FormUrlEncoded
    @POST("user/community/postdetail")
    fun getCommunityPostDetailsAsync(
        @Field("id") id: String
    ): Deferred<retrofit2.Response<Resource<CommunityPost>>>

    /**
     * The post id goes in the form body and the page number in the query string.
     */
    @FormUrlEncoded
    @POST("user/comment/list")
    fun getCommentAsync(
        @Field("post_id") id: String,
        @Query("page") page: Int
    ): Deferred<retrofit2.Response<Resource<CommentResponse>>>


    /**
     * The response is parsed into a Comment, so the caller receives the created comment back; the
     * media part may be null, as on other multipart calls.
     */
    @Multipart
    @POST("user/comment/post")
    fun addCommentAsync(
        @Part media: MultipartBody.Part?,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<retrofit2.Response<Resource<Comment>>>

    @FormUrlEncoded
    @POST("user/delete/comment")
    fun deleteCommentAsync(
        @Field("comment_id") id: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("user/yourComment/list")
    fun getYourCommentPostAsync(
        @Field("community_id") id: String,
        @Query("page") page: Int
    ): Deferred<retrofit2.Response<Resource<CommunityPostResponse>>>

    /**
     * This call has the same multipart shape as addCommentAsync, but the response is parsed into
     * ReplyCommentDetail.
     */
    @Multipart
    @POST("user/reply/comment")
    fun addReplyAsync(
        @Part media: MultipartBody.Part?,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>
    ): Deferred<retrofit2.Response<Resource<ReplyCommentDetail>>>

    @FormUrlEncoded
    @POST("user/delete/replyComment")
    fun deleteReplyAsync(
        @Field("reply_comment_id") id: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * Hug and like on comments take different request classes and post to separate paths.
     * supportCommentAsync sends a CommentLikeRequest to the like path.
     */
    @POST("user/hug/comment")
    fun hugCommentAsync(
        @Body like: CommentHugRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/like/comment")
    fun supportCommentAsync(
        @Body like: CommentLikeRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @POST("user/report/communityPost")
    fun reportCommunityPostAsync(
        @Body like: ReportRequest
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The post to remove is identified only by the community_post_id form field.
     */
    @FormUrlEncoded
    @POST("user/delete/communityPost")
    fun deleteCommunityPostAsync(
        @Field("community_post_id") id: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @GET("user/account/delete")
    fun deleteUserAsync(): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("user/cms")
    fun getWebPageAsync(
        @Field("type") type: Int
    ): Deferred<retrofit2.Response<Resource<WebResponse>>>

    @FormUrlEncoded
    @POST("user/rating")
    fun rateUsAsync(
        @Field("rating") rating: Int
    ): Deferred<retrofit2.Response<Resource<Any>>>

    @FormUrlEncoded
    @POST("user/downTheMemory")
    fun setMemoryLaneAsync(
        @Field("down_the_memory_lane") isAllowed: Int
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * Both lock states go in one form body as decimal Ints, so every call sends the pin and
     * biometric values together.
     */
    @FormUrlEncoded
    @POST("user/pinLock/status")
    fun setLockAsync(
        @Field("pin_lock_status") pin: Int,
        @Field("biometric_lock_status") bio: Int
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The device field defaults to "1", so callers can ask for the version with no arguments.
     */
    @FormUrlEncoded
    @POST("app/version")
    fun appVersionAsync(
        @Field("device_type") device: String = "1"
    ): Deferred<retrofit2.Response<Resource<AppVersionResponse>>>

    @POST("user/huglike/commentuserlist")
    fun commentsupportAndHugUserList(
        @Body supportAndHugsUsers: CommentSupportAndHugsUsers?
    ): Deferred<retrofit2.Response<Resource<CommentSupportAndHugsUserList>>>

    @POST("user/huglike/userlist")
    fun supportAndHugUserList(
        @Body supportAndHugsUsers: SupportAndHugsUsers?
    ): Deferred<retrofit2.Response<Resource<SupportAndHugsUserList>>>

    /**
     * The export type is sent as a decimal form field, and the result is read only as
     * Resource<Any>.
     */
    @FormUrlEncoded
    @POST("user/export/journalpdf")
    fun downlodJournal(
        @Field("type") type: Int
    ): Deferred<retrofit2.Response<Resource<Any>>>

    /**
     * The token is sent as a single form field, and the result is not parsed into a typed model.
     */
    @POST("user/device/token")
    @FormUrlEncoded
    fun updateTokenAsync(
        @Field("device_token") device_token: String
    ): Deferred<retrofit2.Response<Resource<Any>>>

}
