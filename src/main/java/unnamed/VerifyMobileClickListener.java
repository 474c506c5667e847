/*
 * Click handler for a button that sends a verification code by email or SMS. Nothing happens while
 * sendButton is disabled. For accountInfo "email" it either launches
 * ResendCodeCoroutineKt.resendEmail at once or first shows a themed dialog asking whether the user
 * can receive SMS at phoneNumber. For any other value it launches ResendSmsCodeKt.ResendSmsCode.
 * Each direct launch first disables the button and shows "Sending..." and then runs a coroutine on
 * the main dispatcher that receives most of the captured fields.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

public final class VerifyMobileClickListener implements View.OnClickListener {
    public final TextView sendButton;
    /**
     * A shared Kotlin reference cell. onClick reads its element to pick the channel, and the same
     * cell object is passed to the coroutines and to VerifyRequest.
     */
    public final Ref.ObjectRef accountInfo;
    /**
     * Its count decides whether the email path asks for confirmation; the same object is passed on
     * to the send coroutines.
     */
    public final PercentState verifyState;
    public final String phoneNumber;
    public final Context context;
    public final String roomId;
    public final String userId;
    public final TextView emailView;
    public final TextView hintView;
    public final TextView statusLabel;
    /**
     * A second shared reference cell, passed unchanged to the coroutines and to VerifyRequest.
     */
    public final Ref.ObjectRef secondaryAccount;
    public final int requestCode;
    public final String countryCode;

    public VerifyMobileClickListener(TextView sendButton, Ref.ObjectRef accountInfo, PercentState verifyState, String phoneNumber, Context context, String roomId,
                                     String userId, TextView emailView, TextView hintView, TextView statusLabel, Ref.ObjectRef secondaryAccount, int requestCode, String countryCode) {
        this.sendButton = sendButton;
        this.accountInfo = accountInfo;
        this.verifyState = verifyState;
        this.phoneNumber = phoneNumber;
        this.context = context;
        this.roomId = roomId;
        this.userId = userId;
        this.emailView = emailView;
        this.hintView = hintView;
        this.statusLabel = statusLabel;
        this.secondaryAccount = secondaryAccount;
        this.requestCode = requestCode;
        this.countryCode = countryCode;
    }

    @Override
    public final void onClick(View it) {
        // The send paths disable the button before launching, so repeated taps during a send fall
        // through this check and do nothing.
        if (sendButton.isEnabled()) {
            // When accountInfo.element equals "email", this either sends at once through
            // ResendCodeCoroutine or first asks for confirmation in a dialog. Any other value goes
            // straight to ResendSmsCode at the end of the method.
            if (Intrinsics.areEqual(accountInfo.element, "email")) {
                // The confirmation dialog is skipped when verifyState.count is below 2 or when
                // StringsKt.isBlank(phoneNumber) is true.
                if (verifyState.count < 2 || StringsKt.isBlank(phoneNumber)) {
                    sendButton.setEnabled(false);
                    sendButton.setText("Sending...");
                    // Each click creates a fresh CoroutineScope on Dispatchers.getMain(). The
                    // lambda passes cont on, so resendEmail runs as the coroutine's body.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> ResendCodeCoroutineKt.resendEmail(verifyState, context, countryCode, sendButton, statusLabel, hintView, roomId, userId, secondaryAccount, accountInfo,
                                    phoneNumber, requestCode, cont));
                    return;
                }

                // VerifyRequest bundles the shared cells, views and state that the dialog's
                // primary action needs later.
                VerifyRequest request = new VerifyRequest(accountInfo, emailView, phoneNumber, hintView, statusLabel, context, sendButton, secondaryAccount, verifyState,
                        requestCode);

                // A ChatRepository is created here only to read the current VIP theme name.
                ChatRepository repo = new ChatRepository(context);
                String theme = repo.getVipTheme();
                ChatThemes.getTextColor(context, theme);
                // A theme counts as dark only when StringsKt.isBlank(theme) is false and the name is
                // neither "classic" nor "default", ignoring case. Dark themes get backgrounds
                // built from the theme; the others use drawable resources.
                boolean isDarkTheme = !StringsKt.isBlank(theme) && !theme.equalsIgnoreCase("classic") && !theme.equalsIgnoreCase("default");

                // Density converts dp sizes to pixels, truncated by the int casts. At density 1.5,
                // 24dp gives 36px and 14dp gives 21px.
                float density = context.getResources().getDisplayMetrics().density;
                LinearLayout root = new LinearLayout(context);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setBackgroundResource(R.drawable.bg_custom_dialog_card);
                int p24 = (int) (24 * density);
                root.setPadding(p24, p24, p24, p24);

                TextView tvTitle = new TextView(context);
                tvTitle.setText("Verify Mobile Access");
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                tvTitle.setTextSize(18f);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                root.addView(tvTitle);

                LinearLayout numberPanel = new LinearLayout(context);
                numberPanel.setOrientation(LinearLayout.VERTICAL);
                numberPanel.setGravity(Gravity.CENTER);
                int p16 = (int) (16 * density);
                numberPanel.setPadding(p16, (int) (14 * density), p16, (int) (14 * density));
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                LinearLayout.LayoutParams npLp = new LinearLayout.LayoutParams(-1, -2);
                npLp.topMargin = p16;
                numberPanel.setLayoutParams(npLp);

                if (isDarkTheme) {
                    numberPanel.setBackground(ChatThemes.createSearchBackground(context, theme));
                } else {
                    numberPanel.setBackgroundResource(R.drawable.bg_search_pill);
                }

                TextView tvLabel = new TextView(context);
                tvLabel.setText("Registered Mobile Number");
                tvLabel.setTextSize(12f);
                tvLabel.setTextColor(ContextCompat.getColor(context, R.color.chat_text_secondary));
                tvLabel.setGravity(Gravity.CENTER);
                numberPanel.addView(tvLabel);

                TextView tvNumber = new TextView(context);
                // The number is shown exactly as given, after a phone emoji and two spaces.
                tvNumber.setText("📱  ".concat(phoneNumber));
                tvNumber.setTextSize(16f);
                tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
                tvNumber.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                tvNumber.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams tnLp = new LinearLayout.LayoutParams(-2, -2);
                tnLp.topMargin = (int) (4 * density);
                tvNumber.setLayoutParams(tnLp);
                numberPanel.addView(tvNumber);

                root.addView(numberPanel);

                TextView tvQ = new TextView(context);
                tvQ.setText("Do you have access to this mobile number right now to receive SMS verification?");
                tvQ.setTextSize(14f);
                tvQ.setGravity(Gravity.CENTER);
                tvQ.setTextColor(ContextCompat.getColor(context, R.color.chat_text_primary));
                LinearLayout.LayoutParams tqLp = new LinearLayout.LayoutParams(-1, -2);
                tqLp.topMargin = (int) (18 * density);
                tvQ.setLayoutParams(tqLp);
                root.addView(tvQ);

                LinearLayout btnRow = new LinearLayout(context);
                btnRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams btnRowLp = new LinearLayout.LayoutParams(-1, -2);
                btnRowLp.topMargin = (int) (20 * density);
                btnRow.setLayoutParams(btnRowLp);

                AppCompatButton btnSecondary = new AppCompatButton(context);
                btnSecondary.setText("Keep Email");
                btnSecondary.setAllCaps(false);
                btnSecondary.setTextSize(14.5f);
                btnSecondary.setTypeface(Typeface.DEFAULT_BOLD);
                btnSecondary.setTextColor(ContextCompat.getColor(context, R.color.chat_text_secondary));
                if (isDarkTheme) {
                    btnSecondary.setBackground(ChatThemes.createPanelBackground(context, theme, 12f));
                } else {
                    btnSecondary.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_dialog_secondary_btn));
                }
                // Width 0 with weight 1 on both buttons splits the row evenly; the 8dp end and
                // start margins leave a 16dp gap between them.
                LinearLayout.LayoutParams secLp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
                secLp.setMarginEnd((int) (8 * density));
                btnSecondary.setLayoutParams(secLp);

                AppCompatButton btnPrimary = new AppCompatButton(context);
                btnPrimary.setText("Send SMS OTP");
                btnPrimary.setAllCaps(false);
                btnPrimary.setTextSize(14.5f);
                btnPrimary.setTypeface(Typeface.DEFAULT_BOLD);
                // The primary button always takes its text color and gradient from the theme,
                // whether or not isDarkTheme is true.
                btnPrimary.setTextColor(ChatThemes.getHighlightColor(context, theme));
                btnPrimary.setBackground(ChatThemes.createGradientBackground(context, theme, 12f));
                LinearLayout.LayoutParams priLp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
                priLp.setMarginStart((int) (8 * density));
                btnPrimary.setLayoutParams(priLp);

                btnRow.addView(btnSecondary);
                btnRow.addView(btnPrimary);
                root.addView(btnRow);

                Dialog dialog = new Dialog(context);
                // requestWindowFeature must come before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(root);
                dialog.setCancelable(true);
                if (dialog.getWindow() != null) {
                    // The transparent window background lets the rounded card drawable show. The
                    // width is 88% of the screen, so 1080px gives 950px after truncation.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88);
                    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // Keep Email gets a DialogDismissListener for this dialog. Send SMS OTP gets a
                // DialogActionListener carrying the request, context, roomId and userId.
                btnSecondary.setOnClickListener(new DialogDismissListener(dialog, (byte) 11));
                btnPrimary.setOnClickListener(new DialogActionListener(btnPrimary, dialog, request, context, roomId, userId));
                dialog.show();
                // Returning here keeps the email path from falling through to the SMS send below.
                return;
            }

            // Every accountInfo value other than "email" sends by SMS with no confirmation step.
            sendButton.setEnabled(false);
            sendButton.setText("Sending...");
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> ResendSmsCodeKt.ResendSmsCode(context, phoneNumber, sendButton, statusLabel, roomId, userId, hintView, secondaryAccount, accountInfo,
                            verifyState, requestCode, cont));
        }
    }
}
