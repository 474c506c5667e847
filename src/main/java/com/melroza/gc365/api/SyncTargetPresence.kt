/*
 * Presence of one user in a sync reply, with integer flags exposed as booleans.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class SyncTargetPresence(
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("is_online") val is_online: Int = 0,
    @field:SerializedName("is_typing") val is_typing: Int = 0,
    @field:SerializedName("last_seen") val last_seen: String? = null,
    @field:SerializedName("last_active_formatted") val last_active_formatted: String? = null
) {
    /**
     * Only the value 1 means true; 0, any other number or an absent key all read false.
     */
    val isOnline: Boolean get() = is_online == 1
    val isTyping: Boolean get() = is_typing == 1
}
