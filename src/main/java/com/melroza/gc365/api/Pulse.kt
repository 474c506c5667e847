package com.melroza.gc365.api

/**
 * ApiRequest.fetchPulses' name for a pulse; it is the PulseItem that UserPulsesResponse lists.
 */
typealias Pulse = PulseItem
