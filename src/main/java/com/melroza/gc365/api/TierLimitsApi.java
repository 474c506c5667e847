/*
 * Declares a Retrofit call, suspending through its Continuation, that sends the token and returns
 * the tier limits response.
 */
package com.melroza.gc365.api;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

// ───── Tier Limits ─────
public interface TierLimitsApi {
    @GET("chat.php?action=get_tier_limits")
    Object getTierLimits(@Query("token") String token, Continuation<? super Response<TierLimitsResponse>> continuation);
}
