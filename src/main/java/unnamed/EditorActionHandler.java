/*
 * Routes an editor action from a text field to one of three screens chosen by kind: 0 submits the
 * AuthActivity form, 1 sends the CallActivity in-call chat, and any other value runs the
 * ChatListFragment search. Returning true consumes the action, while false leaves it to the
 * field's default handling.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.CallActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final byte kind;
    /**
     * The target is cast to AuthActivity, CallActivity or ChatListFragment according to kind, so
     * the two constructor arguments must match each other.
     */
    public final Object target;

    public EditorActionHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                AuthActivity authActivity = (AuthActivity) obj;
                // Only action ids 2 and 6 submit the form; any other id returns false.
                if (actionId != 2 && actionId != 6) {
                    return false;
                }
                authActivity.submitAuth();
                return true;
            case 1:
                CallActivity callActivity = (CallActivity) obj;
                boolean inCall = CallActivity.callInProgress;
                // Send on the IME action or a plain Enter key; Shift+Enter is ignored.
                if (actionId != 4 && (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.isShiftPressed())) {
                    return false;
                }
                callActivity.sendInCallChat();
                return true;
            default:
                ChatListFragment fragment = (ChatListFragment) obj;
                // Search runs only for action ids 3 and 6.
                if (actionId != 3 && actionId != 6) {
                    return false;
                }
                Editable searchText = fragment.getBinding().etSearch.getText();
                String query;
                if (searchText != null) {
                    // A single leading @ is stripped before trimming, so "@Alice " becomes
                    // "Alice". " @Alice" keeps its @ because the space is still in front when
                    // removePrefix runs.
                    query = StringsKt.trim(StringsKt.removePrefix(searchText.toString(), "@")).toString();
                } else {
                    query = "";
                }
                // An empty or all-space query returns false and leaves the action unhandled.
                if (query.length() <= 0) {
                    return false;
                }
                List chats = fragment.getDisplayedChats();
                Object match = null;
                Iterator it = chats.iterator();
                // The loop finds the first displayed chat whose username, or else whose full name,
                // equals the query ignoring case. A null full name never matches, and match stays
                // null when the list runs out.
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        RecentChat recentChat = (RecentChat) next;
                        if (!StringsKt.equals(recentChat.getUsername(), query, true)) {
                            String fullName = recentChat.getFullName();
                            if (fullName == null || !fullName.equalsIgnoreCase(query)) {
                                continue;
                            }
                        }
                        match = next;
                    }
                    break;
                }
                RecentChat chat = (RecentChat) match;
                if (chat == null) {
                    // With no exact match the first displayed chat is opened instead, so the toast
                    // below appears only when the displayed list is empty.
                    chat = (RecentChat) CollectionsKt.firstOrNull(chats);
                }
                if (chat != null) {
                    // isVip is passed through ApiModelsKt.isTruthy before it reaches openChat as a
                    // boolean. The search box is cleared only after the chat is opened.
                    fragment.openChat(chat.getUsername(), chat.getBestDisplayName(), ApiModelsKt.isTruthy(chat.isVip()), chat.isOnlineUser(), chat.getProfilePic(), chat.getVipTheme(), chat.getDisplayTime());
                    Editable text = fragment.getBinding().etSearch.getText();
                    if (text != null) {
                        text.clear();
                    }
                    return true;
                }
                Context requireContext = fragment.requireContext();
                ErrorNotifier.showToast(requireContext, "No users found with that name", ToastType.INFO);
                // True is returned even when nothing was found, so the action is consumed after
                // the toast.
                return true;
        }
    }
}
