package com.melroza.gc365.api.model

import com.melroza.gc365.api.PulseHighlightItem

/**
 * ApiRequest.fetchHighlights' name for a profile highlight; it is the PulseHighlightItem that
 * PulseHighlightsResponse lists.
 */
typealias GroupHighlight = PulseHighlightItem
