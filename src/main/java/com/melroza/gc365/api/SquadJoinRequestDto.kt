package com.melroza.gc365.api

/**
 * SquadCallFetcher's name for a join request; it is the same object the join-request list shows.
 */
typealias SquadJoinRequestDto = GroupJoinRequest
