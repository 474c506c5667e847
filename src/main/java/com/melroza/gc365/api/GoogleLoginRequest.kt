package com.melroza.gc365.api

import unnamed.ic2

/**
 * Request body carrying only the id_token to exchange for a session.
 */
data class GoogleLoginRequest(
    @ic2("id_token") val idToken: String,
)
