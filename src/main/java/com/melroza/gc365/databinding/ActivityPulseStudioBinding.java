/*
 * Holds typed references to the views of the activity_pulse_studio layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. Both routes end in bind, which looks up every required
 * child by resource ID and calls the private constructor only once all of them are found. The
 * first missing ID stops the lookups, and its resource name goes into the error message, so each
 * call reports at most one missing view. The root must be a ConstraintLayout, and that same object
 * is exposed through getRoot, getRootLayout and studioRoot.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be built by bind, since the constructor is private. A held instance therefore
 * never has a null view field, and each field's type matches the cast bind applied to it.
 */
public final class ActivityPulseStudioBinding {
    /**
     * This is the inflated or supplied root itself, not a child found by ID. It is kept private
     * and reached through getRoot or getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomControlBar;

    @NonNull
    public final FrameLayout btnAddMoreMedia;

    @NonNull
    public final ImageView btnBack;

    /**
     * This is typed as LinearLayout, not as a button widget, because bind casts the found view to
     * LinearLayout. Code that changes its type in the layout must change it here and in bind
     * together, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout btnCropPhoto;

    @NonNull
    public final LinearLayout btnDrawPhoto;

    @NonNull
    public final ImageView btnDualCameraPulse;

    /**
     * The six expiry fields from here to btnExpiry72h are all plain TextView references. Bind
     * looks each one up separately, so any one of them missing aborts the whole binding.
     */
    @NonNull
    public final TextView btnExpiry12h;

    @NonNull
    public final TextView btnExpiry24h;

    @NonNull
    public final TextView btnExpiry36h;

    @NonNull
    public final TextView btnExpiry48h;

    @NonNull
    public final TextView btnExpiry60h;

    @NonNull
    public final TextView btnExpiry72h;

    @NonNull
    public final ImageView btnPickMedia;

    @NonNull
    public final ImageView btnPlayPause;

    /**
     * Like the expiry fields, the two quality fields are TextView references, each found and
     * null-checked on its own in bind.
     */
    @NonNull
    public final TextView btnQuality1080p;

    @NonNull
    public final TextView btnQuality960p;

    @NonNull
    public final ImageView btnRemoveMusic;

    @NonNull
    public final LinearLayout btnRotatePhoto;

    @NonNull
    public final FrameLayout btnSharePulse;

    @NonNull
    public final ImageView btnStudioMusic;

    @NonNull
    public final ImageView btnToggleVideoMute;

    /**
     * This is the only EditText in the binding. Its current text is read straight from the view
     * and is not cached by this class.
     */
    @NonNull
    public final EditText etPulseCaption;

    @NonNull
    public final FrameLayout filmstripContainer;

    @NonNull
    public final ImageView ivAddMoreMediaIcon;

    @NonNull
    public final ImageView ivPhotoPreview;

    @NonNull
    public final ImageView ivPickPromptIcon;

    @NonNull
    public final ImageView ivSelectedMusicIcon;

    /**
     * This is declared as a plain View, so bind stores whatever view carries this ID without
     * casting it. That makes this field one of the three that cannot cause a ClassCastException.
     */
    @NonNull
    public final View ivTrimEnd;

    @NonNull
    public final View ivTrimStart;

    @NonNull
    public final LinearLayout layoutBottomContainer;

    @NonNull
    public final LinearLayout layoutMediaReelContainer;

    @NonNull
    public final LinearLayout layoutPhotoTools;

    @NonNull
    public final LinearLayout layoutPickPrompt;

    @NonNull
    public final LinearLayout layoutQuality;

    @NonNull
    public final LinearLayout layoutSelectedMusic;

    @NonNull
    public final LinearLayout layoutThumbnails;

    @NonNull
    public final LinearLayout layoutTrimmer;

    @NonNull
    public final LinearLayout layoutUploadProgress;

    @NonNull
    public final FrameLayout mediaContainer;

    /**
     * Two separate ProgressBar references are held here and in pbUploadProgress. Each is found by
     * its own ID, so they are never the same view.
     */
    @NonNull
    public final ProgressBar pbPostingPulse;

    @NonNull
    public final ProgressBar pbUploadProgress;

    /**
     * Bind only finds and casts this RecyclerView. It attaches no adapter or layout manager, so
     * callers must set those before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvMediaThumbnails;

    /**
     * This field is not looked up by ID in bind. It is the root view cast to ConstraintLayout, so
     * it is always the same object as rootView and the one returned by getRootLayout.
     */
    @NonNull
    public final ConstraintLayout studioRoot;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvHeaderAutoDelete;

    @NonNull
    public final TextView tvHeaderStreamQuality;

    @NonNull
    public final TextView tvHeaderTrimmer;

    @NonNull
    public final TextView tvSelectedMusicName;

    @NonNull
    public final TextView tvSharePulse;

    @NonNull
    public final TextView tvStudioTitle;

    @NonNull
    public final TextView tvTrimDuration;

    @NonNull
    public final TextView tvUploadBytes;

    @NonNull
    public final TextView tvUploadPercent;

    @NonNull
    public final TextView tvUploadTitle;

    /**
     * This holds the VideoView from the layout. Bind does not prepare it, so any media source and
     * playback state are set by callers.
     */
    @NonNull
    public final VideoView videoPreview;

    /**
     * Like ivTrimStart and ivTrimEnd, this is held as an uncast View, so its concrete type in the
     * layout can change without touching bind.
     */
    @NonNull
    public final View viewSelectedRange;

    private ActivityPulseStudioBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomControlBar,
            @NonNull FrameLayout btnAddMoreMedia, @NonNull ImageView btnBack, @NonNull LinearLayout btnCropPhoto,
            @NonNull LinearLayout btnDrawPhoto, @NonNull ImageView btnDualCameraPulse, @NonNull TextView btnExpiry12h,
            @NonNull TextView btnExpiry24h, @NonNull TextView btnExpiry36h, @NonNull TextView btnExpiry48h,
            @NonNull TextView btnExpiry60h, @NonNull TextView btnExpiry72h, @NonNull ImageView btnPickMedia,
            @NonNull ImageView btnPlayPause, @NonNull TextView btnQuality1080p, @NonNull TextView btnQuality960p,
            @NonNull ImageView btnRemoveMusic, @NonNull LinearLayout btnRotatePhoto, @NonNull FrameLayout btnSharePulse,
            @NonNull ImageView btnStudioMusic, @NonNull ImageView btnToggleVideoMute, @NonNull EditText etPulseCaption,
            @NonNull FrameLayout filmstripContainer, @NonNull ImageView ivAddMoreMediaIcon,
            @NonNull ImageView ivPhotoPreview, @NonNull ImageView ivPickPromptIcon,
            @NonNull ImageView ivSelectedMusicIcon, @NonNull View ivTrimEnd, @NonNull View ivTrimStart,
            @NonNull LinearLayout layoutBottomContainer, @NonNull LinearLayout layoutMediaReelContainer,
            @NonNull LinearLayout layoutPhotoTools, @NonNull LinearLayout layoutPickPrompt,
            @NonNull LinearLayout layoutQuality, @NonNull LinearLayout layoutSelectedMusic,
            @NonNull LinearLayout layoutThumbnails, @NonNull LinearLayout layoutTrimmer,
            @NonNull LinearLayout layoutUploadProgress, @NonNull FrameLayout mediaContainer,
            @NonNull ProgressBar pbPostingPulse, @NonNull ProgressBar pbUploadProgress,
            @NonNull RecyclerView rvMediaThumbnails, @NonNull ConstraintLayout studioRoot,
            @NonNull LinearLayout topBar, @NonNull TextView tvHeaderAutoDelete,
            @NonNull TextView tvHeaderStreamQuality, @NonNull TextView tvHeaderTrimmer,
            @NonNull TextView tvSelectedMusicName, @NonNull TextView tvSharePulse,
            @NonNull TextView tvStudioTitle, @NonNull TextView tvTrimDuration,
            @NonNull TextView tvUploadBytes, @NonNull TextView tvUploadPercent,
            @NonNull TextView tvUploadTitle, @NonNull VideoView videoPreview, @NonNull View viewSelectedRange) {
        // The plain assignments store references and copy nothing, so later changes made through
        // the views show up on screen.
        this.rootView = rootView;
        this.bottomControlBar = bottomControlBar;
        this.btnAddMoreMedia = btnAddMoreMedia;
        this.btnBack = btnBack;
        this.btnCropPhoto = btnCropPhoto;
        this.btnDrawPhoto = btnDrawPhoto;
        this.btnDualCameraPulse = btnDualCameraPulse;
        this.btnExpiry12h = btnExpiry12h;
        this.btnExpiry24h = btnExpiry24h;
        this.btnExpiry36h = btnExpiry36h;
        this.btnExpiry48h = btnExpiry48h;
        this.btnExpiry60h = btnExpiry60h;
        this.btnExpiry72h = btnExpiry72h;
        this.btnPickMedia = btnPickMedia;
        this.btnPlayPause = btnPlayPause;
        this.btnQuality1080p = btnQuality1080p;
        this.btnQuality960p = btnQuality960p;
        this.btnRemoveMusic = btnRemoveMusic;
        this.btnRotatePhoto = btnRotatePhoto;
        this.btnSharePulse = btnSharePulse;
        this.btnStudioMusic = btnStudioMusic;
        this.btnToggleVideoMute = btnToggleVideoMute;
        this.etPulseCaption = etPulseCaption;
        this.filmstripContainer = filmstripContainer;
        this.ivAddMoreMediaIcon = ivAddMoreMediaIcon;
        this.ivPhotoPreview = ivPhotoPreview;
        this.ivPickPromptIcon = ivPickPromptIcon;
        this.ivSelectedMusicIcon = ivSelectedMusicIcon;
        this.ivTrimEnd = ivTrimEnd;
        this.ivTrimStart = ivTrimStart;
        this.layoutBottomContainer = layoutBottomContainer;
        this.layoutMediaReelContainer = layoutMediaReelContainer;
        this.layoutPhotoTools = layoutPhotoTools;
        this.layoutPickPrompt = layoutPickPrompt;
        this.layoutQuality = layoutQuality;
        this.layoutSelectedMusic = layoutSelectedMusic;
        this.layoutThumbnails = layoutThumbnails;
        this.layoutTrimmer = layoutTrimmer;
        this.layoutUploadProgress = layoutUploadProgress;
        this.mediaContainer = mediaContainer;
        this.pbPostingPulse = pbPostingPulse;
        this.pbUploadProgress = pbUploadProgress;
        this.rvMediaThumbnails = rvMediaThumbnails;
        // This receives the same object as rootView. Bind passes the cast root in both the first
        // position and this one.
        this.studioRoot = studioRoot;
        this.topBar = topBar;
        this.tvHeaderAutoDelete = tvHeaderAutoDelete;
        this.tvHeaderStreamQuality = tvHeaderStreamQuality;
        this.tvHeaderTrimmer = tvHeaderTrimmer;
        this.tvSelectedMusicName = tvSelectedMusicName;
        this.tvSharePulse = tvSharePulse;
        this.tvStudioTitle = tvStudioTitle;
        this.tvTrimDuration = tvTrimDuration;
        this.tvUploadBytes = tvUploadBytes;
        this.tvUploadPercent = tvUploadPercent;
        this.tvUploadTitle = tvUploadTitle;
        this.videoPreview = videoPreview;
        this.viewSelectedRange = viewSelectedRange;
    }

    /**
     * This gives back the root as a plain View by delegating to getRootLayout, so the two getters
     * always return the same object.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * This returns the root with its concrete ConstraintLayout type, which bind guaranteed by
     * casting it before construction.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * This inflates the layout with no parent and no attaching, by delegating to the
     * three-argument overload with null and false. The root then has no parent layout params until
     * the caller adds it somewhere.
     */
    public static ActivityPulseStudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly. When attachToParent is false, parent may be null. If given, it is used only for
     * inflation and is not changed.
     */
    public static ActivityPulseStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag passed to inflate is always false, even when attachToParent is true. That way
        // inflate returns the layout's own root rather than the parent, which is the view bind
        // needs. Passing parent still lets LayoutInflater build layout params for the root from
        // it.
        View root = inflater.inflate(R.layout.activity_pulse_studio, parent, false);
        // The root is attached by hand only after inflation, so a true attachToParent still ends
        // with the root as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate routes finish here, so a layout missing a required ID fails the same way
        // whether it was inflated or supplied.
        return bind(root);
    }

    /**
     * The root must be the top view of an activity_pulse_studio layout and must be a
     * ConstraintLayout. Any other type causes a ClassCastException when studioRoot is cast, rather
     * than the missing-view error. Lookups run in the order below and stop at the first absent ID.
     */
    public static ActivityPulseStudioBinding bind(@NonNull View rootView) {
        // This holds the ID currently being looked up. It is declared outside the labeled block so
        // that, after a break, it still names the view that was not found, for the message built
        // below.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return inside it, so
        // control falls through to the error path after the block. A successful run never leaves
        // the block except through that return.
        missingId: {
            // Setting id before each lookup is what ties the error message to the right view. If
            // this assignment were moved after the lookup, a break would report the previous
            // view's name instead.
            id = R.id.bottomControlBar;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. That is why the root is taken directly further
            // down rather than found by ID. The cast runs on a found view before the null check,
            // so a view of the wrong type throws here.
            LinearLayout bottomControlBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // A null result means no view below the root carries this ID. The break leaves the
            // block with id still set to this resource.
            if (bottomControlBar == null) {
                break missingId;
            }

            id = R.id.btnAddMoreMedia;
            FrameLayout btnAddMoreMedia = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAddMoreMedia == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCropPhoto;
            LinearLayout btnCropPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCropPhoto == null) {
                break missingId;
            }

            id = R.id.btnDrawPhoto;
            LinearLayout btnDrawPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnDrawPhoto == null) {
                break missingId;
            }

            id = R.id.btnDualCameraPulse;
            ImageView btnDualCameraPulse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDualCameraPulse == null) {
                break missingId;
            }

            id = R.id.btnExpiry12h;
            TextView btnExpiry12h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry12h == null) {
                break missingId;
            }

            id = R.id.btnExpiry24h;
            TextView btnExpiry24h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry24h == null) {
                break missingId;
            }

            id = R.id.btnExpiry36h;
            TextView btnExpiry36h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry36h == null) {
                break missingId;
            }

            id = R.id.btnExpiry48h;
            TextView btnExpiry48h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry48h == null) {
                break missingId;
            }

            id = R.id.btnExpiry60h;
            TextView btnExpiry60h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry60h == null) {
                break missingId;
            }

            id = R.id.btnExpiry72h;
            TextView btnExpiry72h = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpiry72h == null) {
                break missingId;
            }

            id = R.id.btnPickMedia;
            ImageView btnPickMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnPickMedia == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            ImageView btnPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btnQuality1080p;
            TextView btnQuality1080p = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnQuality1080p == null) {
                break missingId;
            }

            id = R.id.btnQuality960p;
            TextView btnQuality960p = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnQuality960p == null) {
                break missingId;
            }

            id = R.id.btnRemoveMusic;
            ImageView btnRemoveMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveMusic == null) {
                break missingId;
            }

            id = R.id.btnRotatePhoto;
            LinearLayout btnRotatePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnRotatePhoto == null) {
                break missingId;
            }

            id = R.id.btnSharePulse;
            FrameLayout btnSharePulse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSharePulse == null) {
                break missingId;
            }

            id = R.id.btnStudioMusic;
            ImageView btnStudioMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStudioMusic == null) {
                break missingId;
            }

            id = R.id.btnToggleVideoMute;
            ImageView btnToggleVideoMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnToggleVideoMute == null) {
                break missingId;
            }

            id = R.id.etPulseCaption;
            EditText etPulseCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPulseCaption == null) {
                break missingId;
            }

            id = R.id.filmstripContainer;
            FrameLayout filmstripContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (filmstripContainer == null) {
                break missingId;
            }

            id = R.id.ivAddMoreMediaIcon;
            ImageView ivAddMoreMediaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddMoreMediaIcon == null) {
                break missingId;
            }

            id = R.id.ivPhotoPreview;
            ImageView ivPhotoPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoPreview == null) {
                break missingId;
            }

            id = R.id.ivPickPromptIcon;
            ImageView ivPickPromptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPickPromptIcon == null) {
                break missingId;
            }

            id = R.id.ivSelectedMusicIcon;
            ImageView ivSelectedMusicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedMusicIcon == null) {
                break missingId;
            }

            id = R.id.ivTrimEnd;
            // No cast is applied here, unlike most lookups. Any view type carrying this ID is
            // accepted, and only its absence fails.
            View ivTrimEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivTrimEnd == null) {
                break missingId;
            }

            id = R.id.ivTrimStart;
            View ivTrimStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTrimStart == null) {
                break missingId;
            }

            id = R.id.layoutBottomContainer;
            LinearLayout layoutBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomContainer == null) {
                break missingId;
            }

            id = R.id.layoutMediaReelContainer;
            LinearLayout layoutMediaReelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediaReelContainer == null) {
                break missingId;
            }

            id = R.id.layoutPhotoTools;
            LinearLayout layoutPhotoTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoTools == null) {
                break missingId;
            }

            id = R.id.layoutPickPrompt;
            LinearLayout layoutPickPrompt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPickPrompt == null) {
                break missingId;
            }

            id = R.id.layoutQuality;
            LinearLayout layoutQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutQuality == null) {
                break missingId;
            }

            id = R.id.layoutSelectedMusic;
            LinearLayout layoutSelectedMusic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedMusic == null) {
                break missingId;
            }

            id = R.id.layoutThumbnails;
            LinearLayout layoutThumbnails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutThumbnails == null) {
                break missingId;
            }

            id = R.id.layoutTrimmer;
            LinearLayout layoutTrimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTrimmer == null) {
                break missingId;
            }

            id = R.id.layoutUploadProgress;
            LinearLayout layoutUploadProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadProgress == null) {
                break missingId;
            }

            id = R.id.mediaContainer;
            FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.pbPostingPulse;
            ProgressBar pbPostingPulse = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbPostingPulse == null) {
                break missingId;
            }

            id = R.id.pbUploadProgress;
            ProgressBar pbUploadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbUploadProgress == null) {
                break missingId;
            }

            id = R.id.rvMediaThumbnails;
            // The cast needs the view to be a RecyclerView or a subclass of it. Any other view
            // type carrying this ID throws ClassCastException.
            RecyclerView rvMediaThumbnails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMediaThumbnails == null) {
                break missingId;
            }

            // This step has no lookup and no null check. The root is reused under a second name,
            // and id is left unchanged, still holding the previous lookup's ID. A
            // ClassCastException here, for a root that is not a ConstraintLayout, is thrown before
            // any later lookup runs.
            ConstraintLayout studioRoot = (ConstraintLayout) rootView;

            // The lookups resume here after the root step and keep the same set, look up, break
            // pattern through viewSelectedRange.
            id = R.id.topBar;
            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvHeaderAutoDelete;
            TextView tvHeaderAutoDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderAutoDelete == null) {
                break missingId;
            }

            id = R.id.tvHeaderStreamQuality;
            TextView tvHeaderStreamQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderStreamQuality == null) {
                break missingId;
            }

            id = R.id.tvHeaderTrimmer;
            TextView tvHeaderTrimmer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTrimmer == null) {
                break missingId;
            }

            id = R.id.tvSelectedMusicName;
            TextView tvSelectedMusicName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedMusicName == null) {
                break missingId;
            }

            id = R.id.tvSharePulse;
            TextView tvSharePulse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSharePulse == null) {
                break missingId;
            }

            id = R.id.tvStudioTitle;
            TextView tvStudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStudioTitle == null) {
                break missingId;
            }

            id = R.id.tvTrimDuration;
            TextView tvTrimDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrimDuration == null) {
                break missingId;
            }

            id = R.id.tvUploadBytes;
            TextView tvUploadBytes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUploadBytes == null) {
                break missingId;
            }

            id = R.id.tvUploadPercent;
            TextView tvUploadPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUploadPercent == null) {
                break missingId;
            }

            id = R.id.tvUploadTitle;
            TextView tvUploadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTitle == null) {
                break missingId;
            }

            id = R.id.videoPreview;
            // The VideoView cast is checked like the others. If a different view type carries
            // videoPreview, the method throws before the null check is reached.
            VideoView videoPreview = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.viewSelectedRange;
            // This is the last lookup. Once it succeeds, every required child has been found and
            // none of the locals passed below can be null.
            View viewSelectedRange = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedRange == null) {
                break missingId;
            }

            // The root is cast again for the first argument. It is the same object passed later as
            // studioRoot, so rootView and studioRoot end up identical.
            return new ActivityPulseStudioBinding((ConstraintLayout) rootView, bottomControlBar, btnAddMoreMedia,
                    btnBack, btnCropPhoto, btnDrawPhoto, btnDualCameraPulse, btnExpiry12h, btnExpiry24h, btnExpiry36h,
                    btnExpiry48h, btnExpiry60h, btnExpiry72h, btnPickMedia, btnPlayPause, btnQuality1080p, btnQuality960p,
                    btnRemoveMusic, btnRotatePhoto, btnSharePulse, btnStudioMusic, btnToggleVideoMute, etPulseCaption,
                    filmstripContainer, ivAddMoreMediaIcon, ivPhotoPreview, ivPickPromptIcon, ivSelectedMusicIcon,
                    ivTrimEnd, ivTrimStart, layoutBottomContainer, layoutMediaReelContainer, layoutPhotoTools,
                    layoutPickPrompt, layoutQuality, layoutSelectedMusic, layoutThumbnails, layoutTrimmer,
                    layoutUploadProgress, mediaContainer, pbPostingPulse, pbUploadProgress, rvMediaThumbnails,
                    studioRoot, topBar, tvHeaderAutoDelete, tvHeaderStreamQuality, tvHeaderTrimmer, tvSelectedMusicName,
                    tvSharePulse, tvStudioTitle, tvTrimDuration, tvUploadBytes, tvUploadPercent, tvUploadTitle,
                    videoPreview, viewSelectedRange);
        }
        // This is reached only through a break. The numeric id is turned into its full resource
        // name to make the message readable. For example, a layout without viewSelectedRange gets
        // a message whose text ends with the resource name of R.id.viewSelectedRange.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix to the resource name from the line above and passes the
        // result to BindingErrorReporter.throwNullPointer.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This line runs only if throwNullPointer returns normally. In that case bind hands its
        // caller null instead of a binding, and each inflate overload passes that null on.
        return null;
    }
}
