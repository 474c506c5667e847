package com.melroza.gc365.api

import unnamed.ic2

/**
 * Reply to one uploaded chunk. Absent counts default to zero and isComplete to false, so a partial
 * body never reads as finished.
 */
data class ChunkedUploadChunkResponse(
    @ic2("status")
    val status: String? = null,
    @ic2("upload_id")
    val upload_id: String? = null,
    @ic2("chunk_index")
    val chunk_index: Int = 0,
    @ic2("received_chunks")
    val received_chunks: Int = 0,
    @ic2("total_chunks")
    val total_chunks: Int = 0,
    @ic2("is_complete")
    val is_complete: Boolean = false,
    @ic2("message")
    val message: String? = null
)
