/*
 * Holds direct references to the views of the activity_call layout so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root to bind. bind looks up every
 * child id in a fixed sequence and casts each result to its field's declared type. Once all are
 * found, it hands them to the private constructor, which stores them in public final fields beside
 * the ConstraintLayout root returned by getRoot. If a lookup finds nothing, the resource name of
 * that id goes to BindingErrorReporter to build the error message.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.RareUiThinkingOrbView;
import com.melroza.gc365.ui.views.WaterRippleWaveView;
import com.melroza.gc365.webrtc.Ar3dSurfaceView;
import com.melroza.gc365.webrtc.FaceMeshOverlayView;

import org.webrtc.SurfaceViewRenderer;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; inflate reaches it through bind
 * too. Every field is final, so a binding stays tied to the view tree it was built from. Inflating
 * the layout again produces new views and needs a new binding, while references from an old
 * binding keep pointing at the old views.
 */
public final class ActivityCallBinding {
  /**
   * Private, so callers reach the root through getRoot; it is the same object that was passed to
   * bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Ar3dSurfaceView fields are separate views under separate ids, one with the Fullscreen
   * suffix and one with Local. The binding only finds them and calls nothing on them. The same
   * Fullscreen and Local split appears in the AR image views and the face mesh overlays below.
   */
  @NonNull
  public final Ar3dSurfaceView ar3dSurfaceFullscreen;

  @NonNull
  public final Ar3dSurfaceView ar3dSurfaceLocal;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast, and the
   * layout may use any view class for it. The same holds for topGradientOverlay, viewAvatarBorder,
   * viewInCallChatBadge and viewPulseRing.
   */
  @NonNull
  public final View bottomGradientOverlay;

  /**
   * ImageButton extends ImageView. An ImageButton element would therefore also satisfy the
   * ImageView-typed btnCloseSubtitle and btnCopySubtitle, but a plain ImageView element would not
   * satisfy any ImageButton field here.
   */
  @NonNull
  public final ImageButton btnAcceptCall;

  /**
   * Although named like a button, this field is typed FrameLayout, so the element for this id must
   * be a FrameLayout or a subclass. bind casts to that type and would throw ClassCastException for
   * an ImageButton. A change to the element's tag in XML must be matched here, in the constructor
   * parameter and in the cast in bind.
   */
  @NonNull
  public final FrameLayout btnAiCallLanguage;

  @NonNull
  public final ImageButton btnArWardrobe;

  @NonNull
  public final ImageButton btnBottomSubtitles;

  @NonNull
  public final ImageButton btnCloseInCallChat;

  /**
   * Typed ImageView rather than ImageButton, unlike most of the btn fields, so callers get only
   * ImageView methods on it; btnCopySubtitle below is typed the same way.
   */
  @NonNull
  public final ImageView btnCloseSubtitle;

  @NonNull
  public final ImageButton btnCloseVoiceGenderReveal;

  @NonNull
  public final ImageView btnCopySubtitle;

  @NonNull
  public final ImageButton btnDeclineCall;

  @NonNull
  public final ImageButton btnDualCam;

  @NonNull
  public final ImageButton btnEndCall;

  /**
   * Like btnOptionChangeLanguage, btnOptionVoiceFemale and btnOptionVoiceMale further down, this
   * btn field is a LinearLayout, and bind casts the found view to LinearLayout. A layout tag that
   * is not a LinearLayout or a subclass makes bind throw ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final LinearLayout btnHideControls;

  @NonNull
  public final ImageButton btnInCallChat;

  @NonNull
  public final ImageButton btnMinimizeCall;

  @NonNull
  public final ImageButton btnMuteMic;

  @NonNull
  public final LinearLayout btnOptionChangeLanguage;

  @NonNull
  public final LinearLayout btnOptionVoiceFemale;

  @NonNull
  public final LinearLayout btnOptionVoiceMale;

  @NonNull
  public final ImageButton btnSendInCallMessage;

  @NonNull
  public final ImageButton btnSpeaker;

  @NonNull
  public final ImageButton btnSubtitles;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton btnToggleVideo;

  @NonNull
  public final ImageButton btnVoiceChanger;

  /**
   * Comes from androidx.cardview, so the layout must use that CardView class or a subclass of it
   * for the cast in bind to succeed; a different card widget with the same id fails the cast.
   */
  @NonNull
  public final CardView cardLocalVideo;

  /**
   * With an AppCompat theme the inflater may substitute AppCompat subclasses for plain widgets
   * such as EditText. These still pass the casts in bind because they extend the declared types,
   * so the fields keep working without change.
   */
  @NonNull
  public final EditText etInCallMessage;

  /**
   * The four AR ImageView fields form two pairs, Filter and Prop, each with a Fullscreen and a
   * Local variant. bind looks them up in the order FilterFullscreen, FilterLocal, PropFullscreen,
   * PropLocal, so if several are missing, the first in that order is the one named in the error.
   */
  @NonNull
  public final ImageView ivArFilterFullscreen;

  @NonNull
  public final ImageView ivArFilterLocal;

  @NonNull
  public final ImageView ivArPropFullscreen;

  @NonNull
  public final ImageView ivArPropLocal;

  @NonNull
  public final ImageView ivCallerAvatar;

  @NonNull
  public final ImageView ivHideControlsChevron;

  @NonNull
  public final ImageView ivSecurityCheck;

  /**
   * The layout-prefixed fields are LinearLayouts except layoutHeaderPill. Containers are exposed
   * separately from any children that have ids of their own. A caller that changes a container and
   * a caller that changes one of its named views therefore work through distinct references.
   */
  @NonNull
  public final LinearLayout layoutAiVoiceGenderReveal;

  @NonNull
  public final LinearLayout layoutAudioCallerInfo;

  @NonNull
  public final LinearLayout layoutBottomControls;

  @NonNull
  public final LinearLayout layoutBtnAiLanguage;

  @NonNull
  public final LinearLayout layoutBtnBottomSubtitles;

  @NonNull
  public final LinearLayout layoutBtnDualCam;

  @NonNull
  public final LinearLayout layoutBtnEndCall;

  @NonNull
  public final LinearLayout layoutBtnFilters;

  @NonNull
  public final LinearLayout layoutBtnFlipCam;

  @NonNull
  public final LinearLayout layoutBtnInCallChat;

  @NonNull
  public final LinearLayout layoutBtnMute;

  @NonNull
  public final LinearLayout layoutBtnSpeaker;

  @NonNull
  public final LinearLayout layoutBtnSubtitles;

  @NonNull
  public final LinearLayout layoutBtnVideo;

  @NonNull
  public final LinearLayout layoutBtnVoiceFx;

  /**
   * A FrameLayout, not a LinearLayout like its neighbours; the cast in bind uses FrameLayout to
   * match.
   */
  @NonNull
  public final FrameLayout layoutHeaderPill;

  @NonNull
  public final LinearLayout layoutInCallChatPopup;

  @NonNull
  public final LinearLayout layoutIncomingControls;

  @NonNull
  public final LinearLayout layoutPillNormalContent;

  @NonNull
  public final LinearLayout layoutPillNoticeContent;

  @NonNull
  public final LinearLayout layoutSecurityPill;

  @NonNull
  public final LinearLayout layoutSubtitlePill;

  @NonNull
  public final LinearLayout layoutSuperpowersDock;

  /**
   * Both overlays are FaceMeshOverlayView instances under different ids; the binding only stores
   * them and leaves any drawing or sizing to other code.
   */
  @NonNull
  public final FaceMeshOverlayView meshOverlayFullscreen;

  @NonNull
  public final FaceMeshOverlayView meshOverlayLocal;

  /**
   * SurfaceViewRenderer is the WebRTC view class, which must be initialised with an EGL context
   * through init before it draws frames and released with release afterwards. The binding calls
   * neither, so holding these references says nothing about whether the renderers are ready.
   */
  @NonNull
  public final SurfaceViewRenderer rendererLocalVideo;

  @NonNull
  public final SurfaceViewRenderer rendererRemoteVideo;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView. Until a caller sets a
   * layout manager, the list lays out no items.
   */
  @NonNull
  public final RecyclerView rvInCallMessages;

  /**
   * RareUiThinkingOrbView is an app view class, so the layout element must name that class, or a
   * subclass, by its full package path.
   */
  @NonNull
  public final RareUiThinkingOrbView thinkingOrbView;

  @NonNull
  public final View topGradientOverlay;

  /**
   * The TextView fields run from here through tvVoiceChangerLabel, and bind looks them up in this
   * same order after topGradientOverlay. Each is only found, not filled: text set in the layout
   * stays until a caller sets new text.
   */
  @NonNull
  public final TextView tvAiCallLanguageEmoji;

  @NonNull
  public final TextView tvAiCallLanguageText;

  @NonNull
  public final TextView tvArWardrobeLabel;

  @NonNull
  public final TextView tvBottomSubtitlesLabel;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallQualityBadge;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallTimer;

  @NonNull
  public final TextView tvCallerAvatarInitial;

  @NonNull
  public final TextView tvDualCamBadge;

  @NonNull
  public final TextView tvDualCamLabel;

  @NonNull
  public final TextView tvEncryptedBadge;

  @NonNull
  public final TextView tvEndCallLabel;

  @NonNull
  public final TextView tvHeaderCallerName;

  @NonNull
  public final TextView tvHeaderQualityDivider;

  @NonNull
  public final TextView tvHideControlsText;

  @NonNull
  public final TextView tvInCallChatHeaderTitle;

  @NonNull
  public final TextView tvInCallChatLabel;

  @NonNull
  public final TextView tvInCallEmptyPlaceholder;

  @NonNull
  public final TextView tvMuteLabel;

  @NonNull
  public final TextView tvOptionVoiceFemaleEmoji;

  @NonNull
  public final TextView tvOptionVoiceFemaleText;

  @NonNull
  public final TextView tvOptionVoiceMaleEmoji;

  @NonNull
  public final TextView tvOptionVoiceMaleText;

  @NonNull
  public final TextView tvPillNoticeEmoji;

  @NonNull
  public final TextView tvPillNoticeText;

  @NonNull
  public final TextView tvSpeakerLabel;

  @NonNull
  public final TextView tvSubtitleOriginal;

  @NonNull
  public final TextView tvSubtitleSpeaker;

  @NonNull
  public final TextView tvSubtitleTranslated;

  @NonNull
  public final TextView tvSubtitlesLabel;

  @NonNull
  public final TextView tvSwitchCameraLabel;

  @NonNull
  public final TextView tvToggleVideoLabel;

  @NonNull
  public final TextView tvVoiceChangerLabel;

  /**
   * viewAvatarBorder, viewInCallChatBadge and viewPulseRing take no cast, like the gradient
   * overlays, so their elements may be any View subclass. viewPillWaterRipple, between them, is
   * the exception and must be a WaterRippleWaveView.
   */
  @NonNull
  public final View viewAvatarBorder;

  @NonNull
  public final View viewInCallChatBadge;

  @NonNull
  public final WaterRippleWaveView viewPillWaterRipple;

  @NonNull
  public final View viewPulseRing;

  /**
   * Takes every view in the same order as the fields are declared, and bind passes them in that
   * order. Many parameters share a type, such as the many TextViews, so two swapped arguments of
   * the same type still compile and silently bind a field to the wrong view. A new view must be
   * added at the matching position in the fields, this parameter list, the assignments and the
   * call in bind.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ar3dSurfaceView ar3dSurfaceFullscreen, @NonNull Ar3dSurfaceView ar3dSurfaceLocal,
      @NonNull View bottomGradientOverlay, @NonNull ImageButton btnAcceptCall,
      @NonNull FrameLayout btnAiCallLanguage, @NonNull ImageButton btnArWardrobe,
      @NonNull ImageButton btnBottomSubtitles, @NonNull ImageButton btnCloseInCallChat,
      @NonNull ImageView btnCloseSubtitle, @NonNull ImageButton btnCloseVoiceGenderReveal,
      @NonNull ImageView btnCopySubtitle, @NonNull ImageButton btnDeclineCall,
      @NonNull ImageButton btnDualCam, @NonNull ImageButton btnEndCall,
      @NonNull LinearLayout btnHideControls, @NonNull ImageButton btnInCallChat,
      @NonNull ImageButton btnMinimizeCall, @NonNull ImageButton btnMuteMic,
      @NonNull LinearLayout btnOptionChangeLanguage, @NonNull LinearLayout btnOptionVoiceFemale,
      @NonNull LinearLayout btnOptionVoiceMale, @NonNull ImageButton btnSendInCallMessage,
      @NonNull ImageButton btnSpeaker, @NonNull ImageButton btnSubtitles,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton btnToggleVideo,
      @NonNull ImageButton btnVoiceChanger, @NonNull CardView cardLocalVideo,
      @NonNull EditText etInCallMessage, @NonNull ImageView ivArFilterFullscreen,
      @NonNull ImageView ivArFilterLocal, @NonNull ImageView ivArPropFullscreen,
      @NonNull ImageView ivArPropLocal, @NonNull ImageView ivCallerAvatar,
      @NonNull ImageView ivHideControlsChevron, @NonNull ImageView ivSecurityCheck,
      @NonNull LinearLayout layoutAiVoiceGenderReveal, @NonNull LinearLayout layoutAudioCallerInfo,
      @NonNull LinearLayout layoutBottomControls, @NonNull LinearLayout layoutBtnAiLanguage,
      @NonNull LinearLayout layoutBtnBottomSubtitles, @NonNull LinearLayout layoutBtnDualCam,
      @NonNull LinearLayout layoutBtnEndCall, @NonNull LinearLayout layoutBtnFilters,
      @NonNull LinearLayout layoutBtnFlipCam, @NonNull LinearLayout layoutBtnInCallChat,
      @NonNull LinearLayout layoutBtnMute, @NonNull LinearLayout layoutBtnSpeaker,
      @NonNull LinearLayout layoutBtnSubtitles, @NonNull LinearLayout layoutBtnVideo,
      @NonNull LinearLayout layoutBtnVoiceFx, @NonNull FrameLayout layoutHeaderPill,
      @NonNull LinearLayout layoutInCallChatPopup, @NonNull LinearLayout layoutIncomingControls,
      @NonNull LinearLayout layoutPillNormalContent, @NonNull LinearLayout layoutPillNoticeContent,
      @NonNull LinearLayout layoutSecurityPill, @NonNull LinearLayout layoutSubtitlePill,
      @NonNull LinearLayout layoutSuperpowersDock,
      @NonNull FaceMeshOverlayView meshOverlayFullscreen,
      @NonNull FaceMeshOverlayView meshOverlayLocal, @NonNull SurfaceViewRenderer rendererLocalVideo,
      @NonNull SurfaceViewRenderer rendererRemoteVideo, @NonNull RecyclerView rvInCallMessages,
      @NonNull RareUiThinkingOrbView thinkingOrbView, @NonNull View topGradientOverlay,
      @NonNull TextView tvAiCallLanguageEmoji, @NonNull TextView tvAiCallLanguageText,
      @NonNull TextView tvArWardrobeLabel, @NonNull TextView tvBottomSubtitlesLabel,
      @NonNull TextView tvCallName, @NonNull TextView tvCallQualityBadge,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCallTimer,
      @NonNull TextView tvCallerAvatarInitial, @NonNull TextView tvDualCamBadge,
      @NonNull TextView tvDualCamLabel, @NonNull TextView tvEncryptedBadge,
      @NonNull TextView tvEndCallLabel, @NonNull TextView tvHeaderCallerName,
      @NonNull TextView tvHeaderQualityDivider, @NonNull TextView tvHideControlsText,
      @NonNull TextView tvInCallChatHeaderTitle, @NonNull TextView tvInCallChatLabel,
      @NonNull TextView tvInCallEmptyPlaceholder, @NonNull TextView tvMuteLabel,
      @NonNull TextView tvOptionVoiceFemaleEmoji, @NonNull TextView tvOptionVoiceFemaleText,
      @NonNull TextView tvOptionVoiceMaleEmoji, @NonNull TextView tvOptionVoiceMaleText,
      @NonNull TextView tvPillNoticeEmoji, @NonNull TextView tvPillNoticeText,
      @NonNull TextView tvSpeakerLabel, @NonNull TextView tvSubtitleOriginal,
      @NonNull TextView tvSubtitleSpeaker, @NonNull TextView tvSubtitleTranslated,
      @NonNull TextView tvSubtitlesLabel, @NonNull TextView tvSwitchCameraLabel,
      @NonNull TextView tvToggleVideoLabel, @NonNull TextView tvVoiceChangerLabel,
      @NonNull View viewAvatarBorder, @NonNull View viewInCallChatBadge,
      @NonNull WaterRippleWaveView viewPillWaterRipple, @NonNull View viewPulseRing) {
    // The constructor copies references only and checks nothing, because bind has already rejected
    // a null for each one. The @NonNull marks are annotations and are not enforced at run time.
    this.rootView = rootView;
    this.ar3dSurfaceFullscreen = ar3dSurfaceFullscreen;
    this.ar3dSurfaceLocal = ar3dSurfaceLocal;
    this.bottomGradientOverlay = bottomGradientOverlay;
    this.btnAcceptCall = btnAcceptCall;
    this.btnAiCallLanguage = btnAiCallLanguage;
    this.btnArWardrobe = btnArWardrobe;
    this.btnBottomSubtitles = btnBottomSubtitles;
    this.btnCloseInCallChat = btnCloseInCallChat;
    this.btnCloseSubtitle = btnCloseSubtitle;
    this.btnCloseVoiceGenderReveal = btnCloseVoiceGenderReveal;
    this.btnCopySubtitle = btnCopySubtitle;
    this.btnDeclineCall = btnDeclineCall;
    this.btnDualCam = btnDualCam;
    this.btnEndCall = btnEndCall;
    this.btnHideControls = btnHideControls;
    this.btnInCallChat = btnInCallChat;
    this.btnMinimizeCall = btnMinimizeCall;
    this.btnMuteMic = btnMuteMic;
    this.btnOptionChangeLanguage = btnOptionChangeLanguage;
    this.btnOptionVoiceFemale = btnOptionVoiceFemale;
    this.btnOptionVoiceMale = btnOptionVoiceMale;
    this.btnSendInCallMessage = btnSendInCallMessage;
    this.btnSpeaker = btnSpeaker;
    this.btnSubtitles = btnSubtitles;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnToggleVideo = btnToggleVideo;
    this.btnVoiceChanger = btnVoiceChanger;
    this.cardLocalVideo = cardLocalVideo;
    this.etInCallMessage = etInCallMessage;
    this.ivArFilterFullscreen = ivArFilterFullscreen;
    this.ivArFilterLocal = ivArFilterLocal;
    this.ivArPropFullscreen = ivArPropFullscreen;
    this.ivArPropLocal = ivArPropLocal;
    this.ivCallerAvatar = ivCallerAvatar;
    this.ivHideControlsChevron = ivHideControlsChevron;
    this.ivSecurityCheck = ivSecurityCheck;
    this.layoutAiVoiceGenderReveal = layoutAiVoiceGenderReveal;
    this.layoutAudioCallerInfo = layoutAudioCallerInfo;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutBtnAiLanguage = layoutBtnAiLanguage;
    this.layoutBtnBottomSubtitles = layoutBtnBottomSubtitles;
    this.layoutBtnDualCam = layoutBtnDualCam;
    this.layoutBtnEndCall = layoutBtnEndCall;
    this.layoutBtnFilters = layoutBtnFilters;
    this.layoutBtnFlipCam = layoutBtnFlipCam;
    this.layoutBtnInCallChat = layoutBtnInCallChat;
    this.layoutBtnMute = layoutBtnMute;
    this.layoutBtnSpeaker = layoutBtnSpeaker;
    this.layoutBtnSubtitles = layoutBtnSubtitles;
    this.layoutBtnVideo = layoutBtnVideo;
    this.layoutBtnVoiceFx = layoutBtnVoiceFx;
    this.layoutHeaderPill = layoutHeaderPill;
    this.layoutInCallChatPopup = layoutInCallChatPopup;
    this.layoutIncomingControls = layoutIncomingControls;
    this.layoutPillNormalContent = layoutPillNormalContent;
    this.layoutPillNoticeContent = layoutPillNoticeContent;
    this.layoutSecurityPill = layoutSecurityPill;
    this.layoutSubtitlePill = layoutSubtitlePill;
    this.layoutSuperpowersDock = layoutSuperpowersDock;
    this.meshOverlayFullscreen = meshOverlayFullscreen;
    this.meshOverlayLocal = meshOverlayLocal;
    this.rendererLocalVideo = rendererLocalVideo;
    this.rendererRemoteVideo = rendererRemoteVideo;
    this.rvInCallMessages = rvInCallMessages;
    this.thinkingOrbView = thinkingOrbView;
    this.topGradientOverlay = topGradientOverlay;
    this.tvAiCallLanguageEmoji = tvAiCallLanguageEmoji;
    this.tvAiCallLanguageText = tvAiCallLanguageText;
    this.tvArWardrobeLabel = tvArWardrobeLabel;
    this.tvBottomSubtitlesLabel = tvBottomSubtitlesLabel;
    this.tvCallName = tvCallName;
    this.tvCallQualityBadge = tvCallQualityBadge;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTimer = tvCallTimer;
    this.tvCallerAvatarInitial = tvCallerAvatarInitial;
    this.tvDualCamBadge = tvDualCamBadge;
    this.tvDualCamLabel = tvDualCamLabel;
    this.tvEncryptedBadge = tvEncryptedBadge;
    this.tvEndCallLabel = tvEndCallLabel;
    this.tvHeaderCallerName = tvHeaderCallerName;
    this.tvHeaderQualityDivider = tvHeaderQualityDivider;
    this.tvHideControlsText = tvHideControlsText;
    this.tvInCallChatHeaderTitle = tvInCallChatHeaderTitle;
    this.tvInCallChatLabel = tvInCallChatLabel;
    this.tvInCallEmptyPlaceholder = tvInCallEmptyPlaceholder;
    this.tvMuteLabel = tvMuteLabel;
    this.tvOptionVoiceFemaleEmoji = tvOptionVoiceFemaleEmoji;
    this.tvOptionVoiceFemaleText = tvOptionVoiceFemaleText;
    this.tvOptionVoiceMaleEmoji = tvOptionVoiceMaleEmoji;
    this.tvOptionVoiceMaleText = tvOptionVoiceMaleText;
    this.tvPillNoticeEmoji = tvPillNoticeEmoji;
    this.tvPillNoticeText = tvPillNoticeText;
    this.tvSpeakerLabel = tvSpeakerLabel;
    this.tvSubtitleOriginal = tvSubtitleOriginal;
    this.tvSubtitleSpeaker = tvSubtitleSpeaker;
    this.tvSubtitleTranslated = tvSubtitleTranslated;
    this.tvSubtitlesLabel = tvSubtitlesLabel;
    this.tvSwitchCameraLabel = tvSwitchCameraLabel;
    this.tvToggleVideoLabel = tvToggleVideoLabel;
    this.tvVoiceChangerLabel = tvVoiceChangerLabel;
    this.viewAvatarBorder = viewAvatarBorder;
    this.viewInCallChatBadge = viewInCallChatBadge;
    this.viewPillWaterRipple = viewPillWaterRipple;
    this.viewPulseRing = viewPulseRing;
  }

  /**
   * Returns the ConstraintLayout root held since construction, the same object on each call. After
   * inflate with attachToParent true, it is the view that was added to the parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent can turn the layout_ attributes on the root element of
   * activity_call into LayoutParams at inflation time. The root therefore gets its params later,
   * from whatever it is added to.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent from being dereferenced in the add
    // step of the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation unless attachToParent
   * asks for the root to be added. If attachToParent is true, parent must not be null: the add
   * step calls parent.addView directly, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent. With
    // true, LayoutInflater would attach the root and return parent, and bind would then search and
    // cast the parent instead of the activity_call root. A non-null parent still lets the inflater
    // build LayoutParams for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // addView without params keeps the LayoutParams the root already has, the ones built during
      // inflation from this parent, and appends the root after the parent's current children.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the root has already
    // been added to parent by the time the error is reported.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it was inflated by inflate or by
   * other means. Each call returns a new binding, so calling it twice on one root gives two
   * bindings that share the same views.
   */
  @Nullable
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error code
    // at the end with a single break, and id still holds the value of the lookup that failed. The
    // label and the later String named missingId live in different Java name spaces, so they do
    // not clash.
    missingId: {
      // id is set before every lookup, rather than passing the R.id value inline, because after a
      // break the code below the block needs to know which id was being looked for.
      id = R.id.ar3dSurfaceFullscreen;
      // findChildViewById from androidx.viewbinding searches the children of rootView for the id
      // and returns null when none matches. Casting null succeeds, so the null check below still
      // sees a missing view. A found view of the wrong class throws ClassCastException at the
      // cast, which bind neither catches nor reports by name.
      Ar3dSurfaceView ar3dSurfaceFullscreen = (Ar3dSurfaceView) ViewBindings.findChildViewById(rootView, id);
      // A null here stops all further lookups, so views later in the sequence are not checked. A
      // layout missing several ids reports only the first; after that one is fixed, the next
      // failure names the next missing id.
      if (ar3dSurfaceFullscreen == null) {
        break missingId;
      }

      id = R.id.ar3dSurfaceLocal;
      Ar3dSurfaceView ar3dSurfaceLocal = (Ar3dSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (ar3dSurfaceLocal == null) {
        break missingId;
      }

      id = R.id.bottomGradientOverlay;
      // There is no cast for View-typed fields, so any element with this id passes as long as it
      // exists.
      View bottomGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientOverlay == null) {
        break missingId;
      }

      id = R.id.btnAcceptCall;
      ImageButton btnAcceptCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCall == null) {
        break missingId;
      }

      id = R.id.btnAiCallLanguage;
      // This cast pairs with the FrameLayout field type. Changing either one alone makes bind
      // throw ClassCastException, or makes the class fail to compile at the constructor call.
      FrameLayout btnAiCallLanguage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAiCallLanguage == null) {
        break missingId;
      }

      id = R.id.btnArWardrobe;
      ImageButton btnArWardrobe = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnArWardrobe == null) {
        break missingId;
      }

      id = R.id.btnBottomSubtitles;
      ImageButton btnBottomSubtitles = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSubtitles == null) {
        break missingId;
      }

      id = R.id.btnCloseInCallChat;
      ImageButton btnCloseInCallChat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInCallChat == null) {
        break missingId;
      }

      id = R.id.btnCloseSubtitle;
      ImageView btnCloseSubtitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSubtitle == null) {
        break missingId;
      }

      id = R.id.btnCloseVoiceGenderReveal;
      ImageButton btnCloseVoiceGenderReveal = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVoiceGenderReveal == null) {
        break missingId;
      }

      id = R.id.btnCopySubtitle;
      ImageView btnCopySubtitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopySubtitle == null) {
        break missingId;
      }

      id = R.id.btnDeclineCall;
      ImageButton btnDeclineCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineCall == null) {
        break missingId;
      }

      id = R.id.btnDualCam;
      ImageButton btnDualCam = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDualCam == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageButton btnEndCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnHideControls;
      LinearLayout btnHideControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHideControls == null) {
        break missingId;
      }

      id = R.id.btnInCallChat;
      ImageButton btnInCallChat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInCallChat == null) {
        break missingId;
      }

      id = R.id.btnMinimizeCall;
      ImageButton btnMinimizeCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMinimizeCall == null) {
        break missingId;
      }

      id = R.id.btnMuteMic;
      ImageButton btnMuteMic = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMuteMic == null) {
        break missingId;
      }

      id = R.id.btnOptionChangeLanguage;
      LinearLayout btnOptionChangeLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btnOptionVoiceFemale;
      LinearLayout btnOptionVoiceFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionVoiceFemale == null) {
        break missingId;
      }

      id = R.id.btnOptionVoiceMale;
      LinearLayout btnOptionVoiceMale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionVoiceMale == null) {
        break missingId;
      }

      id = R.id.btnSendInCallMessage;
      ImageButton btnSendInCallMessage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendInCallMessage == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      ImageButton btnSpeaker = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btnSubtitles;
      ImageButton btnSubtitles = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnToggleVideo;
      ImageButton btnToggleVideo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleVideo == null) {
        break missingId;
      }

      id = R.id.btnVoiceChanger;
      ImageButton btnVoiceChanger = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceChanger == null) {
        break missingId;
      }

      id = R.id.cardLocalVideo;
      // The cast needs the androidx CardView class; the card is found independently of
      // rendererLocalVideo, which is looked up much later in the sequence.
      CardView cardLocalVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLocalVideo == null) {
        break missingId;
      }

      id = R.id.etInCallMessage;
      // A subclass such as an AppCompat EditText also passes this cast, since the check is only
      // that the found view is some EditText.
      EditText etInCallMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInCallMessage == null) {
        break missingId;
      }

      id = R.id.ivArFilterFullscreen;
      ImageView ivArFilterFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArFilterFullscreen == null) {
        break missingId;
      }

      id = R.id.ivArFilterLocal;
      ImageView ivArFilterLocal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArFilterLocal == null) {
        break missingId;
      }

      id = R.id.ivArPropFullscreen;
      ImageView ivArPropFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArPropFullscreen == null) {
        break missingId;
      }

      id = R.id.ivArPropLocal;
      ImageView ivArPropLocal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArPropLocal == null) {
        break missingId;
      }

      id = R.id.ivCallerAvatar;
      ImageView ivCallerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallerAvatar == null) {
        break missingId;
      }

      id = R.id.ivHideControlsChevron;
      ImageView ivHideControlsChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHideControlsChevron == null) {
        break missingId;
      }

      id = R.id.ivSecurityCheck;
      ImageView ivSecurityCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityCheck == null) {
        break missingId;
      }

      id = R.id.layoutAiVoiceGenderReveal;
      LinearLayout layoutAiVoiceGenderReveal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAiVoiceGenderReveal == null) {
        break missingId;
      }

      id = R.id.layoutAudioCallerInfo;
      LinearLayout layoutAudioCallerInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioCallerInfo == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      LinearLayout layoutBottomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutBtnAiLanguage;
      LinearLayout layoutBtnAiLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAiLanguage == null) {
        break missingId;
      }

      id = R.id.layoutBtnBottomSubtitles;
      LinearLayout layoutBtnBottomSubtitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnBottomSubtitles == null) {
        break missingId;
      }

      id = R.id.layoutBtnDualCam;
      LinearLayout layoutBtnDualCam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnDualCam == null) {
        break missingId;
      }

      id = R.id.layoutBtnEndCall;
      LinearLayout layoutBtnEndCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnEndCall == null) {
        break missingId;
      }

      id = R.id.layoutBtnFilters;
      LinearLayout layoutBtnFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnFilters == null) {
        break missingId;
      }

      id = R.id.layoutBtnFlipCam;
      LinearLayout layoutBtnFlipCam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnFlipCam == null) {
        break missingId;
      }

      id = R.id.layoutBtnInCallChat;
      LinearLayout layoutBtnInCallChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnInCallChat == null) {
        break missingId;
      }

      id = R.id.layoutBtnMute;
      LinearLayout layoutBtnMute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMute == null) {
        break missingId;
      }

      id = R.id.layoutBtnSpeaker;
      LinearLayout layoutBtnSpeaker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSpeaker == null) {
        break missingId;
      }

      id = R.id.layoutBtnSubtitles;
      LinearLayout layoutBtnSubtitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSubtitles == null) {
        break missingId;
      }

      id = R.id.layoutBtnVideo;
      LinearLayout layoutBtnVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnVideo == null) {
        break missingId;
      }

      id = R.id.layoutBtnVoiceFx;
      LinearLayout layoutBtnVoiceFx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnVoiceFx == null) {
        break missingId;
      }

      id = R.id.layoutHeaderPill;
      // The lookup for the only FrameLayout among the layout-prefixed views; an element of another
      // container type here ends bind with ClassCastException.
      FrameLayout layoutHeaderPill = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderPill == null) {
        break missingId;
      }

      id = R.id.layoutInCallChatPopup;
      LinearLayout layoutInCallChatPopup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInCallChatPopup == null) {
        break missingId;
      }

      id = R.id.layoutIncomingControls;
      LinearLayout layoutIncomingControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomingControls == null) {
        break missingId;
      }

      id = R.id.layoutPillNormalContent;
      LinearLayout layoutPillNormalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPillNormalContent == null) {
        break missingId;
      }

      id = R.id.layoutPillNoticeContent;
      LinearLayout layoutPillNoticeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPillNoticeContent == null) {
        break missingId;
      }

      id = R.id.layoutSecurityPill;
      LinearLayout layoutSecurityPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPill == null) {
        break missingId;
      }

      id = R.id.layoutSubtitlePill;
      LinearLayout layoutSubtitlePill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitlePill == null) {
        break missingId;
      }

      id = R.id.layoutSuperpowersDock;
      LinearLayout layoutSuperpowersDock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperpowersDock == null) {
        break missingId;
      }

      id = R.id.meshOverlayFullscreen;
      // FaceMeshOverlayView and the other app view classes are cast the same way as platform
      // widgets. If one of these classes moves to another package, the layout's element names must
      // change with it, otherwise inflation fails before bind is reached.
      FaceMeshOverlayView meshOverlayFullscreen = (FaceMeshOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (meshOverlayFullscreen == null) {
        break missingId;
      }

      id = R.id.meshOverlayLocal;
      FaceMeshOverlayView meshOverlayLocal = (FaceMeshOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (meshOverlayLocal == null) {
        break missingId;
      }

      id = R.id.rendererLocalVideo;
      // The local renderer is looked up before the remote one. Both are SurfaceViewRenderer under
      // distinct ids, and each must exist for the binding to be built.
      SurfaceViewRenderer rendererLocalVideo = (SurfaceViewRenderer) ViewBindings.findChildViewById(rootView, id);
      if (rendererLocalVideo == null) {
        break missingId;
      }

      id = R.id.rendererRemoteVideo;
      SurfaceViewRenderer rendererRemoteVideo = (SurfaceViewRenderer) ViewBindings.findChildViewById(rootView, id);
      if (rendererRemoteVideo == null) {
        break missingId;
      }

      id = R.id.rvInCallMessages;
      // The cast is to the androidx RecyclerView, so an element of another list class under this
      // id fails here rather than at use.
      RecyclerView rvInCallMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInCallMessages == null) {
        break missingId;
      }

      id = R.id.thinkingOrbView;
      RareUiThinkingOrbView thinkingOrbView = (RareUiThinkingOrbView) ViewBindings.findChildViewById(rootView, id);
      if (thinkingOrbView == null) {
        break missingId;
      }

      id = R.id.topGradientOverlay;
      View topGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topGradientOverlay == null) {
        break missingId;
      }

      id = R.id.tvAiCallLanguageEmoji;
      // The TextView lookups begin here. A Button or EditText element would also pass these casts
      // because both extend TextView, so each cast only checks that the element is some TextView.
      TextView tvAiCallLanguageEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiCallLanguageEmoji == null) {
        break missingId;
      }

      id = R.id.tvAiCallLanguageText;
      TextView tvAiCallLanguageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiCallLanguageText == null) {
        break missingId;
      }

      id = R.id.tvArWardrobeLabel;
      TextView tvArWardrobeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArWardrobeLabel == null) {
        break missingId;
      }

      id = R.id.tvBottomSubtitlesLabel;
      TextView tvBottomSubtitlesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubtitlesLabel == null) {
        break missingId;
      }

      id = R.id.tvCallName;
      TextView tvCallName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tvCallQualityBadge;
      TextView tvCallQualityBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallQualityBadge == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      TextView tvCallStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvCallTimer;
      TextView tvCallTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimer == null) {
        break missingId;
      }

      id = R.id.tvCallerAvatarInitial;
      TextView tvCallerAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvDualCamBadge;
      TextView tvDualCamBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDualCamBadge == null) {
        break missingId;
      }

      id = R.id.tvDualCamLabel;
      TextView tvDualCamLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDualCamLabel == null) {
        break missingId;
      }

      id = R.id.tvEncryptedBadge;
      TextView tvEncryptedBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptedBadge == null) {
        break missingId;
      }

      id = R.id.tvEndCallLabel;
      TextView tvEndCallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndCallLabel == null) {
        break missingId;
      }

      id = R.id.tvHeaderCallerName;
      TextView tvHeaderCallerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCallerName == null) {
        break missingId;
      }

      id = R.id.tvHeaderQualityDivider;
      TextView tvHeaderQualityDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderQualityDivider == null) {
        break missingId;
      }

      id = R.id.tvHideControlsText;
      TextView tvHideControlsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHideControlsText == null) {
        break missingId;
      }

      id = R.id.tvInCallChatHeaderTitle;
      TextView tvInCallChatHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInCallChatHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvInCallChatLabel;
      TextView tvInCallChatLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInCallChatLabel == null) {
        break missingId;
      }

      id = R.id.tvInCallEmptyPlaceholder;
      TextView tvInCallEmptyPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInCallEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvMuteLabel;
      TextView tvMuteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMuteLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionVoiceFemaleEmoji;
      TextView tvOptionVoiceFemaleEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionVoiceFemaleEmoji == null) {
        break missingId;
      }

      id = R.id.tvOptionVoiceFemaleText;
      TextView tvOptionVoiceFemaleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionVoiceFemaleText == null) {
        break missingId;
      }

      id = R.id.tvOptionVoiceMaleEmoji;
      TextView tvOptionVoiceMaleEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionVoiceMaleEmoji == null) {
        break missingId;
      }

      id = R.id.tvOptionVoiceMaleText;
      TextView tvOptionVoiceMaleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionVoiceMaleText == null) {
        break missingId;
      }

      id = R.id.tvPillNoticeEmoji;
      TextView tvPillNoticeEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPillNoticeEmoji == null) {
        break missingId;
      }

      id = R.id.tvPillNoticeText;
      TextView tvPillNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPillNoticeText == null) {
        break missingId;
      }

      id = R.id.tvSpeakerLabel;
      TextView tvSpeakerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitleOriginal;
      TextView tvSubtitleOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleOriginal == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSpeaker;
      TextView tvSubtitleSpeaker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSpeaker == null) {
        break missingId;
      }

      id = R.id.tvSubtitleTranslated;
      TextView tvSubtitleTranslated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTranslated == null) {
        break missingId;
      }

      id = R.id.tvSubtitlesLabel;
      TextView tvSubtitlesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlesLabel == null) {
        break missingId;
      }

      id = R.id.tvSwitchCameraLabel;
      TextView tvSwitchCameraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCameraLabel == null) {
        break missingId;
      }

      id = R.id.tvToggleVideoLabel;
      TextView tvToggleVideoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToggleVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvVoiceChangerLabel;
      TextView tvVoiceChangerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChangerLabel == null) {
        break missingId;
      }

      id = R.id.viewAvatarBorder;
      View viewAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBorder == null) {
        break missingId;
      }

      id = R.id.viewInCallChatBadge;
      View viewInCallChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewInCallChatBadge == null) {
        break missingId;
      }

      id = R.id.viewPillWaterRipple;
      WaterRippleWaveView viewPillWaterRipple = (WaterRippleWaveView) ViewBindings.findChildViewById(rootView, id);
      if (viewPillWaterRipple == null) {
        break missingId;
      }

      id = R.id.viewPulseRing;
      // This is the last lookup; getting past its check means every required id was present under
      // rootView.
      View viewPulseRing = ViewBindings.findChildViewById(rootView, id);
      if (viewPulseRing == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments must follow the constructor's
      // parameter order exactly. The root is cast to ConstraintLayout here, last, so a root of the
      // wrong type fails only after all the children were found.
      return new ActivityCallBinding((ConstraintLayout) rootView, ar3dSurfaceFullscreen,
          ar3dSurfaceLocal, bottomGradientOverlay, btnAcceptCall, btnAiCallLanguage, btnArWardrobe,
          btnBottomSubtitles, btnCloseInCallChat, btnCloseSubtitle, btnCloseVoiceGenderReveal,
          btnCopySubtitle, btnDeclineCall, btnDualCam, btnEndCall, btnHideControls, btnInCallChat,
          btnMinimizeCall, btnMuteMic, btnOptionChangeLanguage, btnOptionVoiceFemale,
          btnOptionVoiceMale, btnSendInCallMessage, btnSpeaker, btnSubtitles, btnSwitchCamera,
          btnToggleVideo, btnVoiceChanger, cardLocalVideo, etInCallMessage, ivArFilterFullscreen,
          ivArFilterLocal, ivArPropFullscreen, ivArPropLocal, ivCallerAvatar, ivHideControlsChevron,
          ivSecurityCheck, layoutAiVoiceGenderReveal, layoutAudioCallerInfo, layoutBottomControls,
          layoutBtnAiLanguage, layoutBtnBottomSubtitles, layoutBtnDualCam, layoutBtnEndCall,
          layoutBtnFilters, layoutBtnFlipCam, layoutBtnInCallChat, layoutBtnMute, layoutBtnSpeaker,
          layoutBtnSubtitles, layoutBtnVideo, layoutBtnVoiceFx, layoutHeaderPill,
          layoutInCallChatPopup, layoutIncomingControls, layoutPillNormalContent,
          layoutPillNoticeContent, layoutSecurityPill, layoutSubtitlePill, layoutSuperpowersDock,
          meshOverlayFullscreen, meshOverlayLocal, rendererLocalVideo, rendererRemoteVideo,
          rvInCallMessages, thinkingOrbView, topGradientOverlay, tvAiCallLanguageEmoji,
          tvAiCallLanguageText, tvArWardrobeLabel, tvBottomSubtitlesLabel, tvCallName,
          tvCallQualityBadge, tvCallStatus, tvCallTimer, tvCallerAvatarInitial, tvDualCamBadge,
          tvDualCamLabel, tvEncryptedBadge, tvEndCallLabel, tvHeaderCallerName,
          tvHeaderQualityDivider, tvHideControlsText, tvInCallChatHeaderTitle, tvInCallChatLabel,
          tvInCallEmptyPlaceholder, tvMuteLabel, tvOptionVoiceFemaleEmoji, tvOptionVoiceFemaleText,
          tvOptionVoiceMaleEmoji, tvOptionVoiceMaleText, tvPillNoticeEmoji, tvPillNoticeText,
          tvSpeakerLabel, tvSubtitleOriginal, tvSubtitleSpeaker, tvSubtitleTranslated,
          tvSubtitlesLabel, tvSwitchCameraLabel, tvToggleVideoLabel, tvVoiceChangerLabel,
          viewAvatarBorder, viewInCallChatBadge, viewPillWaterRipple, viewPulseRing);
    }
    // Suppose activity_call lacks tvCallTimer. Every lookup through tvCallStatus succeeds, id
    // becomes R.id.tvCallTimer, that lookup returns null, and the break lands here with that id.
    // getResourceName turns it into a full name of the form package:id/tvCallTimer. It would throw
    // Resources.NotFoundException for an id it cannot resolve, but every id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, giving "Missing required view with ID:
    // " followed by the name from the example above. The message goes to
    // BindingErrorReporter.throwNullPointer, whose behaviour decides whether bind ends here.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally; the compiler also needs a return on this
    // path after the labelled block. In that case bind yields null, matching its @Nullable mark,
    // and inflate would return that null to its own caller as well.
    return null;
  }
}
