/*
 * Shows one of several fixed text documents on a single screen, picked by a string extra on the
 * launching intent, and lets the user copy contact items to the clipboard. onCreate inflates the
 * view binding, applies insets and a theme string read from ChatRepository, then switches on the
 * document key. That switch sets the toolbar title, a subtitle line, the HTML body and whether the
 * contact card group is shown. Only the contact branch attaches listeners to the card views, and
 * every listener here is a LegalClickListener built from this activity and a byte selector.
 * copyToClipboard is public so code outside the class can store text and show a confirmation. The
 * binding field is the shared state: onCreate writes it once and every branch reads it afterwards.
 */
package com.melroza.gc365.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.databinding.ActivityLegalReaderBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.text.HtmlCompat;

import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.LegalClickListener;
import unnamed.AppSystemKt;
import unnamed.ChatThemes;
import unnamed.NoticeTask;
import unnamed.ToastType;

/**
 * The binding is the only instance state. Everything shown is rebuilt from the intent each time
 * onCreate runs, including when the activity is recreated, so nothing extra needs saving.
 */
public final class LegalReaderActivity extends BaseActivity {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Null until onCreate assigns it. Every read below is preceded by a null check that throws
    * Kotlin's UninitializedPropertyAccessException naming "binding", so a read before onCreate
    * fails with that error rather than a plain NullPointerException. Because the field is public
    * and not final, each access checks it again instead of relying on an earlier check.
    */
   public ActivityLegalReaderBinding binding;

   /**
    * Stores text on the system clipboard under the given label, then confirms with a notice. The
    * steps run in a fixed order: haptic feedback first, so the tap is felt even if the clipboard
    * is unavailable, then the copy, then the message. triggerView is optional and is used only for
    * the feedback.
    */
   public final void copyToClipboard(String label, String text, View triggerView) {
      // A null view skips the feedback without affecting the copy or the notice.
      if (triggerView != null) {
         triggerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
      }

      // "clipboard" is the name Android registers ClipboardManager under, the value of
      // Context.CLIPBOARD_SERVICE.
      Object systemService = this.getSystemService("clipboard");
      ClipboardManager clipboardManager;
      // instanceof is false for null, so a missing service and an unexpected type both end as a
      // null manager instead of a ClassCastException.
      if (systemService instanceof ClipboardManager) {
         clipboardManager = (ClipboardManager) systemService;
      } else {
         clipboardManager = null;
      }

      // The clip is always built. It reaches the clipboard only when a manager was found, and the
      // notice below runs in both cases.
      ClipData clipData = ClipData.newPlainText(label, text);
      if (clipboardManager != null) {
         clipboardManager.setPrimaryClip(clipData);
      }

      // Example: text "abc" gives "Copied abc to clipboard! 📋". A null text is concatenated as the
      // four letters null.
      String message = "Copied " + text + " to clipboard! 📋";
      // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
      // to the main thread, so copyToClipboard can be called from any thread. The notice task is
      // given this activity, so the activity is first checked to be neither finishing nor
      // destroyed.
      if (!this.isFinishing() && !this.isDestroyed()) {
         this.runOnUiThread(new NoticeTask(this, message, ToastType.SUCCESS, 2400L, (byte) 0));
      } else {
         // The activity is going away, so fall back to a plain toast.
         try {
            // The application context outlives the activity, so this toast does not need the
            // activity's window. The 0 is Toast.LENGTH_SHORT. Any exception from building or
            // showing the toast is swallowed, so a failed notice never turns a completed copy into
            // a crash.
            Toast.makeText(this.getApplicationContext(), message, 0).show();
         } catch (Exception ignored) {
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Android requires the super call before the activity uses its views. savedInstanceState is
      // used only here, since all content comes from the intent.
      super.onCreate(savedInstanceState);
      // Inflating through the binding creates every view used below. The binding is stored in the
      // field before setContentView, so all later code reaches views through it.
      ActivityLegalReaderBinding inflated = ActivityLegalReaderBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      // Runs after setContentView, once the content hierarchy exists.
      AppSystemKt.applyEdgeToEdgeInsets(this);
      // A new ChatRepository is created only to read this theme string. The value is passed to
      // applyToolbarTheme together with the toolbar and its app bar.
      String theme = new ChatRepository(this).getVipTheme();
      List themes = ChatThemes.THEMES;
      // This pattern guards every binding read. throwUninitializedPropertyAccessException always
      // throws, and the throw null after it only gives the Java compiler a terminating statement,
      // so flow analysis knows the branch ends there.
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      MaterialToolbar toolbarLegal = this.binding.toolbarLegal;
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Runs before the switch, so the theme is applied for every document key, including
      // unrecognised ones.
      ChatThemes.applyToolbarTheme(this, toolbarLegal, this.binding.appBarLegal, theme);

      // This key must match the one launching code puts on the intent. The switch below recognises
      // refund, privacy, about, terms and contact.
      String docType = this.getIntent().getStringExtra("extra_doc_type");
      // A missing extra falls back to the privacy document. Without this step, switching on a null
      // String would throw a NullPointerException.
      if (docType == null) {
         docType = "privacy";
      }

      // A String switch compares with equals, so matching is exact and case-sensitive. For
      // example, "Privacy" or " privacy" reach default and get no title, subtitle or body from
      // this method.
      switch (docType) {
         // Each non-contact branch follows the same four steps: set the title, set the subtitle
         // line, hide the contact card group, and render the HTML body.
         case "refund":
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.toolbarLegal.setTitle("Refund & Cancellation");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalLastUpdated.setText("Last Updated: October 2026 \u2022 Fair Consumer Policy");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // 8 is View.GONE, so the card group takes no space and the body sits directly under
            // the subtitle.
            this.binding.layoutContactInteractiveCards.setVisibility(8);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The body is HTML markup rendered into the content view. Entities such as &amp; and
            // &lt; are written escaped, so a literal & or < added to this text must be escaped the
            // same way. The 0 is the flag argument passed to the formatter.
            this.binding.tvLegalContent.setText(HtmlCompat.fromHtml("<b>1. DIGITAL SERVICES &amp; INSTANT FULFILLMENT</b><br/>\nGlobalChat 365 provides digital enhancements, including <b>VIP Supporter Badges, exclusive pastel themes, custom app launcher icons, extended attachment quotas, and creator donations</b>.<br/>\nBecause digital goods are delivered and activated instantaneously in your account upon completed payment, digital purchases are generally non-refundable once successfully provisioned.<br/><br/>\n\n<b>2. ELIGIBLE REFUND SCENARIOS</b><br/>\nWe are committed to fair customer treatment. Full refunds will be granted under the following circumstances:<br/>\n\u2022 <b>Technical Non-Delivery:</b> If payment was deducted from your account, but your VIP perks or theme passes failed to activate within 2 hours of payment completion.<br/>\n\u2022 <b>Duplicate Billing:</b> If an inadvertent payment gateway timeout resulted in your payment card or UPI ID being billed multiple times for the same transaction.<br/>\n\u2022 <b>Unauthorized Fraudulent Charges:</b> If you discover unauthorized transactions made on your payment instrument and report them with verification within 48 hours of purchase.<br/><br/>\n\n<b>3. NON-REFUNDABLE SCENARIOS</b><br/>\nRefunds will not be issued in the following cases:<br/>\n\u2022 Subjective change of mind after perks and features have been accessed and utilized.<br/>\n\u2022 Accounts that have been suspended or banned due to violations of our Acceptable Use Policy or Terms of Service.<br/>\n\u2022 Voluntary supporter tips or coffee donations made directly to content creators or community moderators.<br/><br/>\n\n<b>4. HOW TO REQUEST A REFUND &amp; TIMELINE</b><br/>\nTo initiate a refund request:<br/>\n1. Send an email to <b>info@chatapp.example</b> with the subject <i>\"Refund Request - [Your Username]\"</i>.<br/>\n2. Attach your Payment Receipt or Transaction ID (e.g. Razorpay, UPI, or Google Play Order Number).<br/>\n3. Provide a brief explanation of the technical issue encountered.<br/><br/>\n<b>Resolution Turnaround:</b><br/>\n\u2022 Our billing desk evaluates and responds to all claims within <b>24 to 48 business hours</b>.<br/>\n\u2022 Approved refunds are credited directly back to the original payment source (Bank, UPI, or Credit Card) within <b>5 to 7 business days</b>.",
                  0));
            break;
         // Also reached when the extra is absent, because of the fallback above.
         case "privacy":
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.toolbarLegal.setTitle("Privacy Policy");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalLastUpdated.setText("Last Updated: October 2026 \u2022 Strict Zero-Surveillance Architecture");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // GONE, as in the other document branches; only the contact branch makes the group
            // visible.
            this.binding.layoutContactInteractiveCards.setVisibility(8);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalContent.setText(HtmlCompat.fromHtml("<b>1. OUR ABSOLUTE PRIVACY CONTRACT</b><br/>\nAt GlobalChat 365 (a flagship venture by <b>Northwind Labs</b>), your privacy is our most sacred principle. We believe that personal communication must remain strictly confidential, private, and unmonitored.<br/><br/>\n\n<b>\ud83d\udee1\ufe0f ZERO THIRD-PARTY DATA SHARING</b><br/>\nWe <b>NEVER</b> sell, rent, trade, lease, monetize, or share your personal data, chat transcripts, media attachments, or contact information with any third party, advertising agency, commercial network, or data broker. Your information is strictly yours.<br/><br/>\n\n<b>\ud83d\udeab STRICT NO-AI-TRAINING POLICY</b><br/>\nWe <b>NEVER</b> use, scan, inspect, or feed your private messages, uploaded photos, voice notes, captions, or profile details to train, fine-tune, or calibrate artificial intelligence (AI) models, large language models (LLMs), machine learning algorithms, or neural networks. Your conversations remain 100% human-to-human without automated AI surveillance.<br/><br/>\n\n<b>\ud83d\udeab ZERO SUGGESTED ADS OR BEHAVIORAL TRACKING</b><br/>\nGlobalChat 365 operates with <b>NO targeted advertisements, NO tracking pixels, NO sponsored suggested content algorithms, and NO behavioral manipulation feeds</b>. We do not track your interests or build psychological advertising profiles.<br/><br/>\n\n<b>2. INFORMATION WE COLLECT &amp; HOW IT IS USED</b><br/>\nWe operate under the principle of extreme data minimization:<br/>\n\u2022 <b>Account Credentials:</b> Username, email address, and securely hashed passwords (Bcrypt/Argon2). Used solely to authenticate your identity.<br/>\n\u2022 <b>Voluntary Profile Info:</b> Optional display name, avatar photo, bio, and birthday.<br/>\n\u2022 <b>Real-Time Communications:</b> Messages and media sent directly to conversation recipients, cached locally on your device for instantaneous 0ms display.<br/>\n\u2022 <b>Technical Connectivity:</b> Temporary network connection states and push notification tokens necessary to deliver instant incoming message alerts.<br/><br/>\n\n<b>3. EPHEMERAL DATA CONTROLS &amp; DATA SOVEREIGNTY</b><br/>\nEvery user retains sovereign control over their communications:<br/>\n\u2022 <b>Unsend for Everyone:</b> You can delete any sent message or attachment from all devices with zero residual server trace.<br/>\n\u2022 <b>24-Hour Self-Destruct Mode:</b> Optional automatic purge of messages upon timer expiry.<br/>\n\u2022 <b>View-Once Media Locks:</b> Photos and videos vanish irreversibly after being viewed once by the recipient.<br/>\n\u2022 <b>Local Cache Purge:</b> One-tap cache clear in Settings allows you to wipe all cached media from device storage at any time.<br/><br/>\n\n<b>4. INSTANT ACCOUNT ERASURE &amp; RIGHT TO BE FORGOTTEN</b><br/>\nIn compliance with Google Play Store Developer Policies, GDPR, CCPA, and the Indian Digital Personal Data Protection Act, you have the absolute right to permanently delete your account and erase all associated records.<br/><br/>\n\u2022 <b>In-App Erasure:</b> Open Settings \u2192 Profile Card \u2192 Tap <b>Delete Account</b> \u2192 Confirm security verification.<br/>\n\u2022 <b>Web Deletion Portal:</b> Users without device access can request instantaneous account deletion at <b>https://chatapp.example/delete-account</b>.<br/>\nUpon confirmation, all credentials, messages, media files, and active sessions are permanently and irreversibly purged from our live database and file systems.<br/><br/>\n\n<b>5. DATA SECURITY &amp; ENCRYPTION IN TRANSIT</b><br/>\nAll network traffic between your client device and our infrastructure is encrypted using modern TLS 1.3 protocol standards. Server storage volumes utilize industry-standard cryptographic protection.<br/><br/>\n\n<b>6. DATA CONTROLLER &amp; CONTACT</b><br/>\n<b>Data Controller:</b> Alex Morgan<br/>\n<b>Entity:</b> Northwind Labs<br/>\n<b>Location:</b> Springfield, Example Region<br/>\n<b>Email:</b> info@chatapp.example",
                  0));
            break;
         // Same four steps as the other document branches; only the strings differ.
         case "about":
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.toolbarLegal.setTitle("About GlobalChat 365");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalLastUpdated.setText("Version 1.0.8 \u2022 Proudly Developed by Northwind Labs");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.layoutContactInteractiveCards.setVisibility(8);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalContent.setText(HtmlCompat.fromHtml("<b>WELCOME TO GLOBALCHAT 365</b><br/>\nGlobalChat 365 is a high-speed, privacy-first communication platform built to restore genuine, private, unmonitored human connection across the globe.<br/><br/>\n\n<b>\u2728 OUR ORIGIN &amp; MISSION</b><br/>\nEngineered from the ground up by <b>Alex Morgan</b> in Springfield, Example Region, GlobalChat 365 was born out of a simple conviction: modern communication apps should not harvest your private life, exploit your data for artificial intelligence models, or bombard you with algorithmically manipulated feeds.<br/><br/>\n\nGlobalChat 365 delivers an uncompromising private messaging ecosystem engineered with extreme speed, refined craftsmanship, and respectful data sovereignty.<br/><br/>\n\n<b>\ud83c\udfe2 PARENT VENTURE: NORTHWIND LABS</b><br/>\nGlobalChat 365 is the flagship communications product of <b>Northwind Labs</b>, a premier digital technology, custom web development, and digital growth venture.<br/>\n\u2022 <b>6,500+ Satisfied Clients Worldwide</b><br/>\n\u2022 <b>Average Fulfillment &lt; 8 Hours</b><br/>\n\u2022 <b>100% Genuine Software Solutions &amp; Development</b><br/>\n\u2022 <b>24/7 Dedicated Client Support</b><br/>\nOfficial Venture Website: <b>https://northwindlabs.example/</b><br/><br/>\n\n<b>\ud83d\udcf0 FEATURED IN NATIONAL MEDIA</b><br/>\nFounder Alex Morgan and the growth journey of Northwind Labs have been featured across leading publications including:<br/>\n\u2022 <i>The Entrepreneur Bytes</i><br/>\n\u2022 <i>Digital Scoop India</i><br/>\n\u2022 <i>Indian-Xpress</i><br/>\n\u2022 <i>Indian Flux</i><br/>\n\u2022 <i>Bharat Exclusive</i><br/>\n\u2022 <i>Xpress Times</i><br/><br/>\n\n<b>\ud83d\ude80 KEY ARCHITECTURAL HIGHLIGHTS</b><br/>\n\u2022 <b>0ms Instant Sync:</b> Intelligent background pre-fetching renders chat presence, weather badges, and message metadata instantaneously without loading flickers.<br/>\n\u2022 <b>Native Android 15 Craft:</b> 120Hz smooth scrolling, zero-flicker keyboard transition synchronization, and edge-to-edge system bar integration.<br/>\n\u2022 <b>Offline-First SQLite Cache:</b> Start chatting instantly even in low connectivity or airplane mode.<br/>\n\u2022 <b>Creative Canvas Studio:</b> Full-screen drawing canvas with custom brushes, opacity, stamps, and live photo markup.<br/>\n\u2022 <b>Zero-Surveillance Architecture:</b> Zero third-party tracking, zero AI model training on customer messages, and zero ads.<br/><br/>\n\n<b>\ud83d\udc68\u200d\ud83d\udcbb LEADERSHIP &amp; ENGINEERING</b><br/>\n<b>Founder &amp; Principal Systems Architect:</b> Alex Morgan<br/>\n<b>Headquarters:</b> Springfield, Example Region<br/>\n<b>Support Email:</b> info@chatapp.example<br/>\n<b>Official Web:</b> https://chatapp.example",
                  0));
            break;
         // Same four steps as the refund and privacy branches.
         case "terms":
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.toolbarLegal.setTitle("Terms of Service");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.tvLegalLastUpdated.setText("Last Updated: October 2026 \u2022 Version 3.4");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.layoutContactInteractiveCards.setVisibility(8);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Double quotes inside this body are written as \" because the HTML sits inside a Java
            // string literal. Removing the backslash would end the literal early.
            this.binding.tvLegalContent.setText(HtmlCompat.fromHtml("<b>1. ACCEPTANCE OF TERMS</b><br/>\nBy downloading, installing, registering, or using GlobalChat 365 (via Android application, iOS, or web portal), you enter into a binding agreement with <b>Northwind Labs</b> and agree to abide by these Terms of Service.<br/><br/>\n\n<b>2. ELIGIBILITY &amp; ACCOUNT INTEGRITY</b><br/>\n\u2022 You must be at least 18 years of age or the age of legal majority in your jurisdiction to create an account.<br/>\n\u2022 You are responsible for safeguarding your login credentials and PIN/biometric authentication passcodes.<br/>\n\u2022 You agree to provide genuine information during registration and not impersonate any person, brand, or entity.<br/><br/>\n\n<b>3. ACCEPTABLE USE &amp; ZERO-TOLERANCE POLICY</b><br/>\nGlobalChat 365 is dedicated to respectful, safe, and lawful human communication. We enforce a strict <b>zero-tolerance policy</b> for objectionable content and abusive conduct. You strictly agree NOT to:<br/>\n\u2022 Harass, stalk, threaten, defame, bully, or intimidate any user or group.<br/>\n\u2022 Transmit sexually explicit material, non-consensual content, child exploitation material, or hate speech.<br/>\n\u2022 Distribute unsolicited automated messages (spam), phishing links, promotional chain mail, or scams.<br/>\n\u2022 Transmit software viruses, trojans, worms, or malicious code.<br/>\n\u2022 Intercept network packets, reverse-engineer, decompile, or attack platform servers via Denial of Service (DDoS).<br/>\n\u2022 Violate intellectual property, trademark, or copyright laws.<br/><br/>\n<b>Consequences of Violations:</b> Violators will face immediate, permanent account suspension and device-level hardware banning without prior notice.<br/><br/>\n\n<b>4. USER CONTENT OWNERSHIP</b><br/>\nYou retain <b>100% intellectual property ownership</b> of all messages, photos, videos, voice recordings, and doodle artwork you transmit through the platform. GlobalChat 365 claims zero ownership over your content.<br/><br/>\n\n<b>5. VIP MEMBERSHIP &amp; VIRTUAL PASSES</b><br/>\n\u2022 GlobalChat 365 offers optional VIP subscriptions and supporter coffee donations that unlock cosmetic badges, pastel themes, custom launcher icons, and extended limits.<br/>\n\u2022 VIP perks are strictly tied to your account and non-transferable between users.<br/>\n\u2022 Subscriptions and digital perks are governed by our Refund Policy.<br/><br/>\n\n<b>6. LIMITATION OF LIABILITY &amp; SERVICE AVAILABILITY</b><br/>\nWhile we strive for 99.9% operational availability and millisecond delivery times, GlobalChat 365 is provided on an \"as is\" and \"as available\" basis. To the maximum extent permitted by applicable law, Northwind Labs shall not be liable for indirect, incidental, special, or consequential damages resulting from downtime or service interruptions.<br/><br/>\n\n<b>7. GOVERNING LAW &amp; JURISDICTION</b><br/>\nThese Terms are governed by and construed in accordance with the substantive laws of <b>India</b>. Any dispute arising out of or in connection with these Terms shall be subject to the exclusive jurisdiction of the competent courts in <b>Springfield, Example Region</b>.",
                  0));
            break;
         // This is the only branch that shows the card group and attaches click listeners to its
         // eight views: four cards and four copy buttons. Each view gets its own selector, from 1
         // to 8.
         case "contact":
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.toolbarLegal.setTitle("Contact Us & Support");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The subtitle tells users to tap a card, which matches the listeners attached to the
            // card views below.
            this.binding.tvLegalLastUpdated.setText("24/7 Dedicated Customer Helpdesk \u2022 Tap Any Card to Copy");
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // 0 is View.VISIBLE; every other branch sets the group to GONE.
            this.binding.layoutContactInteractiveCards.setVisibility(0);
            // The second argument selects which action the listener performs.
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Each view gets a distinct selector. Values 0 to 8 are already used in this method, 0
            // by the navigation listener, so a new view needs a value outside that range.
            this.binding.cardContactEmail.setOnClickListener(new LegalClickListener(this, (byte) 1));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Each card and its copy button get adjacent values: 1 and 2 here, then 3 and 4, 5 and
            // 6, and 7 and 8.
            this.binding.btnCopyLegalEmail.setOnClickListener(new LegalClickListener(this, (byte) 2));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Same pairing for the phone card and its copy button.
            this.binding.cardContactPhone.setOnClickListener(new LegalClickListener(this, (byte) 3));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.btnCopyLegalPhone.setOnClickListener(new LegalClickListener(this, (byte) 4));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Same pairing for the website card and its copy button.
            this.binding.cardContactWebsite.setOnClickListener(new LegalClickListener(this, (byte) 5));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.btnCopyLegalWebsite.setOnClickListener(new LegalClickListener(this, (byte) 6));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Same pairing for the address card and its copy button, the last pair.
            this.binding.cardContactAddress.setOnClickListener(new LegalClickListener(this, (byte) 7));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.btnCopyLegalAddress.setOnClickListener(new LegalClickListener(this, (byte) 8));
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The body is set after the listeners. The order does not affect rendering, since the
            // listeners only act on later taps.
            this.binding.tvLegalContent.setText(HtmlCompat.fromHtml("<b>FREQUENTLY ASKED QUESTIONS (FAQ)</b><br/><br/>\n<b>Q: How do I verify my account email?</b><br/>\nA: Check your registered email inbox (and Spam folder) for the 6-digit confirmation code. If needed, request a new code from the verification screen.<br/><br/>\n\n<b>Q: Does GlobalChat 365 train AI models on my messages?</b><br/>\nA: <b>Never.</b> We have a strict zero-AI-training contract. Your messages, media, and voice notes are never parsed, analyzed, or ingested into any AI or machine learning models.<br/><br/>\n\n<b>Q: Do you share or sell my information to advertisers?</b><br/>\nA: <b>Never.</b> We do not display ads, we do not track your behavior across apps, and we never share your data with advertisers, data brokers, or marketing third parties.<br/><br/>\n\n<b>Q: How do I permanently delete my account and data?</b><br/>\nA: In the app, go to Settings \u2192 Profile Card \u2192 Tap <b>Delete</b> and verify your passcode. Or visit our web portal at <b>https://chatapp.example/delete-account</b>.<br/><br/>\n\n<b>Q: How can I reach the Grievance Officer?</b><br/>\nA: For formal regulatory, legal, or grievance inquiries, address correspondence to <b>Alex Morgan</b>, Grievance Officer, Northwind Labs, Springfield, Example Region at <b>info@chatapp.example</b>.",
                  0));
            break;
         // Unknown keys leave the title, subtitle, body and card group as the inflated layout gave
         // them.
         default:
            break;
      }

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Set after the switch, so the navigation button works for every key, including unknown
      // ones. Selector 0 is not used by any contact view.
      this.binding.toolbarLegal.setNavigationOnClickListener(new LegalClickListener(this, (byte) 0));
   }
}
