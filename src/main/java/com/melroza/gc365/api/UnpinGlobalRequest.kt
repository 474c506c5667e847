package com.melroza.gc365.api

import unnamed.ic2

/**
 * The token is required here, unlike the profile and status requests where it may be null.
 */
data class UnpinGlobalRequest(@ic2("token") val token: String)
