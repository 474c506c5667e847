/*
 * Request body that Gson serializes as one JSON token field.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class UnpinGlobalRequest(@SerializedName("token") val token: String)
