/*
 * Carries the server's report on an upload session, listing which chunk indexes have arrived and
 * which are still missing, so a client can resend only the gaps.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * completed_chunks and missing_chunks are null, not empty lists, when the JSON omits them, so
 * callers need a null check.
 */
data class ChunkedUploadStatusResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("upload_id")
    val upload_id: String? = null,
    @SerializedName("file_name")
    val file_name: String? = null,
    @SerializedName("session_status")
    val session_status: String? = null,
    @SerializedName("total_chunks")
    val total_chunks: Int = 0,
    @SerializedName("received_count")
    val received_count: Int = 0,
    @SerializedName("completed_chunks")
    val completed_chunks: List<Int>? = null,
    @SerializedName("missing_chunks")
    val missing_chunks: List<Int>? = null,
    @SerializedName("message")
    val message: String? = null
)
