/*
 * Carries the reply that opens a chunked upload, giving the upload_id and the chunk sizing that
 * later chunk requests follow.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * chunk_size falls back to 2097152 when the JSON omits it.
 */
data class ChunkedUploadInitResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("upload_id")
    val upload_id: String? = null,
    @SerializedName("chunk_size")
    val chunk_size: Int = 2097152,
    @SerializedName("total_chunks")
    val total_chunks: Int = 0,
    @SerializedName("message")
    val message: String? = null
)
