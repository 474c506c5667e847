package com.melroza.gc365.api

import unnamed.ic2

/**
 * Upload setup reply. chunkSize defaults to 2097152 bytes, which is 2 MiB (2 × 1024 × 1024), when
 * the server omits it.
 */
data class ChunkedUploadInitResponse(
    @ic2("status")
    val status: String? = null,
    @ic2("upload_id")
    val upload_id: String? = null,
    @ic2("chunk_size")
    val chunk_size: Int = 2097152,
    @ic2("total_chunks")
    val total_chunks: Int = 0,
    @ic2("message")
    val message: String? = null
)
