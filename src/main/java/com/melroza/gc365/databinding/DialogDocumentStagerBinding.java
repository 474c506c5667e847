/*
 * Holds typed references to the dialog_document_stager layout, whose root is a ConstraintLayout
 * that also fills the rootStagerLayout field. inflate builds the tree and hands it to bind. bind
 * looks up fourteen children by ID in a fixed order and takes the root by cast partway through.
 * The instance exists only if every lookup succeeds; otherwise the first missing ID is reported by
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind, so callers can rely on all sixteen fields being non-null and belonging
 * to the tree from getRoot.
 */
public final class DialogDocumentStagerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same R.id.btnClose as the create-group layout, where that view is an ImageView;
     * here bind requires an ImageButton, and each binding searches only its own tree.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnEmoji;

    @NonNull
    public final ImageButton btnSendDocument;

    /**
     * A Material Components card; the layout must declare this ID on a MaterialCardView, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialCardView cardDocumentPreview;

    @NonNull
    public final EditText etCaption;

    @NonNull
    public final ImageView ivFileBadgeIcon;

    @NonNull
    public final LinearLayout layoutBottomBar;

    @NonNull
    public final LinearLayout layoutCenterContent;

    /**
     * A FrameLayout container for the badge icon and extension text; bind checks its ID on its
     * own, separately from the two children.
     */
    @NonNull
    public final FrameLayout layoutFileBadge;

    /**
     * Same object as rootView, taken by cast in bind rather than by ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootStagerLayout;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final TextView tvFileBadgeExt;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvRecipientTag;

    /**
     * bind passes the same object for rootView and rootStagerLayout, so getRoot() and
     * rootStagerLayout always agree.
     */
    private DialogDocumentStagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull ImageButton btnEmoji,
            @NonNull ImageButton btnSendDocument,
            @NonNull MaterialCardView cardDocumentPreview, @NonNull EditText etCaption,
            @NonNull ImageView ivFileBadgeIcon, @NonNull LinearLayout layoutBottomBar,
            @NonNull LinearLayout layoutCenterContent, @NonNull FrameLayout layoutFileBadge,
            @NonNull ConstraintLayout rootStagerLayout, @NonNull LinearLayout topBar,
            @NonNull TextView tvFileBadgeExt, @NonNull TextView tvFileName,
            @NonNull TextView tvFileSize, @NonNull TextView tvRecipientTag) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnEmoji = btnEmoji;
        this.btnSendDocument = btnSendDocument;
        this.cardDocumentPreview = cardDocumentPreview;
        this.etCaption = etCaption;
        this.ivFileBadgeIcon = ivFileBadgeIcon;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutCenterContent = layoutCenterContent;
        this.layoutFileBadge = layoutFileBadge;
        this.rootStagerLayout = rootStagerLayout;
        this.topBar = topBar;
        this.tvFileBadgeExt = tvFileBadgeExt;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvRecipientTag = tvRecipientTag;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDocumentStagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned tree is detached and its root layout_* attributes are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDocumentStagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only shapes the LayoutParams, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.dialog_document_stager, parent, false);
        // With attachToParent set to true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDocumentStagerBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the ID of the first child that was
        // absent.
        int id;
        // A null lookup breaks out of this block to the error path; for example, a missing
        // tvFileSize means the twelve lookups before it succeeded and the error names tvFileSize.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnEmoji;
            ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEmoji == null) {
                break missingId;
            }

            id = R.id.btnSendDocument;
            ImageButton btnSendDocument = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSendDocument == null) {
                break missingId;
            }

            id = R.id.cardDocumentPreview;
            MaterialCardView cardDocumentPreview = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardDocumentPreview == null) {
                break missingId;
            }

            id = R.id.etCaption;
            EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCaption == null) {
                break missingId;
            }

            id = R.id.ivFileBadgeIcon;
            ImageView ivFileBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFileBadgeIcon == null) {
                break missingId;
            }

            id = R.id.layoutBottomBar;
            LinearLayout layoutBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBar == null) {
                break missingId;
            }

            id = R.id.layoutCenterContent;
            LinearLayout layoutCenterContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCenterContent == null) {
                break missingId;
            }

            id = R.id.layoutFileBadge;
            FrameLayout layoutFileBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFileBadge == null) {
                break missingId;
            }

            // The root is cast here, after layoutFileBadge and before topBar, so a
            // non-ConstraintLayout root fails with ClassCastException once the first nine children
            // are found, without any missing-ID report.
            ConstraintLayout rootStagerLayout = (ConstraintLayout) rootView;

            id = R.id.topBar;
            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvFileBadgeExt;
            TextView tvFileBadgeExt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileBadgeExt == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tvRecipientTag;
            TextView tvRecipientTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientTag == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups; rootView and rootStagerLayout are the same
            // object passed twice.
            return new DialogDocumentStagerBinding((ConstraintLayout) rootView, btnClose, btnEmoji,
                    btnSendDocument, cardDocumentPreview, etCaption, ivFileBadgeIcon,
                    layoutBottomBar, layoutCenterContent, layoutFileBadge, rootStagerLayout,
                    topBar, tvFileBadgeExt, tvFileName, tvFileSize, tvRecipientTag);
        }
        // The ID becomes a package:id/entry resource name so the message identifies the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message points to the exact view that the layout no longer provides under the ID
        // this binding expects.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
