package com.melroza.gc365.api

import unnamed.ic2

/**
 * Progress of a chunked upload. completed_chunks and missing_chunks may be null rather than empty,
 * so callers must null-check before resuming from missing indices.
 */
data class ChunkedUploadStatusResponse(
    @ic2("status")
    val status: String? = null,
    @ic2("upload_id")
    val upload_id: String? = null,
    @ic2("file_name")
    val file_name: String? = null,
    @ic2("session_status")
    val session_status: String? = null,
    @ic2("total_chunks")
    val total_chunks: Int = 0,
    @ic2("received_count")
    val received_count: Int = 0,
    @ic2("completed_chunks")
    val completed_chunks: List<Int>? = null,
    @ic2("missing_chunks")
    val missing_chunks: List<Int>? = null,
    @ic2("message")
    val message: String? = null
)
