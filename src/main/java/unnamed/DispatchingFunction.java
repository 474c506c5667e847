/*
 * Adapts one Function2 callback shape to nine jobs, chosen by the variant byte fixed at
 * construction. The target and both arguments are cast to the types that variant expects, so a
 * wrong pairing fails with ClassCastException when invoked. Several variants start CallActivity or
 * launch coroutines in a lifecycle scope, and some write to the target's state. Variants 5 and 6
 * are pure text searches that return the match index and length as a Pair, or null.
 */
package unnamed;

import android.content.Intent;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.api.SocialNotification;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import com.melroza.gc365.ui.activities.NotificationsActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import com.melroza.gc365.util.AiCallHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import androidx.lifecycle.LifecycleOwner;
import com.melroza.gc365.util.CallLanguageOption;

/**
 * Two-argument callback that dispatches on a variant tag to one of several handlers.
 */
public final class DispatchingFunction implements Function2 {

    /**
     * Selects the branch of invoke; any value outside 0 to 7 falls through to the profile AI-call
     * handler.
     */
    public final byte variant;

    /**
     * Receiver for the chosen branch: a callback, fragment, activity, char array or delimiter list
     * depending on variant; variant 3 accepts null here.
     */
    public final Object target;

    public DispatchingFunction(Object obj, byte variant) {
        super();
        this.variant = variant;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (variant) {
            case 0: {
                // Passes the chosen language to the WebRtcCallback and returns Unit.
                WebRtcCallback func = (WebRtcCallback) target;
                CallLanguageOption language = (CallLanguageOption) obj;
                String gender = (String) obj1;
                func.invoke(language);
                return Unit.INSTANCE;
            }
            case 1: {
                CallsFragment fragment = (CallsFragment) target;
                CallLogEntry entry = (CallLogEntry) obj;
                boolean video = (boolean) obj1;
                // A call counts as an AI call if the username equals ai, globalai or assistant
                // ignoring case, or if the display name contains GlobalAI ignoring case; for
                // example username GlobalAI matches the second test.
                boolean isAi = StringsKt.equals(entry.getTargetUsername(), "ai", true) ||
                        StringsKt.equals(entry.getTargetUsername(), "globalai", true) ||
                        StringsKt.equals(entry.getTargetUsername(), "assistant", true);

                String str = entry.getDisplayName();
                boolean nameContainsAi = str != null && StringsKt.contains(str, "GlobalAI", true);
                boolean isAiCall = isAi || nameContainsAi;

                // AI voice calls go through the setup dialog first, with a ProgressListener
                // carrying the entry on; AI video calls fall through and start CallActivity
                // directly.
                if (isAiCall && !video) {
                    AiCallHelper.showCallSetupDialog(fragment.requireContext(), null, new ProgressListener(fragment, entry, (byte) 1));
                    return Unit.INSTANCE;
                }

                Intent intent = new Intent(fragment.requireContext(), CallActivity.class);
                // AI calls are normalized to target globalai with a fixed display name; for other
                // calls the display name falls back to the username when it is null.
                intent.putExtra("extra_target_user", isAiCall ? "globalai" : entry.getTargetUsername());
                String display = isAiCall ? "GlobalAI Assistant" : entry.getDisplayName();
                intent.putExtra("extra_display_name", display != null ? display : entry.getTargetUsername());
                intent.putExtra("extra_profile_pic", entry.getProfilePic());
                intent.putExtra("extra_is_video", video);
                intent.putExtra("extra_is_outgoing", true);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                DonateCoffeeActivity donate = (DonateCoffeeActivity) target;
                boolean flag = (boolean) obj;
                String message = (String) obj1;
                // flag true is the success path: the message defaults to a thank-you text, and the
                // VIP flag and supporter UI are updated whether or not a notice could be shown.
                if (flag) {
                    String msg = message != null
                            ? message
                            : "☕ Thank you for your generous donation!";
                    // The in-activity notice is posted only while the activity is alive; otherwise
                    // a short Toast on the application context is tried, with any exception
                    // swallowed so the VIP update below still runs.
                    if (!donate.isFinishing() && !donate.isDestroyed()) {
                        donate.runOnUiThread(new NoticeTask(donate, msg, ToastType.SUCCESS, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(donate.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }

                    donate.isVip = true;
                    donate.updateSupporterUi();
                    return Unit.INSTANCE;
                }

                // On the non-success path a null or blank message shows nothing; otherwise it is
                // shown as INFO by the same alive-or-Toast rule.
                if (message != null && !StringsKt.isBlank(message)) {
                    if (!donate.isFinishing() && !donate.isDestroyed()) {
                        donate.runOnUiThread(new NoticeTask(donate, message, ToastType.INFO, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(donate.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }

                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Function2 fn = (Function2) target;
                String username = (String) obj;
                boolean isFollow = (boolean) obj1;
                // The target callback is optional; with null the follow change is dropped without
                // error.
                if (fn != null) {
                    fn.invoke(username, isFollow);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                NotificationsActivity notifyActivity = (NotificationsActivity) target;
                SocialNotification notification = (SocialNotification) obj;
                int position = (int) obj1;
                ChatRepository repository = notifyActivity.repository;
                // repository and adapter behave like late-initialized properties: reading them
                // before assignment throws UninitializedPropertyAccessException.
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                String authToken = repository.getAuthToken();
                // A missing token becomes the empty string and is still passed to the task.
                if (authToken == null) {
                    authToken = "";
                }

                String userId = notification.getSender_username();
                // Notifications with a blank sender are ignored. Otherwise the adapter is switched
                // to the opposite follow state before the task is launched, so the row changes at
                // once; FollowUserTask gets that desired state with the same user and token.
                if (!StringsKt.isBlank(userId)) {
                    boolean desiredFollow = !notification.is_following_sender();
                    InstagramNotificationAdapter adapter = notifyActivity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    adapter.setFollowingState(userId, desiredFollow);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notifyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowUserTask(desiredFollow, notifyActivity, userId, authToken, null));
                }

                return Unit.INSTANCE;
            }
            case 5: {
                char[] delimiters = (char[]) target;
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = (int) obj1;
                // Each delimiter is a single char, so the match length is always 1; for example
                // text a;b with delimiter ; from index 0 gives (1, 1). Case is compared exactly.
                int idx = StringsKt.indexOfAny(charSequence, delimiters, startIndex, false);
                return idx >= 0 ? new Pair(idx, 1) : null;
            }
            case 6: {
                List delimiterList = (List) target;
                CharSequence text = (CharSequence) obj;
                int startIndex = (int) obj1;
                Collection delimiters = (Collection) delimiterList;
                Pair match;
                search: {
                    // A one-element collection takes the plain indexOf path; its element is pulled
                    // out with size checks first.
                    if (delimiters.size() == 1) {
                        // A single delimiter is looked up directly.
                        Iterable iterable = (Iterable) delimiters;
                        Object single;
                        if (iterable instanceof List) {
                            List list = (List) iterable;
                            int size = list.size();
                            if (size == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (size != 1) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            single = list.get(0);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String delimiter = (String) single;
                        int index = StringsKt.indexOf(text, delimiter, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // Several delimiters: scan every position for the first one that matches there.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        // Positions run from startIndex up to text.length() inclusive, so an empty
                        // delimiter can match at the end; a start beyond the length gives an empty
                        // range and null.
                        IntProgression range = new IntRange(startIndex, text.length());
                        int step = range.getStep();
                        int last = range.getLast();
                        if (text instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    Object found;
                                    String candidate;
                                    // At each position delimiters are tried in collection order
                                    // and the first that matches wins, not the longest: for text
                                    // a,;b with delimiters , and ,; from 0, position 1 matches ,
                                    // first and the result is (1, 1).
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (String) found;
                                    } while (!candidate.regionMatches(0, (String) text, startIndex, candidate.length()));
                                    String matched = (String) found;
                                    if (matched != null) {
                                        match = new Pair(startIndex, matched);
                                        break search;
                                    }
                                    // Stops after trying the last position.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object found;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    candidate = (String) found;
                                } while (!StringsKt.regionMatches(candidate, 0, text, startIndex, candidate.length(), false));
                                String matched = (String) found;
                                if (matched != null) {
                                    match = new Pair(startIndex, matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched delimiter is turned into its length, so both delimiter cases return
                // (index, length).
                if (match != null) {
                    return new Pair(match.getFirst(), ((String) match.getSecond()).length());
                }
                return null;
            }
            case 7: {
                AudienceSheetFragment audience = (AudienceSheetFragment) target;
                FollowUserItem item = (FollowUserItem) obj;
                TextView view = (TextView) obj1;
                ChatRepository repository = audience.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken2 = repository.getAuthToken();
                String token = authToken2 != null ? authToken2 : "";
                // Without a non-blank token the tap does nothing, not even the animation.
                if (StringsKt.isBlank(token)) {
                    return Unit.INSTANCE;
                }

                // On tab 0 the current state comes from is_following_back; on any other tab the
                // user is treated as already followed. Both the tab flag and this state go to
                // FollowButtonUpdater.
                boolean firstTab = audience.selectedTab == 0;
                boolean following;
                if (firstTab) {
                    following = item.is_following_back();
                } else {
                    following = true;
                }

                boolean curFollowing = following;
                AudienceSheetFragment finalAudience = audience;
                FollowButtonUpdater onTapEnd = new FollowButtonUpdater(firstTab, item, curFollowing, view, audience);
                view.performHapticFeedback(6);
                view.setLayerType(2, null);
                // A 90 ms squash animation plays first and its end action hands the updater and
                // view to TaggedRunnable; the coroutine below is launched right away, not after
                // the animation ends.
                view.animate().scaleX(0.86F).scaleY(1.12F).setDuration(90L).setInterpolator(new DecelerateInterpolator(2.0F)).withEndAction(new TaggedRunnable(onTapEnd, view, (byte) 14)).start();
                LifecycleOwner viewLifecycleOwner = audience.getViewLifecycleOwner();
                // The task is tied to the view's lifecycle, not the fragment's own lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(finalAudience, token, item, (byte) 20));
                return Unit.INSTANCE;
            }
            default: {
                // Any other variant starts an outgoing voice call to the profile's username with a
                // fixed assistant name and picture, plus the chosen language code, language name
                // and gender as extras.
                UserProfileActivity activity = (UserProfileActivity) target;
                CallLanguageOption language = (CallLanguageOption) obj;
                String gender = (String) obj1;
                Intent intent = new Intent(activity, CallActivity.class);
                intent.putExtra("extra_target_user", activity.username);
                intent.putExtra("extra_display_name", "Global AI Assistant");
                intent.putExtra("extra_profile_pic", "https://api.dicebear.com/7.x/bottts/png?seed=GlobalAI");
                intent.putExtra("extra_is_video", false);
                intent.putExtra("extra_is_outgoing", true);
                intent.putExtra("extra_ai_call_language_code", language.getCode());
                intent.putExtra("extra_ai_call_language_name", language.getName());
                intent.putExtra("extra_ai_call_gender", gender);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
