/*
 * Carries the server's reply after one chunk of an upload is sent, reporting progress as
 * received_chunks out of total_chunks.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave 0, false or null.
 */
data class ChunkedUploadChunkResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("upload_id")
    val upload_id: String? = null,
    @SerializedName("chunk_index")
    val chunk_index: Int = 0,
    @SerializedName("received_chunks")
    val received_chunks: Int = 0,
    @SerializedName("total_chunks")
    val total_chunks: Int = 0,
    @SerializedName("is_complete")
    val is_complete: Boolean = false,
    @SerializedName("message")
    val message: String? = null
)
