package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/** Group/squad read receipts for one message. */
data class MessageReadReceiptsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message_id") val messageId: Long = 0,
    /** Read from `is_group`, or from `is_squad` as an alternate key. */
    @SerializedName(value = "is_group", alternate = ["is_squad"]) val isGroup: Boolean = false,
    @SerializedName("read_by") val readBy: List<GroupReadMember>? = null,
    @SerializedName("read_by_count") val readByCount: Int = 0,
    @SerializedName("delivered_to") val deliveredTo: List<GroupReadMember>? = null,
    @SerializedName("delivered_to_count") val deliveredToCount: Int = 0,
    @SerializedName("is_read_by_all") val isReadByAll: Boolean = false
)
