/*
 * A reply carrying a status, an optional message and a nullable list of CommunityPostMetric
 * entries.
 */
package com.melroza.gc365.api

data class CommunitySyncMetricsResponse(
    val status: String = "",
    val metrics: List<CommunityPostMetric>? = null,
    val message: String? = null
)
