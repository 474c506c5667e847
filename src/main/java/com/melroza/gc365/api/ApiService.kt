/*
 * Declares the app's whole REST surface as one Retrofit interface of suspend functions, each
 * returning Response<T>, so a non-2xx status reaches the caller as an unsuccessful Response with a
 * null body while a network failure throws. Most endpoints are PHP scripts that pick an action
 * from a query parameter fixed in the path, and most calls carry the session token as a query
 * value, form field or multipart part. Requests use three encodings: JSON bodies through the
 * converter for @Body, URL-encoded form fields, and multipart for files, with Retrofit dropping
 * any @Field, @Query, @Part or @Header whose value is null. Many reads append _t defaulting to the
 * current time so each URL is unique, and deltaSync sends revision counters plus an If-None-Match
 * header; any 304 answer falls outside 2xx, so Retrofit reports it as unsuccessful. Replies are
 * typed models where declared, and otherwise an untyped Gson JsonObject or a raw ResponseBody that
 * the caller parses.
 */
package com.melroza.gc365.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Retrofit definitions of the app's REST endpoints.
 */
interface ApiService {

    // ================= AUTHENTICATION =================

    @POST("register.php")
    suspend fun register(@Body request: RegisterRequest): Response<AuthResponse>

    /**
     * Sends LoginRequest as a JSON body through the configured converter; register and
     * verifyLoginOtp reply with the same AuthResponse type, so one handler can serve all three
     * sign-in paths.
     */
    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    @FormUrlEncoded
    @POST("login.php?action=get_masked_email")
    suspend fun getMaskedEmail(
        @Field("token") token: String? = null,
        @Field("identifier") identifier: String? = null
    ): Response<StandardResponse>

    /**
     * First of two Google actions on the same script; completeGoogleProfile is the second, and
     * both reply with GoogleAuthResponse, as does skipEmailVerification.
     */
    @POST("google_login.php?action=verify_token")
    suspend fun verifyGoogleToken(@Body request: GoogleLoginRequest): Response<GoogleAuthResponse>

    /**
     * Posts CompleteGoogleProfileRequest as JSON to the complete_profile action; the shared reply
     * type lets one parser handle both Google steps.
     */
    @POST("google_login.php?action=complete_profile")
    suspend fun completeGoogleProfile(@Body request: CompleteGoogleProfileRequest): Response<GoogleAuthResponse>

    /**
     * scope defaults to this_device, so logout(token) sends that value; passing another string
     * changes only this form field. Here token is required, while several other login.php actions
     * take it as optional.
     */
    @FormUrlEncoded
    @POST("login.php?action=logout")
    suspend fun logout(
        @Field("token") token: String,
        @Field("scope") scope: String = "this_device"
    ): Response<StandardResponse>

    /**
     * Posts only the token and parses CheckSessionResponse; a rejected session with a non-2xx
     * status does not throw but shows up as isSuccessful false, so callers must inspect the code.
     */
    @FormUrlEncoded
    @POST("login.php?action=check_session")
    suspend fun checkSession(@Field("token") token: String): Response<CheckSessionResponse>

    /**
     * Takes no token and no parameters, so nothing about the signed-in user goes with it; the
     * relative path resolves against the Retrofit base URL.
     */
    @GET("app_config.php")
    suspend fun getAppConfig(): Response<AppConfigResponse>

    // Email OTP - Sends a code
    @FormUrlEncoded
    @POST("email_otp.php")
    suspend fun sendEmailOtp(
        @Field("operation") operation: String = "send",
        @Field("type") type: String,
        @Field("email") email: String,
        @Field("token") token: String? = null
    ): Response<OtpResponse>

    // Email OTP - Verifies the OTP code
    @FormUrlEncoded
    @POST("email_otp.php")
    suspend fun verifyEmailOtp(
        @Field("operation") operation: String = "verify",
        @Field("type") type: String,
        @Field("email") email: String,
        @Field("otp") otp: String
    ): Response<OtpResponse>

    // Email OTP - Skip email verification
    @FormUrlEncoded
    @POST("email_otp.php")
    suspend fun skipEmailVerification(
        @Field("operation") operation: String = "skip_email",
        @Field("phone_number") phoneNumber: String,
        @Field("email") email: String,
        @Field("username") username: String
    ): Response<GoogleAuthResponse>

    // Email OTP - Change signup email
    @FormUrlEncoded
    @POST("email_otp.php")
    suspend fun changeSignupEmail(
        @Field("operation") operation: String = "change_email",
        @Field("old_email") oldEmail: String,
        @Field("new_email") newEmail: String,
        @Field("username") username: String
    ): Response<OtpResponse>

    // SMS OTP - Sends a code
    @FormUrlEncoded
    @POST("sms_otp.php")
    suspend fun sendSmsOtp(
        @Field("operation") operation: String = "send",
        @Field("type") type: String,
        @Field("phone_number") phoneNumber: String,
        @Field("token") token: String? = null
    ): Response<OtpResponse>

    // SMS OTP - Verifies the code
    @FormUrlEncoded
    @POST("sms_otp.php")
    suspend fun verifySmsOtp(
        @Field("operation") operation: String = "verify",
        @Field("type") type: String,
        @Field("phone_number") phoneNumber: String,
        @Field("otp") otp: String,
        @Field("token") token: String? = null
    ): Response<OtpResponse>

    // SMS OTP - Change signup phone number
    @FormUrlEncoded
    @POST("sms_otp.php")
    suspend fun changeSignupPhone(
        @Field("operation") operation: String = "change_phone",
        @Field("old_phone") oldPhone: String,
        @Field("new_phone") newPhone: String,
        @Field("username") username: String
    ): Response<OtpResponse>

    // ================= SYNC =================

    @GET("sync.php")
    suspend fun deltaSync(
        @Query("token") token: String,
        @Query("since_rev") sinceRev: Long = 0,
        @Query("last_msg_id") lastMsgId: Long = 0,
        @Query("target_user") targetUser: String? = null,
        @Query("limits_rev") limitsRev: Long = 0,
        @Query("pulses_rev") pulsesRev: Long = 0,
        @Header("If-None-Match") ifNoneMatch: String? = null
    ): Response<SyncDeltaResponse>

    /**
     * Token-only GET with no _t parameter, so unlike the profile reads its URL is identical across
     * calls for the same token.
     */
    @GET("chat.php?action=get_tier_limits")
    suspend fun getTierLimits(@Query("token") token: String): Response<TierLimitsResponse>

    /**
     * post_ids is one query string rather than a list, so the caller joins the ids before calling,
     * and Retrofit URL-encodes any separator inside it.
     */
    @GET("community.php?action=sync_metrics")
    suspend fun syncCommunityMetrics(
        @Query("token") token: String,
        @Query("post_ids") postIds: String
    ): Response<CommunitySyncMetricsResponse>

    // ================= PROFILE =================

    @GET("chat.php?action=get_profile")
    suspend fun getProfile(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<UserProfileResponse>

    /**
     * _t defaults to System.currentTimeMillis(), evaluated afresh at each call, so two lookups of
     * the same username still differ in URL and cannot be answered from a URL-keyed HTTP cache.
     * The same pattern repeats on most reads below.
     */
    @GET("chat.php?action=get_user_profile")
    suspend fun getUserProfile(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<UserProfileResponse>

    /**
     * The token goes twice, as a URL query and as a multipart part named token, so both copies
     * must hold the same value. The file part needs no name in its annotation because a
     * MultipartBody.Part carries its own form-data name and filename.
     */
    @Multipart
    @POST("chat.php?action=upload_profile_pic")
    suspend fun uploadProfilePic(
        @Query("token") token: String,
        @Part("token") tokenPart: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<UploadPicResponse>

    /**
     * Mixes a query token with a JSON body: UpdateProfileRequest is serialized by the converter
     * while the token stays in the URL.
     */
    @POST("chat.php?action=update_profile")
    suspend fun updateProfile(
        @Query("token") token: String,
        @Body request: UpdateProfileRequest
    ): Response<StandardResponse>

    /**
     * Retrofit adds each element of media as its own part, and an empty list adds none. country,
     * country_code, file and video_duration are dropped when null. Text parts are typed
     * RequestBody, so they go out exactly as built, without passing through a converter.
     */
    @Multipart
    @POST("community.php?action=create_post")
    suspend fun createCommunityPost(
        @Part("token") token: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part media: List<MultipartBody.Part>,
        @Part("country") country: RequestBody? = null,
        @Part("country_code") countryCode: RequestBody? = null,
        @Part file: MultipartBody.Part? = null,
        @Part("video_duration") videoDuration: RequestBody? = null
    ): Response<CommunityCreatePostResponse>

    /**
     * before_id and limit are non-null with defaults 0 and 20, so both always appear in the query,
     * while country and country_code are omitted when null; feed_type defaults to global.
     */
    @GET("community.php?action=feed")
    suspend fun getCommunityFeed(
        @Query("token") token: String,
        @Query("feed_type") feedType: String = "global",
        @Query("country") country: String? = null,
        @Query("country_code") countryCode: String? = null,
        @Query("before_id") beforeId: Long = 0,
        @Query("limit") limit: Int = 20,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<CommunityFeedResponse>

    /**
     * Followers and following take identical parameters and share FollowersListResponse, differing
     * only in the action in the path.
     */
    @GET("community.php?action=followers")
    suspend fun getFollowers(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<FollowersListResponse>

    /**
     * Same shape as getFollowers; only the action differs.
     */
    @GET("community.php?action=following")
    suspend fun getFollowing(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<FollowersListResponse>

    /**
     * Shares CommunityFeedResponse with getCommunityFeed and getSavedPosts, so one parser serves
     * all three lists; the default page size here is 30 against 20 for the feed.
     */
    @GET("community.php?action=user_posts")
    suspend fun getUserPosts(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("before_id") beforeId: Long = 0,
        @Query("limit") limit: Int = 30,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<CommunityFeedResponse>

    /**
     * post_id is a Long sent as its decimal text in the query; the reply is a single-post model
     * rather than a feed page.
     */
    @GET("community.php?action=get_post")
    suspend fun getCommunityPost(
        @Query("token") token: String,
        @Query("post_id") postId: Long,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<CommunitySinglePostResponse>

    /**
     * Takes no username, only the token, with the same before_id and limit defaults as
     * getUserPosts.
     */
    @GET("community.php?action=saved_posts")
    suspend fun getSavedPosts(
        @Query("token") token: String,
        @Query("before_id") beforeId: Long = 0,
        @Query("limit") limit: Int = 30,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<CommunityFeedResponse>

    /**
     * target_username defaults to target_user, so a call passing only targetUser sends the same
     * name under both field names; set targetUsername explicitly only when the two must differ.
     */
    @FormUrlEncoded
    @POST("community.php?action=toggle_follow")
    suspend fun toggleFollow(
        @Field("token") token: String,
        @Field("target_user") targetUser: String,
        @Field("target_username") targetUsername: String = targetUser
    ): Response<FollowToggleResponse>

    /**
     * The request names only the post, not a wanted state, so the resulting saved state has to be
     * read from CommunitySaveResponse rather than assumed.
     */
    @FormUrlEncoded
    @POST("community.php?action=toggle_save")
    suspend fun toggleCommunitySave(
        @Field("token") token: String,
        @Field("post_id") postId: Long
    ): Response<CommunitySaveResponse>

    /**
     * Same shape as toggleCommunitySave, with the resulting state read from CommunityLikeResponse.
     */
    @FormUrlEncoded
    @POST("community.php?action=toggle_like")
    suspend fun toggleCommunityLike(
        @Field("token") token: String,
        @Field("post_id") postId: Long
    ): Response<CommunityLikeResponse>

    /**
     * GET without _t, so repeated requests for one post share a URL.
     */
    @GET("community.php?action=post_likes")
    suspend fun getCommunityPostLikes(
        @Query("token") token: String,
        @Query("post_id") postId: Long
    ): Response<CommunityPostLikesResponse>

    /**
     * parent_comment_id defaults to null and is then left out of the form; when set it goes as the
     * decimal text of the Long. comment_text is required.
     */
    @FormUrlEncoded
    @POST("community.php?action=add_comment")
    suspend fun addCommunityComment(
        @Field("token") token: String,
        @Field("post_id") postId: Long,
        @Field("parent_comment_id") parentCommentId: Long? = null,
        @Field("comment_text") commentText: String
    ): Response<CommunityAddCommentResponse>

    /**
     * Sends only token and post_id; no paging parameters are part of this request.
     */
    @GET("community.php?action=comments")
    suspend fun getCommunityComments(
        @Query("token") token: String,
        @Query("post_id") postId: Long
    ): Response<CommunityCommentListResponse>

    /**
     * Only the caption travels in this form; no media parts can be sent through it.
     */
    @FormUrlEncoded
    @POST("community.php?action=edit_post")
    suspend fun editCommunityPost(
        @Field("token") token: String,
        @Field("post_id") postId: Long,
        @Field("caption") caption: String
    ): Response<StandardResponse>

    /**
     * Form post of token and post_id, answered with the shared StandardResponse.
     */
    @FormUrlEncoded
    @POST("community.php?action=delete_post")
    suspend fun deleteCommunityPost(
        @Field("token") token: String,
        @Field("post_id") postId: Long
    ): Response<StandardResponse>

    /**
     * Posts to the same report action as reportContent but with a different field set: post_id and
     * comment_id are both optional and omitted when null, so one call can name a post, a comment
     * or both. reason_code is required and description optional.
     */
    @FormUrlEncoded
    @POST("community.php?action=report")
    suspend fun reportCommunityItem(
        @Field("token") token: String,
        @Field("post_id") postId: Long? = null,
        @Field("comment_id") commentId: Long? = null,
        @Field("reason_code") reasonCode: String,
        @Field("description") description: String? = null
    ): Response<StandardResponse>

    /**
     * Goes to pulses.php rather than community.php, although it sits among the community calls.
     */
    @FormUrlEncoded
    @POST("pulses.php?action=delete")
    suspend fun deletePulse(
        @Field("token") token: String,
        @Field("pulse_id") pulseId: Long
    ): Response<StandardResponse>

    /**
     * Mute and unmute are separate actions with identical fields, so the caller chooses the call
     * from the state it already holds.
     */
    @FormUrlEncoded
    @POST("community.php?action=mute_user")
    suspend fun muteUser(
        @Field("token") token: String,
        @Field("target_user") targetUser: String
    ): Response<StandardResponse>

    /**
     * Mirror of muteUser on the unmute_user action.
     */
    @FormUrlEncoded
    @POST("community.php?action=unmute_user")
    suspend fun unmuteUser(
        @Field("token") token: String,
        @Field("target_user") targetUser: String
    ): Response<StandardResponse>

    /**
     * Same report action as reportCommunityItem, here keyed by item_type and item_id, with post_id
     * and pulse_id omitted when null; comment is required, and the reply is a raw JsonObject read
     * by key.
     */
    @FormUrlEncoded
    @POST("community.php?action=report")
    suspend fun reportContent(
        @Field("token") token: String,
        @Field("item_type") itemType: String,
        @Field("item_id") itemId: Long,
        @Field("post_id") postId: Long? = null,
        @Field("pulse_id") pulseId: Long? = null,
        @Field("reason_code") reasonCode: String,
        @Field("comment") comment: String
    ): Response<JsonObject>

    /**
     * Uses the same item_type and item_id pair as reportContent and likewise returns an untyped
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("community.php?action=unhide_post")
    suspend fun unhidePost(
        @Field("token") token: String,
        @Field("item_type") itemType: String,
        @Field("item_id") itemId: Long
    ): Response<JsonObject>

    /**
     * The reply is a JsonObject, so callers pick fields out by key and a renamed key shows up as a
     * missing member rather than as a parse error.
     */
    @GET("community.php?action=get_hidden_posts")
    suspend fun getHiddenPosts(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<JsonObject>

    /**
     * Hits community.php's user_profile action, distinct from getUserProfile on chat.php, and
     * parses into its own SocialUserProfileResponse.
     */
    @GET("community.php?action=user_profile")
    suspend fun getSocialUserProfile(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<SocialUserProfileResponse>

    // ================= CHAT & SEARCH =================

    @FormUrlEncoded
    @POST("chat.php?action=send")
    suspend fun sendMessage(
        @Field("token") token: String,
        @Field("recipient") recipient: String,
        @Field("message") message: String,
        @Field("reply_to_id") replyToId: Long? = null,
        @Field("client_id") clientId: String? = null,
        @Field("is_view_once") isViewOnce: Int = 0,
        @Field("destruct_mode") destructMode: String? = null,
        @Field("time_capsule_unlock_at") timeCapsuleUnlockAt: String? = null,
        @Field("ai_chat_mode") aiChatMode: String? = null
    ): Response<StandardResponse>

    /**
     * Multipart twin of sendMessage on the same send action. client_id, reply_to_id and
     * is_view_once are non-null parts, so the caller must build a body for each even with no
     * reply; destruct_mode, thumbnail, time_capsule_unlock_at, media_width, media_height and
     * ai_chat_mode are dropped when null.
     */
    @Multipart
    @POST("chat.php?action=send")
    suspend fun sendMessageWithMedia(
        @Part("token") token: RequestBody,
        @Part("recipient") recipient: RequestBody,
        @Part("message") message: RequestBody,
        @Part("client_id") clientId: RequestBody,
        @Part("reply_to_id") replyToId: RequestBody,
        @Part("is_view_once") isViewOnce: RequestBody,
        @Part("destruct_mode") destructMode: RequestBody? = null,
        @Part file: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part? = null,
        @Part("time_capsule_unlock_at") timeCapsuleUnlockAt: RequestBody? = null,
        @Part("media_width") mediaWidth: RequestBody? = null,
        @Part("media_height") mediaHeight: RequestBody? = null,
        @Part("ai_chat_mode") aiChatMode: RequestBody? = null
    ): Response<StandardResponse>

    /**
     * Unlike the other chat.php posts, the path has no query and the action travels as a form
     * field that defaults to submit_donor_suggestion.
     */
    @FormUrlEncoded
    @POST("chat.php")
    suspend fun submitDonorSuggestion(
        @Field("action") action: String = "submit_donor_suggestion",
        @Field("token") token: String,
        @Field("type") type: String,
        @Field("title") title: String,
        @Field("description") description: String
    ): Response<JsonObject>

    /**
     * ForwardMessagesRequest is serialized as JSON while the token rides in the URL query.
     */
    @POST("chat.php?action=forward_messages")
    suspend fun forwardMessages(
        @Query("token") token: String,
        @Body request: ForwardMessagesRequest
    ): Response<StandardResponse>

    /**
     * The reply is a bare JSON array parsed straight into List<ChatMessage>. last_id defaults to 0
     * and mark_read to 1, and both are always sent, so mark_read goes as 1 unless the caller
     * passes another value.
     */
    @GET("chat.php?action=fetch")
    suspend fun fetchMessages(
        @Query("token") token: String,
        @Query("recipient") recipient: String,
        @Query("last_id") lastId: Long = 0,
        @Query("mark_read") markRead: Int = 1,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<List<ChatMessage>>

    // ================= CHUNKED UPLOADS =================

    @FormUrlEncoded
    @POST("upload_chunked.php?action=init")
    suspend fun initChunkedUpload(
        @Field("token") token: String,
        @Field("file_name") fileName: String,
        @Field("file_size") fileSize: Long,
        @Field("mime_type") mimeType: String,
        @Field("total_chunks") totalChunks: Int,
        @Field("recipient") recipient: String,
        @Field("message") message: String? = null,
        @Field("reply_to_id") replyToId: Long? = null,
        @Field("is_view_once") isViewOnce: Int = 0,
        @Field("destruct_mode") destructMode: String? = null,
        @Field("client_id") clientId: String? = null,
        @Field("ai_chat_mode") aiChatMode: String? = null
    ): Response<ChunkedUploadInitResponse>

    /**
     * Carries one chunk of an upload opened by initChunkedUpload, where total_chunks is declared;
     * upload_id ties the chunk to that upload and chunk_index places it. Every field is a
     * RequestBody part, so the caller turns the index and id into text bodies itself.
     */
    @Multipart
    @POST("upload_chunked.php?action=chunk")
    suspend fun uploadChunk(
        @Part("token") token: RequestBody,
        @Part("upload_id") uploadId: RequestBody,
        @Part("chunk_index") chunkIndex: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<ChunkedUploadChunkResponse>

    /**
     * Names the upload by the same upload_id, here as a plain String form field, while uploadChunk
     * takes it as a RequestBody part.
     */
    @FormUrlEncoded
    @POST("upload_chunked.php?action=finalize")
    suspend fun finalizeChunkedUpload(
        @Field("token") token: String,
        @Field("upload_id") uploadId: String
    ): Response<StandardResponse>

    /**
     * Reads an upload's state by upload_id; no _t is sent, so repeated checks share a URL.
     */
    @GET("upload_chunked.php?action=status")
    suspend fun getUploadStatus(
        @Query("token") token: String,
        @Query("upload_id") uploadId: String
    ): Response<ChunkedUploadStatusResponse>

    /**
     * JSON body with the token in the URL, the same split as pinMessage and forwardMessages.
     */
    @POST("chat.php?action=edit_message")
    suspend fun editMessage(
        @Query("token") token: String,
        @Body request: EditMessageRequest
    ): Response<StandardResponse>

    /**
     * message_id goes as the decimal text of the Long in the form body.
     */
    @FormUrlEncoded
    @POST("chat.php?action=unsend")
    suspend fun unsendMessage(
        @Field("token") token: String,
        @Field("message_id") messageId: Long
    ): Response<StandardResponse>

    /**
     * Pin and unpin send the same PinMessageRequest type to two actions, so one request object can
     * drive either call.
     */
    @POST("chat.php?action=pin_message")
    suspend fun pinMessage(
        @Query("token") token: String,
        @Body request: PinMessageRequest
    ): Response<StandardResponse>

    /**
     * Counterpart of pinMessage on the unpin_message action.
     */
    @POST("chat.php?action=unpin_message")
    suspend fun unpinMessage(
        @Query("token") token: String,
        @Body request: PinMessageRequest
    ): Response<StandardResponse>

    /**
     * The pinned list is scoped by recipient; without _t, the URL repeats for the same chat.
     */
    @GET("chat.php?action=get_pinned_messages")
    suspend fun getPinnedMessages(
        @Query("token") token: String,
        @Query("recipient") recipient: String
    ): Response<PinnedMessagesResponse>

    /**
     * Form post of token and message_id; unstarMessage has the identical shape.
     */
    @FormUrlEncoded
    @POST("chat.php?action=star_message")
    suspend fun starMessage(
        @Field("token") token: String,
        @Field("message_id") messageId: Long
    ): Response<StandardResponse>

    /**
     * Mirror of starMessage on the unstar_message action.
     */
    @FormUrlEncoded
    @POST("chat.php?action=unstar_message")
    suspend fun unstarMessage(
        @Field("token") token: String,
        @Field("message_id") messageId: Long
    ): Response<StandardResponse>

    /**
     * Token plus _t only; the reply is StarredMessagesResponse.
     */
    @GET("chat.php?action=get_starred_messages")
    suspend fun getStarredMessages(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<StarredMessagesResponse>

    /**
     * Takes one message_id per request, with _t keeping each URL unique.
     */
    @GET("chat.php?action=get_message_read_receipts")
    suspend fun getMessageReadReceipts(
        @Query("token") token: String,
        @Query("message_id") messageId: Long,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<MessageReadReceiptsResponse>

    /**
     * Retrofit URL-encodes q; limit defaults to 30 and is always sent, and no _t is added.
     */
    @GET("chat.php?action=search_messages")
    suspend fun searchMessages(
        @Query("token") token: String,
        @Query("recipient") recipient: String,
        @Query("q") q: String,
        @Query("limit") limit: Int = 30
    ): Response<SearchMessagesResponse>

    /**
     * The reply is a bare JSON array parsed into List<RecentChat>.
     */
    @GET("chat.php?action=get_recent_chats")
    suspend fun getRecentChats(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<List<RecentChat>>

    /**
     * Returns a raw ResponseBody that skips the converter, so the caller must read and close it
     * itself, and it can be read only once.
     */
    @GET("chat.php?action=search_users")
    suspend fun searchUsers(
        @Query("token") token: String,
        @Query("q") q: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<ResponseBody>

    /**
     * Same raw ResponseBody handling as searchUsers.
     */
    @GET("chat.php?action=get_blocked_users")
    suspend fun getBlockedUsers(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<ResponseBody>

    /**
     * Same raw ResponseBody handling as searchUsers.
     */
    @GET("chat.php?action=get_muted_users")
    suspend fun getMutedUsers(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<ResponseBody>

    /**
     * is_typing is an Int defaulting to 1, so sendTyping(token, recipient) always sends 1.
     */
    @FormUrlEncoded
    @POST("chat.php?action=typing")
    suspend fun sendTyping(
        @Field("token") token: String,
        @Field("recipient") recipient: String,
        @Field("is_typing") isTyping: Int = 1
    ): Response<StandardResponse>

    /**
     * Token-only form post answered with StandardResponse.
     */
    @FormUrlEncoded
    @POST("chat.php?action=heartbeat")
    suspend fun sendHeartbeat(@Field("token") token: String): Response<StandardResponse>

    /**
     * Block and unblock take identical fields; the caller picks the action.
     */
    @FormUrlEncoded
    @POST("chat.php?action=block_user")
    suspend fun blockUser(
        @Field("token") token: String,
        @Field("target_user") targetUser: String
    ): Response<StandardResponse>

    /**
     * Mirror of blockUser on the unblock_user action.
     */
    @FormUrlEncoded
    @POST("chat.php?action=unblock_user")
    suspend fun unblockUser(
        @Field("token") token: String,
        @Field("target_user") targetUser: String
    ): Response<StandardResponse>

    /**
     * recipient defaults to target_user, so both fields carry the same name unless the caller sets
     * recipient.
     */
    @FormUrlEncoded
    @POST("chat.php?action=clear_chat")
    suspend fun clearChat(
        @Field("token") token: String,
        @Field("target_user") targetUser: String,
        @Field("recipient") recipient: String = targetUser
    ): Response<StandardResponse>

    /**
     * The text to translate travels URL-encoded in the query; target defaults to en, and _t makes
     * each request URL unique.
     */
    @GET("chat.php?action=translate")
    suspend fun translateMessage(
        @Query("token") token: String,
        @Query("text") text: String,
        @Query("target") target: String = "en",
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<TranslateResponse>

    /**
     * Token-only GET whose reply is an untyped JsonObject; no _t is sent.
     */
    @GET("country_requests.php?action=status")
    suspend fun getCountryChangeStatus(
        @Query("token") token: String
    ): Response<JsonObject>

    /**
     * requested_country and reason are both required form fields.
     */
    @FormUrlEncoded
    @POST("country_requests.php?action=request")
    suspend fun requestCountryChange(
        @Field("token") token: String,
        @Field("requested_country") requestedCountry: String,
        @Field("reason") reason: String
    ): Response<StandardResponse>

    /**
     * Request and verifyEmailChange share change_email.php with no query in the path and pick
     * their step through the action form field, defaulting to request and verify respectively.
     */
    @FormUrlEncoded
    @POST("change_email.php")
    suspend fun requestEmailChange(
        @Field("action") action: String = "request",
        @Field("token") token: String,
        @Field("new_email") newEmail: String,
        @Field("method") method: String
    ): Response<OtpResponse>

    /**
     * new_email is sent again at verify, and new_email_otp is omitted when null, so the same call
     * works with or without the second code.
     */
    @FormUrlEncoded
    @POST("change_email.php")
    suspend fun verifyEmailChange(
        @Field("action") action: String = "verify",
        @Field("token") token: String,
        @Field("otp") otp: String,
        @Field("new_email") newEmail: String,
        @Field("new_email_otp") newEmailOtp: String? = null
    ): Response<OtpResponse>

    /**
     * Each identifying field is nullable and omitted when null, so the caller sends whichever of
     * token, identifier or email it has; verifyOtp and resetPassword take the same three fields.
     */
    @FormUrlEncoded
    @POST("login.php?action=request_otp")
    suspend fun requestPasswordOtp(
        @Field("token") token: String? = null,
        @Field("identifier") identifier: String? = null,
        @Field("email") email: String? = null,
        @Field("method") method: String? = null
    ): Response<StandardResponse>

    /**
     * otp is the only required field; the identifying fields follow requestPasswordOtp.
     */
    @FormUrlEncoded
    @POST("login.php?action=verify_otp")
    suspend fun verifyOtp(
        @Field("token") token: String? = null,
        @Field("identifier") identifier: String? = null,
        @Field("email") email: String? = null,
        @Field("otp") otp: String
    ): Response<StandardResponse>

    /**
     * Carries the same three identifying fields plus otp and new_password, both required.
     */
    @FormUrlEncoded
    @POST("login.php?action=reset_password")
    suspend fun resetPassword(
        @Field("token") token: String? = null,
        @Field("identifier") identifier: String? = null,
        @Field("email") email: String? = null,
        @Field("otp") otp: String,
        @Field("new_password") newPassword: String
    ): Response<StandardResponse>

    /**
     * Takes only an identifier and replies with OtpResponse; verifyLoginOtp answers with an
     * AuthResponse like login.
     */
    @FormUrlEncoded
    @POST("login.php?action=request_login_otp")
    suspend fun requestLoginOtp(@Field("identifier") identifier: String): Response<OtpResponse>

    /**
     * Same AuthResponse type as login and register, so the session is handled the same way
     * whichever path produced it.
     */
    @FormUrlEncoded
    @POST("login.php?action=verify_login_otp")
    suspend fun verifyLoginOtp(
        @Field("identifier") identifier: String,
        @Field("otp") otp: String
    ): Response<AuthResponse>

    /**
     * fcm_token and device_id travel with the session token as form fields.
     */
    @FormUrlEncoded
    @POST("chat.php?action=update_fcm_token")
    suspend fun updateFcmToken(
        @Field("token") token: String,
        @Field("fcm_token") fcmToken: String,
        @Field("device_id") deviceId: String = ""
    ): Response<StandardResponse>

    /**
     * UpdateStatusRequest goes as JSON with the token in the URL.
     */
    @POST("chat.php?action=update_status")
    suspend fun updateStatus(
        @Query("token") token: String,
        @Body request: UpdateStatusRequest
    ): Response<StandardResponse>

    /**
     * The parameter is named t but maps to the same _t query key as the other reads; the reply is
     * an untyped JsonObject.
     */
    @GET("community.php?action=get_unread_notification_count")
    suspend fun getUnreadNotificationCount(
        @Query("token") token: String,
        @Query("_t") t: Long = System.currentTimeMillis()
    ): Response<JsonObject>

    /**
     * Parses into FetchMessagesResponse, not the bare list that fetchMessages returns.
     */
    @GET("chat.php?action=get_pinned_global_message")
    suspend fun getPinnedGlobalMessage(
        @Query("token") token: String,
        @Query("_t") t: Long = System.currentTimeMillis()
    ): Response<FetchMessagesResponse>

    /**
     * Pin and unpin of the global message use two distinct request types, PinGlobalRequest and
     * UnpinGlobalRequest.
     */
    @POST("chat.php?action=pin_global_message")
    suspend fun pinGlobalMessage(
        @Query("token") token: String,
        @Body request: PinGlobalRequest
    ): Response<StandardResponse>

    /**
     * Counterpart of pinGlobalMessage with its own UnpinGlobalRequest body.
     */
    @POST("chat.php?action=unpin_global_message")
    suspend fun unpinGlobalMessage(
        @Query("token") token: String,
        @Body request: UnpinGlobalRequest
    ): Response<StandardResponse>

    /**
     * Form encoding percent-encodes the emoji as UTF-8 bytes, so multi-byte characters survive the
     * trip.
     */
    @FormUrlEncoded
    @POST("chat.php?action=react")
    suspend fun sendReaction(
        @Field("token") token: String,
        @Field("message_id") messageId: Long,
        @Field("emoji") emoji: String
    ): Response<StandardResponse>

    /**
     * Multipart variant of createGroup on the same action: the avatar is an optional file part
     * dropped when null, where createGroup sends it as an avatar_base64 form field.
     */
    @Multipart
    @POST("chat.php?action=create_group")
    suspend fun createGroupMultipart(
        @Part("token") token: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("join_mode") joinMode: RequestBody,
        @Part("members") members: RequestBody,
        @Part file: MultipartBody.Part? = null
    ): Response<CreateGroupResponse>

    /**
     * Form variant: every field is text, avatar_base64 is omitted when null, and members is one
     * string field.
     */
    @FormUrlEncoded
    @POST("chat.php?action=create_group")
    suspend fun createGroup(
        @Field("token") token: String,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("join_mode") joinMode: String,
        @Field("members") members: String,
        @Field("avatar_base64") avatarBase64: String? = null
    ): Response<CreateGroupResponse>

    /**
     * group_id is an Int and members goes as a single string field, so the caller serializes the
     * list before calling.
     */
    @FormUrlEncoded
    @POST("chat.php?action=add_group_members")
    suspend fun addGroupMembers(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("members") membersJson: String
    ): Response<StandardResponse>

    /**
     * Multipart twin of updateGroup; group_id is a RequestBody here, so the caller converts the
     * Int to text.
     */
    @Multipart
    @POST("chat.php?action=update_group")
    suspend fun updateGroupMultipart(
        @Part("token") token: RequestBody,
        @Part("group_id") groupId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("join_mode") joinMode: RequestBody,
        @Part file: MultipartBody.Part? = null
    ): Response<StandardResponse>

    /**
     * Form variant with group_id as an Int and avatar_base64 omitted when null.
     */
    @FormUrlEncoded
    @POST("chat.php?action=update_group")
    suspend fun updateGroup(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("name") name: String,
        @Field("description") description: String,
        @Field("join_mode") joinMode: String,
        @Field("avatar_base64") avatarBase64: String? = null
    ): Response<StandardResponse>

    /**
     * Takes the same group_id and username pair as removeGroupMember.
     */
    @FormUrlEncoded
    @POST("chat.php?action=demote_admin")
    suspend fun demoteAdmin(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("username") username: String
    ): Response<StandardResponse>

    /**
     * Each permission is a required Int sent as its decimal text alongside the username.
     */
    @FormUrlEncoded
    @POST("chat.php?action=promote_admin")
    suspend fun promoteAdmin(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("username") username: String,
        @Field("can_edit_info") canEditInfo: Int,
        @Field("can_invite_members") canInviteMembers: Int,
        @Field("can_approve_requests") canApproveRequests: Int
    ): Response<StandardResponse>

    /**
     * Form post of token, group_id and username.
     */
    @FormUrlEncoded
    @POST("chat.php?action=remove_group_member")
    suspend fun removeGroupMember(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("username") username: String
    ): Response<StandardResponse>

    /**
     * successor_username, password and otp are each omitted when null, so one call covers a plain
     * leave and one that supplies a successor or credentials; requestLeaveGroupOtp asks for a code
     * on the same group_id.
     */
    @FormUrlEncoded
    @POST("chat.php?action=leave_group")
    suspend fun leaveGroup(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("successor_username") successorUsername: String? = null,
        @Field("password") password: String? = null,
        @Field("otp") otp: String? = null
    ): Response<StandardResponse>

    /**
     * Posts only the token and group_id; its StandardResponse carries no typed code field.
     */
    @FormUrlEncoded
    @POST("chat.php?action=request_leave_group_otp")
    suspend fun requestLeaveGroupOtp(
        @Field("token") token: String,
        @Field("group_id") groupId: Int
    ): Response<StandardResponse>

    /**
     * request_id is an Int, unlike the Long ids used for messages and posts; decision is a free
     * string.
     */
    @FormUrlEncoded
    @POST("chat.php?action=review_group_join_request")
    suspend fun reviewGroupJoinRequest(
        @Field("token") token: String,
        @Field("request_id") requestId: Int,
        @Field("decision") decision: String
    ): Response<StandardResponse>

    /**
     * call_id is omitted when null, while is_video_on defaults to 1 and is always sent;
     * startGroupCall shares the GroupCallResponse type.
     */
    @FormUrlEncoded
    @POST("chat.php?action=join_group_call")
    suspend fun joinGroupCall(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("call_id") callId: String? = null,
        @Field("is_video_on") isVideoOn: Int = 1
    ): Response<GroupCallResponse>

    /**
     * call_type is required; the reply has the same type as joinGroupCall.
     */
    @FormUrlEncoded
    @POST("chat.php?action=start_group_call")
    suspend fun startGroupCall(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("call_type") callType: String
    ): Response<GroupCallResponse>

    /**
     * signal_data is one string, so the caller serializes its signalling payload first; each
     * request targets a single user.
     */
    @FormUrlEncoded
    @POST("chat.php?action=signal_group_call")
    suspend fun signalGroupCall(
        @Field("token") token: String,
        @Field("call_id") callId: String,
        @Field("target_user") targetUser: String,
        @Field("signal_data") signalData: String
    ): Response<StandardResponse>

    /**
     * Names the call by call_id only.
     */
    @FormUrlEncoded
    @POST("chat.php?action=leave_group_call")
    suspend fun leaveGroupCall(
        @Field("token") token: String,
        @Field("call_id") callId: String
    ): Response<StandardResponse>

    /**
     * group_id is an Int and _t keeps each poll's URL unique.
     */
    @GET("chat.php?action=get_active_group_call")
    suspend fun getActiveGroupCall(
        @Query("token") token: String,
        @Query("group_id") groupId: Int,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<ActiveGroupCallResponse>

    /**
     * Same group_id and _t pattern as getActiveGroupCall.
     */
    @GET("chat.php?action=get_group_info")
    suspend fun getGroupInfo(
        @Query("token") token: String,
        @Query("group_id") groupId: Int,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<GroupInfoResponse>

    /**
     * Same group_id and _t pattern, parsed into GroupJoinRequestsResponse.
     */
    @GET("chat.php?action=get_group_join_requests")
    suspend fun getGroupJoinRequests(
        @Query("token") token: String,
        @Query("group_id") groupId: Int,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<GroupJoinRequestsResponse>

    /**
     * last_id defaults to 0 and is always sent, and _t gives each poll a distinct URL.
     */
    @GET("chat.php?action=get_call_signals")
    suspend fun getCallSignals(
        @Query("token") token: String,
        @Query("call_id") callId: String,
        @Query("last_id") lastId: Long = 0,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<GetCallSignalsResponse>

    /**
     * Form-encoded, but the token goes as a URL query rather than a field, so only call_id,
     * recipient, type and data travel in the body.
     */
    @FormUrlEncoded
    @POST("chat.php?action=call_signal")
    suspend fun sendCallSignal(
        @Query("token") token: String,
        @Field("call_id") callId: String,
        @Field("recipient") recipient: String,
        @Field("type") type: String,
        @Field("data") data: String
    ): Response<StandardResponse>

    /**
     * Token-only form post.
     */
    @FormUrlEncoded
    @POST("chat.php?action=clear_call_history")
    suspend fun clearCallHistory(@Field("token") token: String): Response<StandardResponse>

    /**
     * Posts only the token and replies with OtpResponse; deleteAccount then sends the token
     * together with the otp.
     */
    @FormUrlEncoded
    @POST("login.php?action=request_delete_account_otp")
    suspend fun requestDeleteAccountOtp(@Field("token") token: String): Response<OtpResponse>

    /**
     * Both token and otp are required form fields.
     */
    @FormUrlEncoded
    @POST("login.php?action=delete_account")
    suspend fun deleteAccount(
        @Field("token") token: String,
        @Field("otp") otp: String
    ): Response<StandardResponse>

    /**
     * current_password and new_password are both required form fields sent with the token.
     */
    @FormUrlEncoded
    @POST("login.php?action=change_password")
    suspend fun changePassword(
        @Field("token") token: String,
        @Field("current_password") currentPassword: String,
        @Field("new_password") newPassword: String
    ): Response<StandardResponse>

    /**
     * The action is a query parameter with a default rather than part of the path, so the URL
     * still ends up as pulses.php?action=music_library; the reply is an untyped JsonObject.
     */
    @GET("pulses.php")
    suspend fun getMusicLibrary(
        @Query("action") action: String = "music_library",
        @Query("token") token: String
    ): Response<JsonObject>

    // ================= PULSES =================

    @Multipart
    @POST("pulses.php?action=upload")
    suspend fun uploadPulse(
        @Query("token") token: String,
        @Part("token") tokenPart: RequestBody,
        @Part("media_type") mediaType: RequestBody,
        @Part("duration_sec") durationSec: RequestBody,
        @Part("quality") quality: RequestBody,
        @Part("expires_hours") expiresHours: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("bg_music_id") bgMusicId: RequestBody? = null,
        @Part("is_muted") isMuted: RequestBody? = null
    ): Response<PulseUploadResponse>

    /**
     * The action goes as a form field defaulting to upload_text, and every styling field is
     * required, including bg_music_id as a String; duration_seconds and duration_hours go as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("pulses.php")
    suspend fun uploadTextPulse(
        @Field("action") action: String = "upload_text",
        @Field("token") token: String,
        @Field("text_content") textContent: String,
        @Field("bg_color") bgColor: String,
        @Field("font_style") fontStyle: String,
        @Field("font_color") fontColor: String,
        @Field("bg_music_id") bgMusicId: String,
        @Field("duration_seconds") durationSeconds: Int,
        @Field("duration_hours") durationHours: Int
    ): Response<JsonObject>

    /**
     * Token plus _t, parsed into PulseFeedResponse.
     */
    @GET("pulses.php?action=feed")
    suspend fun getPulseFeed(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<PulseFeedResponse>

    /**
     * Form post of token and pulse_id.
     */
    @FormUrlEncoded
    @POST("pulses.php?action=record_view")
    suspend fun recordPulseView(
        @Field("token") token: String,
        @Field("pulse_id") pulseId: Long
    ): Response<StandardResponse>

    /**
     * pulse_id is a Long query value, and _t keeps repeated reads distinct.
     */
    @GET("pulses.php?action=get_viewers")
    suspend fun getPulseViewers(
        @Query("token") token: String,
        @Query("pulse_id") pulseId: Long,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<PulseViewersResponse>

    /**
     * usernames is one query string holding several names, so the caller joins them before
     * calling.
     */
    @GET("pulses.php?action=check_unread_pulses")
    suspend fun checkUnreadPulses(
        @Query("token") token: String,
        @Query("usernames") usernames: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<PulseCheckResponse>

    /**
     * The reply is an untyped JsonObject read by key.
     */
    @GET("community.php?action=get_social_notifications")
    suspend fun getSocialNotifications(
        @Query("token") token: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<JsonObject>

    /**
     * notification_id is omitted when null, so the same call can name one notification or send
     * only the token.
     */
    @FormUrlEncoded
    @POST("community.php?action=mark_notifications_read")
    suspend fun markNotificationsRead(
        @Field("token") token: String,
        @Field("notification_id") notificationId: Long? = null
    ): Response<JsonObject>

    /**
     * Same username and _t pattern as the other per-user reads.
     */
    @GET("pulses.php?action=get_user_pulses")
    suspend fun getUserPulses(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<UserPulsesResponse>

    /**
     * title defaults to Highlights and is always sent.
     */
    @FormUrlEncoded
    @POST("pulses.php?action=add_highlight")
    suspend fun addPulseHighlight(
        @Field("token") token: String,
        @Field("pulse_id") pulseId: Long,
        @Field("title") title: String = "Highlights"
    ): Response<AddHighlightResponse>

    /**
     * pulse_id and highlight_id are both optional and omitted when null, so the same call can name
     * the item by either key.
     */
    @FormUrlEncoded
    @POST("pulses.php?action=remove_highlight")
    suspend fun removePulseHighlight(
        @Field("token") token: String,
        @Field("pulse_id") pulseId: Long? = null,
        @Field("highlight_id") highlightId: Long? = null
    ): Response<StandardResponse>

    /**
     * Same username and _t pattern, parsed into PulseHighlightsResponse.
     */
    @GET("pulses.php?action=get_user_highlights")
    suspend fun getUserHighlights(
        @Query("token") token: String,
        @Query("username") username: String,
        @Query("_t") timestamp: Long = System.currentTimeMillis()
    ): Response<PulseHighlightsResponse>

    /**
     * last_message_id defaults to 0 and is always sent; group_id is an Int.
     */
    @FormUrlEncoded
    @POST("chat.php?action=mark_group_messages_read")
    suspend fun markGroupMessagesRead(
        @Field("token") token: String,
        @Field("group_id") groupId: Int,
        @Field("last_message_id") lastMessageId: Long = 0
    ): Response<StandardResponse>

    /**
     * Same form shape as the other message actions, token plus message_id, declared on a single
     * line.
     */
    @FormUrlEncoded
    @POST("chat.php?action=view_once_opened")
    suspend fun markViewOnceOpened(@Field("token") token: String, @Field("message_id") messageId: Long): Response<StandardResponse>
}
