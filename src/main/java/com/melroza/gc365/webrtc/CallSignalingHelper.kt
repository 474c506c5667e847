/*
 * Builds and reads call-signalling messages that travel as ordinary chat text. Each create method
 * wraps a compact JSON object between SIGNAL_PREFIX and SIGNAL_SUFFIX, and offers and answers
 * Base64-encode their SDP. isCallSignal recognises such text, wrapped or as bare JSON with a known
 * type, and parsePayload turns it back into a CallSignalPayload, decoding the SDP and accepting
 * several spellings of the video flag. filterChatMessages uses both to hide signalling traffic
 * from a chat list, keeping one visible entry per call, and formatCallSummary turns that entry
 * into a short label. The object keeps no state between calls.
 */
package com.melroza.gc365.webrtc

import android.util.Base64
import android.util.Log
import com.melroza.gc365.api.ChatMessage
import org.json.JSONObject

object CallSignalingHelper {

    private const val TAG = "CallSignalingHelper"
    /**
     * isCallSignal and parsePayload match this literal text directly rather than through the
     * constant, so changing it means changing those checks too.
     */
    const val SIGNAL_PREFIX = "📞 [CALL_SIGNAL:"
    /**
     * parsePayload looks for the last "]" in the text, so brackets inside the JSON do not cut the
     * payload short.
     */
    const val SIGNAL_SUFFIX = "]"

    // ============================================================
    //  OFFER
    // ============================================================



    fun createOfferPayload(
        callId: String,
        caller: String,
        displayName: String?,
        profilePic: String?,
        isVideo: Boolean,
        sdp: String
    ): String {
        // The media flag is written under four keys so that a reader checking any one of them gets
        // the same answer. detectIsVideo tries isVideo first.
        val json = JSONObject().apply {
            put("type", "offer")
            put("call_id", callId)
            put("caller", caller)
            // The caller id stands in for a missing display name. The empty profilePic string is
            // read back as null by parsePayload's blank check.
            put("displayName", displayName ?: caller)

            put("profilePic", profilePic ?: "")
            put("isVideo", isVideo)

            put("is_video", isVideo)
            put("call_media", if (isVideo) "video" else "audio")
            put("call_type", if (isVideo) "video" else "audio")

            // Base64 encoded SDP
            put("sdp", Base64.encodeToString(sdp.toByteArray(), Base64.NO_WRAP))

            // Epoch milliseconds. parsePayload reads this back with optLong and gives 0 when it is
            // absent.
            put("timestamp", System.currentTimeMillis())
        }

        // JSONObject.toString gives compact JSON with no spaces after colons, which is the form
        // isCallSignal's "type" checks expect.
        return "$SIGNAL_PREFIX$json$SIGNAL_SUFFIX"
    }

    // ============================================================
//  FILTER CHAT LIST
// ============================================================

    fun filterChatMessages(messages: List<ChatMessage>): List<ChatMessage> {
        // The first pass collects the ids of ended or rejected calls from anywhere in the list, so
        // an offer that comes before its end message is still hidden.
        val endedCallIds = mutableSetOf<String>()

        // STEP 1: Identify all ended/rejected call IDs
        messages.forEach { chat ->
            val text = chat.message ?: ""
            if (isCallSignal(text)) {
                // Signals that fail to parse return null and add nothing to endedCallIds.
                val payload = parsePayload(text)
                if (payload != null && (payload.type == "end" || payload.type == "reject")) {
                    endedCallIds.add(payload.callId)
                }
            }
        }

        val filteredList = mutableListOf<ChatMessage>()
        // The first message for a callId in list order wins, and later messages with that id are
        // dropped.
        val seenCallIds = mutableSetOf<String>()

        for (chat in messages) {
            val raw = chat.message ?: ""
            // Trimming lets leading whitespace pass the startsWith checks below.
            val messageText = raw.trim()

            // 1. Filter AI Call Summaries
            if (messageText.contains("AI Call Summary", ignoreCase = true)) continue

            // 2. Skip raw JSON signaling fragments
            if (messageText.startsWith("{")) {
                // These fragments are dropped even when isCallSignal would not recognise them, for
                // example any bare JSON that has an "sdp" key.
                if (messageText.contains("\"mode_switch") ||
                    messageText.contains("\"candidate") ||
                    messageText.contains("\"ice\"") ||
                    messageText.contains("\"sdp\"")) {
                    continue
                }
            }

            // Example: for [offer A, end A, "hi"], offer A is skipped because A has ended, end A
            // is kept as the first seen for A, and "hi" is kept.
            if (isCallSignal(messageText)) {
                val payload = parsePayload(messageText)
                if (payload != null) {
                    // 3. Filter out payloads that shouldn't be visible
                    val filteredTypes = listOf(
                        "answer", "candidate", "ice", "answered_elsewhere",
                        "mode_switch_request", "mode_switch_response", "mode_switch"
                    )

                    val matchedType = payload.type
                    // Answers, candidates and mode-switch traffic are hidden. offer, end, reject
                    // and any other type go on to the checks below.
                    if (matchedType != "offer" && matchedType in filteredTypes) continue

                    // 4. If this is an 'offer' for a callId already in 'endedCallIds', skip it.
                    if (matchedType == "offer" && endedCallIds.contains(payload.callId)) {
                        // An ended call shows only as its end or reject message, never as its
                        // offer.
                        continue
                    }

                    // 5. Only show ONE message per callId
                    if (seenCallIds.contains(payload.callId)) continue

                    // A signal with no call_id parses with an empty callId, so all such signals
                    // share one key and only the first is shown.
                    seenCallIds.add(payload.callId)
                    filteredList.add(chat)
                }

                // A call signal is either added above or skipped; it never falls through
                // to the 'add(chat)' at the end of the loop
                continue
            }

            // Normal chat message
            filteredList.add(chat)
        }

        // Kept messages stay in their original order.
        return filteredList
    }
    // ============================================================
    //  ANSWER
    // ============================================================
    fun createAnswerPayload(
        callId: String,
        caller: String,
        sdp: String
    ): String {
        // No media keys are written, so parsePayload reports isVideo false for an answer.
        val json = JSONObject().apply {
            put("type", "answer")
            put("call_id", callId)
            put("caller", caller)

            // NO_WRAP keeps the encoded SDP on one line, and parsePayload decodes it with the same
            // flag.
            put("sdp", Base64.encodeToString(sdp.toByteArray(), Base64.NO_WRAP))

            put("timestamp", System.currentTimeMillis())
        }

        return "$SIGNAL_PREFIX$json$SIGNAL_SUFFIX"
    }

    // ============================================================
    //  DECLINE / REJECT
    // ============================================================
    fun createDeclinePayload(
        callId: String,
        caller: String,
        isVideo: Boolean = false
    ): String {

        val json = JSONObject().apply {
            // filterChatMessages treats "reject" like "end", which hides the call's offer.
            put("type", "reject")
            put("call_id", callId)
            put("caller", caller)

            put("isVideo", isVideo)

            put("timestamp", System.currentTimeMillis())
        }

        return "$SIGNAL_PREFIX$json$SIGNAL_SUFFIX"
    }

    // ============================================================
    //  END CALL
    // ============================================================
    fun createEndPayload(
        callId: String,
        caller: String,
        durationSeconds: Int = 0,
        status: String = "completed",
        isVideo: Boolean = false
    ): String {

        val json = JSONObject().apply {
            put("type", "end")
            put("call_id", callId)
            put("caller", caller)

            // Read back into durationSeconds. formatCallSummary treats 0 as a call that never
            // connected.
            put("duration", durationSeconds)
            put("status", status)

            put("isVideo", isVideo)

            put("timestamp", System.currentTimeMillis())
        }

        return "$SIGNAL_PREFIX$json$SIGNAL_SUFFIX"
    }

    // ============================================================
    //  ICE
    // ============================================================
    fun createIcePayload(
        callId: String,
        caller: String,
        candidateSdp: String,
        candidateSdpMid: String?,
        candidateSdpMLineIndex: Int,
        displayName: String? = null,
        profilePic: String? = null,
        isVideo: Boolean = false
    ): String {
        val json = JSONObject().apply {
            // filterChatMessages always hides "candidate" signals.
            put("type", "candidate")
            put("call_id", callId)
            put("caller", caller)

            put("candidate_sdp", candidateSdp)
            // A null mid is written as "", and parsePayload's blank check turns it back into null.
            put("candidate_sdp_mid", candidateSdpMid ?: "")
            put("candidate_sdp_mline_index", candidateSdpMLineIndex)

            // Optional extra fields
            if (!displayName.isNullOrBlank()) put("displayName", displayName)
            // Blank values are left out entirely, and parsePayload then yields null for them.
            if (!profilePic.isNullOrBlank()) put("profilePic", profilePic)

            put("isVideo", isVideo)

            // Also add snake_case and media-type fields
            put("is_video", isVideo)
            put("call_media", if (isVideo) "video" else "audio")
            put("call_type", if (isVideo) "video" else "audio")

            put("timestamp", System.currentTimeMillis())
        }

        return "$SIGNAL_PREFIX$json$SIGNAL_SUFFIX"
    }
    // ============================================================
    //  DETECTION
    // ============================================================
    fun isCallSignal(message: String?): Boolean {
        // Null, empty and whitespace-only text is never a signal.
        if (message.isNullOrBlank()) return false
        val trimmed = message.trim()

        // A message counts as a signal if it contains the full prefix, starts with the shorter "📞
        // [CALL_" form, or is bare JSON with a listed type. The type check needs no space after
        // the colon, so "{\"type\": \"offer\"}" is not recognised. "mode_switch_" covers both the
        // request and the response.
        return trimmed.contains("📞 [CALL_SIGNAL:") ||
                trimmed.startsWith("📞 [CALL_") ||
                (trimmed.startsWith("{") && (
                        trimmed.contains("\"type\":\"mode_switch_") ||
                                trimmed.contains("\"type\":\"offer\"") ||
                                trimmed.contains("\"type\":\"answer\"") ||
                                trimmed.contains("\"type\":\"candidate\"") ||
                                trimmed.contains("\"type\":\"end\"") ||
                                trimmed.contains("\"type\":\"reject\"") ||
                                trimmed.contains("\"type\":\"mode_switch\"")
                        ))
    }

    // ============================================================
    //  PARSE PAYLOAD
    // ============================================================
    fun parsePayload(message: String?): CallSignalPayload? {
        // Returns null for blank text, text with no recognisable JSON, or JSON that fails to
        // parse.
        if (message.isNullOrBlank()) return null

        try {
            val trimmed = message.trim()

            // Extract JSON
            val json = when {
                trimmed.contains("📞 [CALL_SIGNAL:") -> {
                    // The JSON starts right after the prefix and ends at the last "]" in the whole
                    // string.
                    val start = trimmed.indexOf("📞 [CALL_SIGNAL:") + "📞 [CALL_SIGNAL:".length
                    val end = trimmed.lastIndexOf("]")
                    // If there is no "]" after the prefix, the substring would be empty or
                    // invalid, so the method gives up.
                    if (end <= start) return null
                    trimmed.substring(start, end)
                }

                // Bare JSON must both start with "{" and end with "}". Text that starts with "📞
                // [CALL_" without the full prefix falls to null here, even though isCallSignal
                // accepts it.
                trimmed.startsWith("{") && trimmed.endsWith("}") -> trimmed
                else -> return null
            }

            // JSONObject throws on malformed text. The outer catch turns that into null.
            val obj = JSONObject(json)

            // -----------------------------
            // Decode sdp if Base64
            // -----------------------------
            val rawSdp =
                if (obj.has("sdp") && !obj.isNull("sdp")) obj.getString("sdp") else null

            // If Base64 decoding throws, the raw value is kept, so an SDP sent without encoding
            // still comes through.
            val decodedSdp = if (!rawSdp.isNullOrBlank()) {
                try {
                    String(Base64.decode(rawSdp, Base64.NO_WRAP), Charsets.UTF_8)
                } catch (_: Exception) {
                    rawSdp
                }
            } else null

            // -----------------------------
            // Handle ICE candidate fields
            // -----------------------------
            val candidateSdp =
                if (obj.has("candidate_sdp") && !obj.isNull("candidate_sdp"))
                    // A literal "null" string is treated the same as a missing value.
                    obj.getString("candidate_sdp").takeIf { it.isNotBlank() && it != "null" }
                else null

            val candidateSdpMid =
                if (obj.has("candidate_sdp_mid") && !obj.isNull("candidate_sdp_mid"))
                    obj.getString("candidate_sdp_mid").takeIf { it.isNotBlank() && it != "null" }
                else null

            // -----------------------------
            // Detect isVideo from all formats
            // -----------------------------
            fun detectIsVideo(obj: JSONObject): Boolean {
                // The first key present decides, even when its value is false. For example,
                // {"isVideo":false,"call_media":"video"} gives false. optString renders a numeric
                // 1 as "1", so 1 and "1" both count as true.
                return if (obj.has("isVideo")) {
                    // camelCase always wins
                    obj.optBoolean("isVideo", false) ||
                            obj.optString("isVideo") == "1" ||
                            obj.optString("isVideo").equals("true", true)
                } else if (obj.has("is_video")) {
                    // snake_case
                    obj.optBoolean("is_video", false) ||
                            obj.optString("is_video") == "1" ||
                            obj.optString("is_video").equals("true", true)
                } else if (obj.has("call_media")) {
                    // Only "video", in any letter case, counts. Any other media value means audio.
                    obj.optString("call_media").equals("video", true)
                } else if (obj.has("callMedia")) {
                    obj.optString("callMedia").equals("video", true)
                } else if (obj.has("call_type")) {
                    obj.optString("call_type").equals("video", true)
                } else if (obj.has("callType")) {
                    obj.optString("callType").equals("video", true)
                } else {
                    false
                }
            }

            // -----------------------------
            // Build the final payload
            // -----------------------------
            return CallSignalPayload(
                type = obj.optString("type", ""),
                callId = obj.optString("call_id", ""),
                caller = obj.optString("caller", ""),
                displayName = if (obj.has("displayName") && !obj.isNull("displayName"))
                    obj.getString("displayName").takeIf { it.isNotBlank() && it != "null" }
                else null,
                profilePic = if (obj.has("profilePic") && !obj.isNull("profilePic"))
                    obj.getString("profilePic").takeIf { it.isNotBlank() && it != "null" }
                else null,

                isVideo = detectIsVideo(obj),

                sdp = decodedSdp,
                candidateSdp = candidateSdp,
                candidateSdpMid = candidateSdpMid,
                candidateSdpMLineIndex = obj.optInt("candidate_sdp_mline_index", 0),

                durationSeconds = obj.optInt("duration", 0),
                status = obj.optString("status", "completed"),
                timestamp = obj.optLong("timestamp", 0L)
            )

        } catch (e: Exception) {
            // Any failure is logged and reported as null, which callers treat the same as "not a
            // parseable signal".
            Log.e(TAG, "Failed to parse call signal: ${e.message}")
            return null
        }
    }

    // ============================================================
    //  SUMMARY FORMATTER
    // ============================================================
    fun formatCallSummary(message: String?, isSender: Boolean): String {
        val payload = parsePayload(message)
        // Text that is not a signal is returned unchanged, and null becomes "".
        if (payload == null) return message ?: ""

        val videoEmoji = if (payload.isVideo) "📹" else "📞"
        val callType = if (payload.isVideo) "Video call" else "Voice call"

        return when (payload.type) {
            "end" -> {
                val duration = payload.durationSeconds
                // Example: 125 seconds gives minutes 2 and seconds 5, so "2m 5s". 45 seconds gives
                // "45s".
                if (duration > 0) {
                    val minutes = duration / 60
                    val seconds = duration % 60
                    val durationStr = if (minutes > 0) "${minutes}m ${seconds}s" else "${seconds}s"
                    "$videoEmoji $callType • $durationStr"
                } else {
                    // A call that never connected shows as outgoing to the sender and missed to
                    // the receiver.
                    if (isSender) "$videoEmoji Outgoing $callType" else "$videoEmoji Missed $callType"
                }
            }
            "reject" -> if (isSender) "$videoEmoji Declined $callType" else "$videoEmoji Missed $callType"
            "offer" -> if (isSender) "$videoEmoji Outgoing $callType" else "$videoEmoji Incoming $callType"
            else -> "$videoEmoji $callType"
        }
    }
}
