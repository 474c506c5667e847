/*
 * Builds JSON signaling messages, each with a "type", a "call_id" holding the sender id,
 * kind-specific fields and a millisecond timestamp. parseSignal turns such JSON back into a
 * GroupCallSignal. SDP text is Base64-encoded from UTF-8 without line wrapping when building, and
 * decoded when parsing. A JSONException from put is rethrown unchecked through sneakyThrow, so the
 * builders declare no checked exceptions.
 */
package com.melroza.gc365.webrtc;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Builds and parses JSON signaling messages for WebRTC offers, answers,
 * ICE candidates and media state.
 */
public final class GroupCallSignalingHelper {

    public static final GroupCallSignalingHelper INSTANCE = new GroupCallSignalingHelper();

    private GroupCallSignalingHelper() {
    }

    public final JSONObject createOfferSignal(String senderId, String sdp) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "offer");
            // The sender id goes under "call_id", and parseSignal reads it back as the sender.
            json.put("call_id", senderId);
            
            // SDP is sent Base64-encoded
            byte[] sdpBytes = sdp.getBytes(StandardCharsets.UTF_8);
            // NO_WRAP keeps the encoding on one line; parseSignal decodes with the same flag.
            String encodedSdp = Base64.encodeToString(sdpBytes, Base64.NO_WRAP);
            json.put("sdp", encodedSdp);
            // Wall-clock milliseconds; parseSignal does not read this field.
            json.put("timestamp", System.currentTimeMillis());
            return json;
        } catch (JSONException e) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
            // original JSONException.
            throw sneakyThrow(e);
        }
    }

    public final JSONObject createAnswerSignal(String senderId, String sdp) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "answer");
            json.put("call_id", senderId);
            
            byte[] sdpBytes = sdp.getBytes(StandardCharsets.UTF_8);
            String encodedSdp = Base64.encodeToString(sdpBytes, Base64.NO_WRAP);
            json.put("sdp", encodedSdp);
            json.put("timestamp", System.currentTimeMillis());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final JSONObject createCandidateSignal(String senderId, String candidateSdp, String sdpMid, int sdpMLineIndex) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "candidate");
            json.put("call_id", senderId);
            
            json.put("candidate_sdp", candidateSdp);
            // A null mid is sent as "", which parseSignal turns back into null.
            json.put("candidate_sdp_mid", sdpMid != null ? sdpMid : "");
            json.put("candidate_sdp_mline_index", sdpMLineIndex);
            json.put("timestamp", System.currentTimeMillis());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final JSONObject createMediaStateSignal(String senderId, boolean isMuted, boolean isVideoOn) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "media_state");
            json.put("call_id", senderId);
            json.put("is_muted", isMuted);
            json.put("is_video_on", isVideoOn);
            json.put("timestamp", System.currentTimeMillis());
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when "type" is missing or blank; optString returns "" for a missing key.
     */
    public static GroupCallSignal parseSignal(JSONObject json) {
        String type = json.optString("type");
        if (StringsKt.isBlank(type)) return null;

        // A missing call_id yields "".
        String senderId = json.optString("call_id");
        String encodedSdp = json.optString("sdp", "");
        String sdp = null;
        // An empty or missing sdp leaves the value null.
        if (!encodedSdp.isEmpty()) {
            try {
                // Base64.decode throws IllegalArgumentException on bad input, which leads to the
                // raw-value fallback.
                sdp = new String(Base64.decode(encodedSdp, Base64.NO_WRAP), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // Keep the raw value if it isn't valid Base64
                sdp = encodedSdp;
            }
        }

        String candidateSdp = json.optString("candidate_sdp", "");
        String candidateSdpMid = json.optString("candidate_sdp_mid", "");
        // Missing fields get defaults: index 0, muted false and video on true, so an offer parses
        // with these values.
        int candidateSdpMLineIndex = json.optInt("candidate_sdp_mline_index", 0);

        boolean isMuted = json.optBoolean("is_muted", false);
        boolean isVideoOn = json.optBoolean("is_video_on", true);

        return new GroupCallSignal(
            type,
            senderId,
            sdp,
            candidateSdp.isEmpty() ? null : candidateSdp,
            candidateSdpMid.isEmpty() ? null : candidateSdpMid,
            candidateSdpMLineIndex,
            isMuted,
            isVideoOn
        );
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the checked exception passes
        // through undeclared; this method never returns normally.
        throw (T) thrown;
    }
}
