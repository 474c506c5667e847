/*
 * Binds the chat screen's layout to typed fields: inflate builds the view tree under an optional
 * parent and hands its root to bind, which looks up each required view by id, wraps the two
 * included layouts in their own bindings and passes everything to the private constructor. The
 * constructor only stores what bind found, plus one view it searches for inside the typing
 * indicator, so a binding object exists only when every required id was found. Callers read views
 * through the public final fields and the tree's root through getRoot.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.ClickSparkView;

import unnamed.BindingErrorReporter;

/**
 * Holds the views of the chat screen layout; bind checks every id in field order and reports the
 * first one that is missing.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The inflated layout's own root, kept private and reached through getRoot; bind's lookups never
   * return it, since they search only below the view they are given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field, set once by the constructor and never reassigned, so it always refers
   * to the same view for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout chatHeaderBar;

  @NonNull
  public final ImageButton btnChatBack;

  @NonNull
  public final ImageView ivChatHeaderAvatar;

  @NonNull
  public final TextView tvChatHeaderAvatarInitial;

  @NonNull
  public final TextView tvChatHeaderName;

  @NonNull
  public final TextView tvChatHeaderStatus;

  /**
   * Declared as a plain View, so any widget class under this id passes bind's lookup.
   */
  @NonNull
  public final View viewOnlineDot;

  @NonNull
  public final ImageButton btnChatVoiceCall;

  @NonNull
  public final ImageButton btnChatVideoCall;

  @NonNull
  public final ImageButton btnChatMenu;

  @NonNull
  public final LinearLayout layoutSelectionHeader;

  @NonNull
  public final ImageButton btnSelectionClose;

  @NonNull
  public final TextView tvSelectionCount;

  @NonNull
  public final ImageButton btnSelectionReply;

  @NonNull
  public final ImageButton btnSelectionEdit;

  /**
   * bind assigns its lookup result to this declared type, so a view of another class under the id
   * fails with a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final MaterialCardView cardChatPinned;

  @NonNull
  public final TextView tvChatPinnedMessage;

  @NonNull
  public final ImageButton btnCloseChatPinned;

  @NonNull
  public final LinearLayout layoutLiveSquadCallBanner;

  @NonNull
  public final LinearLayout bannerToast;

  /**
   * Also a plain View, so its widget class is not constrained.
   */
  @NonNull
  public final View toastIcon;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout layoutInChatSearchDock;

  @NonNull
  public final EditText etInChatSearch;

  @NonNull
  public final TextView tvSearchCount;

  @NonNull
  public final ImageButton btnSearchPrev;

  @NonNull
  public final ImageButton btnSearchNext;

  @NonNull
  public final ImageButton btnCloseInChatSearch;

  /**
   * The binding only finds this list; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvStickyDateHeader;

  /**
   * Both this skeleton and layoutEmptyChat are required by bind whatever their visibility, because
   * the lookup finds hidden views too, so the layout must always contain them.
   */
  @NonNull
  public final LinearLayout layoutChatLoadingSkeleton;

  @NonNull
  public final LinearLayout layoutEmptyChat;

  @NonNull
  public final LottieAnimationView lottieEmptyChat;

  @NonNull
  public final FrameLayout layoutScrollToBottom;

  @NonNull
  public final TextView tvScrollUnreadBadge;

  @NonNull
  public final LinearLayout layoutTypingIndicator;

  /** The animated dots inside layoutTypingIndicator. */
  @NonNull
  public final TextView tvTypingIndicatorDots;

  @NonNull
  public final MaterialCardView cardMentionSuggestions;

  @NonNull
  public final RecyclerView rvMentionSuggestions;

  @NonNull
  public final LinearLayout layoutTimeCapsuleStaging;

  @NonNull
  public final TextView tvCapsuleStagingLabel;

  @NonNull
  public final ImageButton btnCancelCapsuleStaging;

  @NonNull
  public final LinearLayout layoutHoldForAiHint;

  /**
   * The bottom bar and the input row's views are separate fields, each found from the root, so
   * none of them is reached through this container.
   */
  @NonNull
  public final LinearLayout layoutBottomBarContainer;

  @NonNull
  public final ImageButton btnEmojiToggle;

  @NonNull
  public final EditText etMessageInput;

  @NonNull
  public final ImageButton btnAttachImage;

  @NonNull
  public final ImageButton btnSendMessage;

  /**
   * Not a View but the binding of an included layout; its own fields reach the panel's children.
   */
  @NonNull
  public final ViewEmojiKeyboardPanelBinding emojiKeyboardPanel;

  @NonNull
  public final FrameLayout layoutMessageFocusOverlay;

  @NonNull
  public final FrameLayout containerFocusedMessage;

  /**
   * Likewise a nested binding, built in bind from the included view found under
   * cardContextMenuPopup.
   */
  @NonNull
  public final PopupMessageContextMenuBinding cardContextMenuPopup;

  /**
   * ClickSparkView is this app's own view class, so the layout must declare exactly that class or
   * a subclass under this id.
   */
  @NonNull
  public final ClickSparkView clickSparkOverlay;

  /**
   * Private, so instances come only from bind; many parameters share a type, so a swapped argument
   * in bind's call would still compile and bind the wrong view.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatHeaderBar,
      @NonNull ImageButton btnChatBack,
      @NonNull ImageView ivChatHeaderAvatar,
      @NonNull TextView tvChatHeaderAvatarInitial,
      @NonNull TextView tvChatHeaderName,
      @NonNull TextView tvChatHeaderStatus,
      @NonNull View viewOnlineDot,
      @NonNull ImageButton btnChatVoiceCall,
      @NonNull ImageButton btnChatVideoCall,
      @NonNull ImageButton btnChatMenu,
      @NonNull LinearLayout layoutSelectionHeader,
      @NonNull ImageButton btnSelectionClose,
      @NonNull TextView tvSelectionCount,
      @NonNull ImageButton btnSelectionReply,
      @NonNull ImageButton btnSelectionEdit,
      @NonNull MaterialCardView cardChatPinned,
      @NonNull TextView tvChatPinnedMessage,
      @NonNull ImageButton btnCloseChatPinned,
      @NonNull LinearLayout layoutLiveSquadCallBanner,
      @NonNull LinearLayout bannerToast,
      @NonNull View toastIcon,
      @NonNull TextView toastText,
      @NonNull LinearLayout layoutInChatSearchDock,
      @NonNull EditText etInChatSearch,
      @NonNull TextView tvSearchCount,
      @NonNull ImageButton btnSearchPrev,
      @NonNull ImageButton btnSearchNext,
      @NonNull ImageButton btnCloseInChatSearch,
      @NonNull RecyclerView rvMessages,
      @NonNull TextView tvStickyDateHeader,
      @NonNull LinearLayout layoutChatLoadingSkeleton,
      @NonNull LinearLayout layoutEmptyChat,
      @NonNull LottieAnimationView lottieEmptyChat,
      @NonNull FrameLayout layoutScrollToBottom,
      @NonNull TextView tvScrollUnreadBadge,
      @NonNull LinearLayout layoutTypingIndicator,
      @NonNull MaterialCardView cardMentionSuggestions,
      @NonNull RecyclerView rvMentionSuggestions,
      @NonNull LinearLayout layoutTimeCapsuleStaging,
      @NonNull TextView tvCapsuleStagingLabel,
      @NonNull ImageButton btnCancelCapsuleStaging,
      @NonNull LinearLayout layoutHoldForAiHint,
      @NonNull LinearLayout layoutBottomBarContainer,
      @NonNull ImageButton btnEmojiToggle,
      @NonNull EditText etMessageInput,
      @NonNull ImageButton btnAttachImage,
      @NonNull ImageButton btnSendMessage,
      @NonNull ViewEmojiKeyboardPanelBinding emojiKeyboardPanel,
      @NonNull FrameLayout layoutMessageFocusOverlay,
      @NonNull FrameLayout containerFocusedMessage,
      @NonNull PopupMessageContextMenuBinding cardContextMenuPopup,
      @NonNull ClickSparkView clickSparkOverlay) {
    this.rootView = rootView;
    this.chatHeaderBar = chatHeaderBar;
    this.btnChatBack = btnChatBack;
    this.ivChatHeaderAvatar = ivChatHeaderAvatar;
    this.tvChatHeaderAvatarInitial = tvChatHeaderAvatarInitial;
    this.tvChatHeaderName = tvChatHeaderName;
    this.tvChatHeaderStatus = tvChatHeaderStatus;
    this.viewOnlineDot = viewOnlineDot;
    this.btnChatVoiceCall = btnChatVoiceCall;
    this.btnChatVideoCall = btnChatVideoCall;
    this.btnChatMenu = btnChatMenu;
    this.layoutSelectionHeader = layoutSelectionHeader;
    this.btnSelectionClose = btnSelectionClose;
    this.tvSelectionCount = tvSelectionCount;
    this.btnSelectionReply = btnSelectionReply;
    this.btnSelectionEdit = btnSelectionEdit;
    this.cardChatPinned = cardChatPinned;
    this.tvChatPinnedMessage = tvChatPinnedMessage;
    this.btnCloseChatPinned = btnCloseChatPinned;
    this.layoutLiveSquadCallBanner = layoutLiveSquadCallBanner;
    this.bannerToast = bannerToast;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
    this.layoutInChatSearchDock = layoutInChatSearchDock;
    this.etInChatSearch = etInChatSearch;
    this.tvSearchCount = tvSearchCount;
    this.btnSearchPrev = btnSearchPrev;
    this.btnSearchNext = btnSearchNext;
    this.btnCloseInChatSearch = btnCloseInChatSearch;
    this.rvMessages = rvMessages;
    this.tvStickyDateHeader = tvStickyDateHeader;
    this.layoutChatLoadingSkeleton = layoutChatLoadingSkeleton;
    this.layoutEmptyChat = layoutEmptyChat;
    this.lottieEmptyChat = lottieEmptyChat;
    this.layoutScrollToBottom = layoutScrollToBottom;
    this.tvScrollUnreadBadge = tvScrollUnreadBadge;
    this.layoutTypingIndicator = layoutTypingIndicator;
    // Found with findViewById inside layoutTypingIndicator rather than among bind's checks, so
    // only that subtree is searched and the field holds whatever that search returns.
    this.tvTypingIndicatorDots = layoutTypingIndicator.findViewById(R.id.tvTypingIndicatorDots);
    this.cardMentionSuggestions = cardMentionSuggestions;
    this.rvMentionSuggestions = rvMentionSuggestions;
    this.layoutTimeCapsuleStaging = layoutTimeCapsuleStaging;
    this.tvCapsuleStagingLabel = tvCapsuleStagingLabel;
    this.btnCancelCapsuleStaging = btnCancelCapsuleStaging;
    this.layoutHoldForAiHint = layoutHoldForAiHint;
    this.layoutBottomBarContainer = layoutBottomBarContainer;
    this.btnEmojiToggle = btnEmojiToggle;
    this.etMessageInput = etMessageInput;
    this.btnAttachImage = btnAttachImage;
    this.btnSendMessage = btnSendMessage;
    // Stores the nested binding built in bind, not the included view itself.
    this.emojiKeyboardPanel = emojiKeyboardPanel;
    this.layoutMessageFocusOverlay = layoutMessageFocusOverlay;
    this.containerFocusedMessage = containerFocusedMessage;
    this.cardContextMenuPopup = cardContextMenuPopup;
    this.clickSparkOverlay = clickSparkOverlay;
  }

  /**
   * Satisfies ViewBinding, so code holding only the interface type still reaches the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout every time, the one bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes have no parent to resolve
    // against and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent only supplies layout params, and inflating
    // with attach false returns the layout's own root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout root as the view bind receives; this branch
      // needs a non-null parent.
      parent.addView(root);
    }
    // A missing view surfaces here, after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a check leaves the block it names the view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips straight to the error report below; ids after the
    // failing one are never looked up.
    missingId: {
      id = R.id.chatHeaderBar;
      // ViewBindings.findChildViewById searches the root's children and everything beneath them,
      // returning the first match in child order, so a view may sit at any depth but the root's
      // own id never matches.
      LinearLayout chatHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderBar == null) {
        break missingId;
      }

      id = R.id.btnChatBack;
      ImageButton btnChatBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChatBack == null) {
        // If btnChatBack is absent, control leaves the block with id still equal to
        // R.id.btnChatBack, and none of the header's later views are looked up.
        break missingId;
      }

      id = R.id.ivChatHeaderAvatar;
      ImageView ivChatHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.tvChatHeaderAvatarInitial;
      TextView tvChatHeaderAvatarInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHeaderAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvChatHeaderName;
      TextView tvChatHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHeaderName == null) {
        break missingId;
      }

      id = R.id.tvChatHeaderStatus;
      TextView tvChatHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHeaderStatus == null) {
        break missingId;
      }

      id = R.id.viewOnlineDot;
      // Typed View, so this lookup only proves the id exists somewhere under the root, whatever
      // its widget class.
      View viewOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineDot == null) {
        break missingId;
      }

      id = R.id.btnChatVoiceCall;
      ImageButton btnChatVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnChatVoiceCall == null) {
        break missingId;
      }

      id = R.id.btnChatVideoCall;
      ImageButton btnChatVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnChatVideoCall == null) {
        break missingId;
      }

      id = R.id.btnChatMenu;
      ImageButton btnChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnChatMenu == null) {
        break missingId;
      }

      id = R.id.layoutSelectionHeader;
      LinearLayout layoutSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionHeader == null) {
        break missingId;
      }

      id = R.id.btnSelectionClose;
      // Searched from the root, not from inside layoutSelectionHeader, so the layout may nest
      // these views any way as long as each id exists once.
      ImageButton btnSelectionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectionClose == null) {
        break missingId;
      }

      id = R.id.tvSelectionCount;
      TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      id = R.id.btnSelectionReply;
      ImageButton btnSelectionReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectionReply == null) {
        break missingId;
      }

      id = R.id.btnSelectionEdit;
      ImageButton btnSelectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectionEdit == null) {
        break missingId;
      }

      id = R.id.cardChatPinned;
      // Assigning the generic result to MaterialCardView inserts a cast, so a different class
      // under this id throws ClassCastException here instead of reaching the missing-id report.
      MaterialCardView cardChatPinned = ViewBindings.findChildViewById(rootView, id);
      if (cardChatPinned == null) {
        break missingId;
      }

      id = R.id.tvChatPinnedMessage;
      TextView tvChatPinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPinnedMessage == null) {
        break missingId;
      }

      id = R.id.btnCloseChatPinned;
      ImageButton btnCloseChatPinned = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseChatPinned == null) {
        break missingId;
      }

      id = R.id.layoutLiveSquadCallBanner;
      LinearLayout layoutLiveSquadCallBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveSquadCallBanner == null) {
        break missingId;
      }
      id = R.id.bannerToast;
      // The three toast ids follow the live-call banner directly, in the same order as their
      // fields and constructor parameters; moving one means editing all three places together.
      LinearLayout bannerToast = ViewBindings.findChildViewById(rootView, id);
      if (bannerToast == null) {
        break missingId;
      }
      id = R.id.toastIcon;
      View toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }
      id = R.id.toastText;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.layoutInChatSearchDock;
      LinearLayout layoutInChatSearchDock = ViewBindings.findChildViewById(rootView, id);
      if (layoutInChatSearchDock == null) {
        break missingId;
      }

      id = R.id.etInChatSearch;
      // An EditText lookup also accepts any subclass, since only the cast to EditText has to
      // succeed.
      EditText etInChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInChatSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchCount;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      id = R.id.btnSearchPrev;
      ImageButton btnSearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPrev == null) {
        break missingId;
      }

      id = R.id.btnSearchNext;
      ImageButton btnSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchNext == null) {
        break missingId;
      }

      id = R.id.btnCloseInChatSearch;
      ImageButton btnCloseInChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInChatSearch == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      // bind neither sets an adapter nor looks inside the list.
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvStickyDateHeader;
      TextView tvStickyDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyDateHeader == null) {
        break missingId;
      }

      id = R.id.layoutChatLoadingSkeleton;
      LinearLayout layoutChatLoadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatLoadingSkeleton == null) {
        break missingId;
      }

      id = R.id.layoutEmptyChat;
      LinearLayout layoutEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyChat == null) {
        break missingId;
      }

      id = R.id.lottieEmptyChat;
      // LottieAnimationView is the Lottie library's class, so the layout must use it or a subclass
      // under this id.
      LottieAnimationView lottieEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmptyChat == null) {
        break missingId;
      }

      id = R.id.layoutScrollToBottom;
      FrameLayout layoutScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollToBottom == null) {
        break missingId;
      }

      id = R.id.tvScrollUnreadBadge;
      TextView tvScrollUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollUnreadBadge == null) {
        break missingId;
      }

      id = R.id.layoutTypingIndicator;
      // Must be found before construction, because the constructor searches inside this layout for
      // tvTypingIndicatorDots.
      LinearLayout layoutTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypingIndicator == null) {
        break missingId;
      }

      id = R.id.cardMentionSuggestions;
      MaterialCardView cardMentionSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cardMentionSuggestions == null) {
        break missingId;
      }

      id = R.id.rvMentionSuggestions;
      RecyclerView rvMentionSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvMentionSuggestions == null) {
        break missingId;
      }

      id = R.id.layoutTimeCapsuleStaging;
      LinearLayout layoutTimeCapsuleStaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeCapsuleStaging == null) {
        break missingId;
      }

      id = R.id.tvCapsuleStagingLabel;
      TextView tvCapsuleStagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleStagingLabel == null) {
        break missingId;
      }

      id = R.id.btnCancelCapsuleStaging;
      ImageButton btnCancelCapsuleStaging = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCapsuleStaging == null) {
        break missingId;
      }

      id = R.id.layoutHoldForAiHint;
      LinearLayout layoutHoldForAiHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoldForAiHint == null) {
        break missingId;
      }

      id = R.id.layoutBottomBarContainer;
      LinearLayout layoutBottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btnEmojiToggle;
      ImageButton btnEmojiToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiToggle == null) {
        break missingId;
      }

      id = R.id.etMessageInput;
      EditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.btnAttachImage;
      ImageButton btnAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImage == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.emojiKeyboardPanel;
      // Located as a plain View, since only the nested binding below needs to know its class.
      View emojiKeyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboardPanel == null) {
        break missingId;
      }
      // Wrapped at this point in the sequence, so ViewEmojiKeyboardPanelBinding.bind runs before
      // layoutMessageFocusOverlay and the later ids are looked up.
      ViewEmojiKeyboardPanelBinding binding_emojiKeyboardPanel = ViewEmojiKeyboardPanelBinding.bind(emojiKeyboardPanel);

      id = R.id.layoutMessageFocusOverlay;
      FrameLayout layoutMessageFocusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageFocusOverlay == null) {
        break missingId;
      }

      id = R.id.containerFocusedMessage;
      FrameLayout containerFocusedMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerFocusedMessage == null) {
        break missingId;
      }

      id = R.id.cardContextMenuPopup;
      // Like the emoji panel, found as a plain View and handed to its own binding on the next
      // line.
      View cardContextMenuPopup = ViewBindings.findChildViewById(rootView, id);
      if (cardContextMenuPopup == null) {
        break missingId;
      }
      // The constructor receives this binding object in place of the raw view, which is why the
      // cardContextMenuPopup field has the nested binding's type.
      PopupMessageContextMenuBinding binding_cardContextMenuPopup = PopupMessageContextMenuBinding.bind(cardContextMenuPopup);

      id = R.id.clickSparkOverlay;
      // The last id in the sequence; once it is found every required view exists and the
      // constructor call below runs.
      ClickSparkView clickSparkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickSparkOverlay == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only check on the root's own class and happens after every
      // child was found; a root of another class throws ClassCastException here.
      return new ActivityChatBinding((FrameLayout) rootView, chatHeaderBar, btnChatBack, ivChatHeaderAvatar,
          tvChatHeaderAvatarInitial, tvChatHeaderName, tvChatHeaderStatus, viewOnlineDot,
          btnChatVoiceCall, btnChatVideoCall, btnChatMenu, layoutSelectionHeader, btnSelectionClose,
          tvSelectionCount, btnSelectionReply, btnSelectionEdit, cardChatPinned,
          tvChatPinnedMessage, btnCloseChatPinned, layoutLiveSquadCallBanner,
          bannerToast, toastIcon, toastText,
          layoutInChatSearchDock, etInChatSearch, tvSearchCount, btnSearchPrev, btnSearchNext,
          btnCloseInChatSearch, rvMessages, tvStickyDateHeader, layoutChatLoadingSkeleton,
          layoutEmptyChat, lottieEmptyChat, layoutScrollToBottom, tvScrollUnreadBadge,
          layoutTypingIndicator, cardMentionSuggestions, rvMentionSuggestions,
          layoutTimeCapsuleStaging, tvCapsuleStagingLabel, btnCancelCapsuleStaging,
          layoutHoldForAiHint, layoutBottomBarContainer, btnEmojiToggle, etMessageInput,
          btnAttachImage, btnSendMessage, binding_emojiKeyboardPanel, layoutMessageFocusOverlay,
          containerFocusedMessage, binding_cardContextMenuPopup, clickSparkOverlay);
    }
    // Resources.getResourceName gives the full "package:type/entry" name, such as
    // "<package>:id/btnChatBack" when btnChatBack was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name and is passed to
    // BindingErrorReporter.throwNullPointer.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter returns; callers of bind and inflate then receive null.
    return null;
  }
}
