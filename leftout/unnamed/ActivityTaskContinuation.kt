// Left out of the build from src/main/java/unnamed/ActivityTaskContinuation.kt: member functions no code calls, which use LocationInfoCache / ArrayUtils.showChatToast that exist nowhere (FA)
    suspend fun loadChatHeader(activity: ChatActivity) {
        // A failed profile fetch returns from the whole function at once, leaving the header as it
        // was.
        val response = fetchUserProfile(activity.repository, activity.chatType).getOrElse { return }
        // The profile request may finish after the screen has closed, so stop before touching any
        // views.
        if (activity.isFinishing || activity.isDestroyed) return

        val profile = response.profile
        // Chat types are compared ignoring case, so "AI" and "GlobalAI" both count as AI chats.
        val isAi = activity.chatType.equals("ai", ignoreCase = true) ||
            activity.chatType.equals("globalai", ignoreCase = true)
        val isGlobal = activity.chatType.equals("global", ignoreCase = true)

        val fullName = profile?.fullName ?: response.fullName
        // A name made only of spaces trims to blank and is ignored, so displayName keeps its
        // previous value.
        val name = fullName?.trim() ?: ""
        if (!name.isBlank()) {
            activity.displayName = name
        }

        // The initial is set only while the letter placeholder is showing and the chat is not an
        // AI chat. It uses the first letter or digit of the display name, then of the chat type,
        // and finally "U".
        if (activity.binding.tvChatHeaderAvatarInitial.visibility == View.VISIBLE && !isAi) {
            // For example, displayName "@anna" skips the @ and gives "A"; an empty displayName
            // with chatType "42x" gives "4".
            val firstChar = activity.displayName.firstOrNull { it.isLetterOrDigit() }
            val initial = if (firstChar == null) {
                val fallbackChar = activity.chatType.firstOrNull { it.isLetterOrDigit() }
                if (fallbackChar != null) fallbackChar.toString().uppercase(Locale.ROOT) else "U"
            } else {
                firstChar.toString().uppercase(Locale.ROOT)
            }
            activity.binding.tvChatHeaderAvatarInitial.text = initial
        }

        val profilePic = profile?.profilePic ?: response.profilePic
        // Reload only when the picture URL changes. avatarUrl is stored before resolving, so a URL
        // that resolves to nothing is not tried again on the next load.
        if (profilePic != null && !profilePic.isBlank() && profilePic != activity.avatarUrl) {
            activity.avatarUrl = profilePic
            // If the full URL comes back empty, the letter placeholder stays visible and the image
            // view is not changed.
            val fullMediaUrl = ApiClient.getFullMediaUrl(profilePic)
            if (fullMediaUrl != null && !fullMediaUrl.isBlank()) {
                activity.binding.tvChatHeaderAvatarInitial.visibility = View.GONE
                activity.binding.ivChatHeaderAvatar.visibility = View.VISIBLE
                // circleCrop draws the avatar as a circle in the header image view.
                Glide.with(activity).load(fullMediaUrl).circleCrop().into(activity.binding.ivChatHeaderAvatar)
            }
        }

        // The server's online flag may arrive as a boolean, 1, "1" or another truthy value, so
        // every one of these forms counts as online.
        val isOnline = (profile != null && profile.isOnline) || response.isOnline == true ||
            response.isOnline == 1 || response.isOnline == "1" || isTruthy(response.isOnline)

        var lastSeen = profile?.lastSeen?.takeIf { !it.isBlank() }
        val lastActive = response.lastActiveFormatted?.takeIf { !it.isBlank() } ?: profile?.lastActiveFormatted
        // Fall back to the formatted value when the raw timestamp can't be parsed
        if (lastSeen == null || lastSeen.isBlank() || DateFormatter.parseDate(lastSeen) == null) {
            // If lastActive is also missing, an unparsable lastSeen is kept as it is.
            if (lastActive != null) {
                lastSeen = lastActive
            }
        }
        // isPeerOnline is always overwritten, unlike peerLastSeen below.
        activity.isPeerOnline = isOnline
        // A missing value leaves the previously known peerLastSeen in place.
        if (lastSeen != null && !lastSeen.isBlank()) {
            activity.peerLastSeen = lastSeen
        }

        val statusText = response.statusText ?: profile?.statusText
        // A missing status text sets peerStatusText to null, clearing any earlier value.
        activity.peerStatusText = statusText?.trim()
        val statusEmoji = response.statusEmoji ?: profile?.statusEmoji
        activity.peerStatusEmoji = statusEmoji?.trim()
        val statusColor = response.statusColor ?: profile?.statusColor
        statusColor?.trim()

        // isVipUser from the response wins; otherwise the profile's isVip is checked with
        // isTruthy.
        val isVip = if (response.isVipUser) {
            true
        } else {
            val vip = profile?.isVip
            vip != null && isTruthy(vip)
        }
        if (isVip) {
            val vipTheme = profile?.vipTheme ?: response.vipTheme ?: ""
            vipTheme.isBlank()
        }
        activity.isPeerVip = isVip
        // AI chats get a badge even when the peer is not VIP.
        val showBadge = isVip || isAi

        // The key is lowercased with Locale.ROOT, so "Diamond" and "DIAMOND" both pick the
        // diamond.
        val badgeKey = (response.vipBadgeEmoji ?: response.profile?.vipBadgeEmoji)?.lowercase(Locale.ROOT)
        // A missing or unknown badge key falls back to the crown. Only "none" gives no badge.
        var badge = when (badgeKey) {
            "diamond" -> " \ud83d\udc8e"
            "none" -> ""
            else -> " \ud83d\udc51"
        }
        // The badge is shown only for VIP or AI chats, and never in the global chat.
        if (!showBadge || isGlobal) {
            badge = ""
        }

        // Unlike the badge key, the title is not lowercased, so it must match exactly; "Moderator"
        // adds nothing.
        val customTitle = response.vipCustomTitle ?: response.profile?.vipCustomTitle
        // Titles not listed here add no suffix.
        val titleSuffix = when (customTitle) {
            "moderator" -> " [MOD]"
            "legend" -> " [LEGEND]"
            "tester" -> " [TESTER]"
            "og_supporter" -> " [OG]"
            "pro" -> " [PRO]"
            "elite" -> " [ELITE]"
            "creator" -> " [CREATOR]"
            "vip_member" -> " [VIP]"
            else -> ""
        }

        // Use the display name unless it is blank or just repeats the chat type. In that case the
        // global and AI chats get fixed names, and all others fall back to the chat type.
        val headerName = if (!activity.displayName.isBlank() &&
            !activity.displayName.equals(activity.chatType, ignoreCase = true)
        ) {
            activity.displayName
        } else if (isGlobal) {
            "Global Lounge"
        } else if (isAi) {
            "GlobalAI Assistant"
        } else {
            // This branch runs only when displayName is blank or equals the chat type; for example
            // chatType "support" with a blank name shows "support".
            if (activity.displayName.isBlank()) activity.chatType else activity.displayName
        }
        // For example, "Sam" with badge key "diamond" and title "pro" shows Sam, a space and the
        // diamond emoji, then " [PRO]".
        activity.binding.tvChatHeaderName.text = headerName + badge + titleSuffix

        // The subtitle is built only after the peer fields above have been updated.
        val subtitle = activity.buildHeaderSubtitle()
        // The subtitle is set only when it changes.
        if (subtitle != activity.headerSubtitle) {
            activity.setHeaderSubtitle(subtitle)
        }

        // Location precedence is top-level location, then city, then the profile's location, then
        // the profile's city. Blank values are skipped.
        val location = response.location?.trim()?.takeIf { !it.isBlank() }
            ?: response.city?.trim()?.takeIf { !it.isBlank() }
            ?: response.profile?.location?.trim()?.takeIf { !it.isBlank() }
            ?: response.profile?.city?.trim()?.takeIf { !it.isBlank() }
        // The country code follows the same blank-skipping order, top level before profile.
        val countryCode = response.countryCode?.trim()?.takeIf { !it.isBlank() }
            ?: response.profile?.countryCode?.trim()?.takeIf { !it.isBlank() }

        // Without a location, update the status text without resolving a location.
        if (location == null || location.isBlank()) {
            // Returning here skips the IO lookup and leaves any earlier peerLocation unchanged.
            activity.updateHeaderStatus()
            return
        }
        // Resolving the location runs on the IO dispatcher, off the main thread.
        val locationInfo = withContext(Dispatchers.IO) {
            LocationInfoCache.resolve(location, activity.chatType, countryCode)
        }
        // A null lookup keeps the previous peerLocation rather than clearing it.
        if (locationInfo != null) {
            activity.peerLocation = locationInfo
        }
        // The status is updated in both branches, so the header refreshes even when no location
        // resolves.
        activity.updateHeaderStatus()
    }

    suspend fun joinChatRoom(context: Context, messages: ArrayList<ChatMessage>, activity: ChatActivity) {
        // The cache removal runs on IO before the toast is shown and the chat is fetched.
        withContext(Dispatchers.IO) { messages.forEach { LocalChatDatabase.getInstance(context).deleteMessage(it.id) } }
        // The toast is shown only after every listed message has been deleted from the local
        // database.
        ArrayUtils.showChatToast(context, activity.chatType, false)
                // The chat is then fetched again for the same chat type.
                activity.repository.fetchChatSuspend(activity.chatType)
    }
