/*
 * Binds the activity_media_stager layout so that its ImageButtons, LinearLayouts, EditText,
 * ImageView, TextViews, RecyclerView and ViewPager2 become final public fields a screen uses
 * directly. Control flows from either inflate method into bind, which resolves each child by ID in
 * a fixed order. bind stops at the first missing child and otherwise builds the binding in one
 * constructor call. The root RelativeLayout appears twice, as the private rootView returned by
 * getRoot and as the public rootMediaStager field, and both hold the same object.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaStagerBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnCloseStager;

    @NonNull
    public final ImageButton btnCropStager;

    @NonNull
    public final LinearLayout btnHdQuality;

    @NonNull
    public final ImageButton btnRotateStager;

    @NonNull
    public final ImageButton btnSendStager;

    @NonNull
    public final ImageButton btnStagerEmoji;

    @NonNull
    public final ImageButton btnStagerViewOnce;

    @NonNull
    public final EditText etStagerCaption;

    @NonNull
    public final ImageView ivHdIcon;

    /**
     * Not looked up like the other fields: bind takes it from rootView itself, so it is identical
     * to what getRoot returns, and a change made through one shows through the other.
     */
    @NonNull
    public final RelativeLayout rootMediaStager;

    @NonNull
    public final RecyclerView rvStagerThumbs;

    @NonNull
    public final LinearLayout stagerBottomDock;

    @NonNull
    public final LinearLayout stagerTopBar;

    @NonNull
    public final TextView tvHdBadgeText;

    @NonNull
    public final TextView tvRecipientTag;

    @NonNull
    public final ViewPager2 vpMediaPager;

    /**
     * Receives rootView and rootMediaStager as separate arguments, although bind passes the same
     * view for both.
     */
    private ActivityMediaStagerBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageButton btnCloseStager, @NonNull ImageButton btnCropStager,
        @NonNull LinearLayout btnHdQuality, @NonNull ImageButton btnRotateStager,
        @NonNull ImageButton btnSendStager, @NonNull ImageButton btnStagerEmoji,
        @NonNull ImageButton btnStagerViewOnce, @NonNull EditText etStagerCaption,
        @NonNull ImageView ivHdIcon, @NonNull RelativeLayout rootMediaStager,
        @NonNull RecyclerView rvStagerThumbs, @NonNull LinearLayout stagerBottomDock,
        @NonNull LinearLayout stagerTopBar, @NonNull TextView tvHdBadgeText,
        @NonNull TextView tvRecipientTag, @NonNull ViewPager2 vpMediaPager) {
        this.rootView = rootView;
        this.btnCloseStager = btnCloseStager;
        this.btnCropStager = btnCropStager;
        this.btnHdQuality = btnHdQuality;
        this.btnRotateStager = btnRotateStager;
        this.btnSendStager = btnSendStager;
        this.btnStagerEmoji = btnStagerEmoji;
        this.btnStagerViewOnce = btnStagerViewOnce;
        this.etStagerCaption = etStagerCaption;
        this.ivHdIcon = ivHdIcon;
        this.rootMediaStager = rootMediaStager;
        this.rvStagerThumbs = rvStagerThumbs;
        this.stagerBottomDock = stagerBottomDock;
        this.stagerTopBar = stagerTopBar;
        this.tvHdBadgeText = tvHdBadgeText;
        this.tvRecipientTag = tvRecipientTag;
        this.vpMediaPager = vpMediaPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot turn the root element's layout_ attributes into
     * LayoutParams, so the root carries none until it is added to a container.
     */
    @NonNull
    public static ActivityMediaStagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaStagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_media_stager, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than through the inflater so that root stays the
            // inflated view. A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a RelativeLayout with all listed IDs somewhere below it. The checks
     * only require that some descendant has each ID, not where in the subtree it sits.
     */
    @NonNull
    public static ActivityMediaStagerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup failure breaks out to the lines after this block with id still set to the
        // ID that failed, so the error names the first absent view in the order below.
        missingId: {
            id = R.id.btnCloseStager;
            ImageButton btnCloseStager = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseStager == null) {
                break missingId;
            }

            id = R.id.btnCropStager;
            ImageButton btnCropStager = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCropStager == null) {
                break missingId;
            }

            id = R.id.btnHdQuality;
            LinearLayout btnHdQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHdQuality == null) {
                break missingId;
            }

            id = R.id.btnRotateStager;
            ImageButton btnRotateStager = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRotateStager == null) {
                break missingId;
            }

            id = R.id.btnSendStager;
            ImageButton btnSendStager = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSendStager == null) {
                break missingId;
            }

            id = R.id.btnStagerEmoji;
            ImageButton btnStagerEmoji = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnStagerEmoji == null) {
                break missingId;
            }

            id = R.id.btnStagerViewOnce;
            ImageButton btnStagerViewOnce = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnStagerViewOnce == null) {
                break missingId;
            }

            id = R.id.etStagerCaption;
            EditText etStagerCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etStagerCaption == null) {
                break missingId;
            }

            id = R.id.ivHdIcon;
            ImageView ivHdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHdIcon == null) {
                break missingId;
            }

            // The root is taken by a cast rather than a lookup, since findChildViewById only
            // searches below the root and cannot return the root itself. No id assignment precedes
            // it because this step has no null result to check; a root of another type throws
            // ClassCastException here.
            RelativeLayout rootMediaStager = (RelativeLayout) rootView;

            id = R.id.rvStagerThumbs;
            RecyclerView rvStagerThumbs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStagerThumbs == null) {
                break missingId;
            }

            id = R.id.stagerBottomDock;
            LinearLayout stagerBottomDock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stagerBottomDock == null) {
                break missingId;
            }

            id = R.id.stagerTopBar;
            LinearLayout stagerTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stagerTopBar == null) {
                break missingId;
            }

            id = R.id.tvHdBadgeText;
            TextView tvHdBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHdBadgeText == null) {
                break missingId;
            }

            id = R.id.tvRecipientTag;
            TextView tvRecipientTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientTag == null) {
                break missingId;
            }

            id = R.id.vpMediaPager;
            ViewPager2 vpMediaPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpMediaPager == null) {
                break missingId;
            }

            // rootView is cast a second time for the private field. The same cast already
            // succeeded above, so it cannot fail here.
            return new ActivityMediaStagerBinding((RelativeLayout) rootView, btnCloseStager,
                btnCropStager, btnHdQuality, btnRotateStager, btnSendStager, btnStagerEmoji,
                btnStagerViewOnce, etStagerCaption, ivHdIcon, rootMediaStager, rvStagerThumbs,
                stagerBottomDock, stagerTopBar, tvHdBadgeText, tvRecipientTag, vpMediaPager);
        }
        // Turns the integer ID into its package:type/entry name, for example
        // com.melroza.gc365:id/vpMediaPager when the pager was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Java needs a value on every exit of a non-void method, so this line closes the error
        // path; it runs only if throwNullPointer returns normally.
        return null;
    }
}
