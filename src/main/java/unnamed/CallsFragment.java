/*
 * Shows the locally stored call history in a RecyclerView with all/missed chips and a search box,
 * and starts the call screen for outgoing calls. The view binding exists only between onCreateView
 * and onDestroyView, and getBinding throws outside that window, so every UI method needs a live
 * view. loadCallLogs reads the call_logs table into callLogs, then applyFilter narrows that list
 * by the missed flag and the search text and submits it to the adapter, switching between the list
 * and an animated empty state. applyTheme and updateChipStyles repaint the search field, button
 * and chips from the stored VIP theme key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melroza.gc365.R;
import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.databinding.FragmentCallsBinding;
import com.melroza.gc365.ui.activities.CallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class CallsFragment extends Fragment {

   /**
    * Non-null only while the view exists; onDestroyView clears it, so read it through getBinding
    * rather than directly.
    */
   public FragmentCallsBinding binding;
   /**
    * Created in onViewCreated; onViewCreated and applyFilter throw an uninitialized-property error
    * if it is still null when they reach it.
    */
   public ProfileContentAdapter adapter;
   /**
    * Read by applyFilter to keep only missed calls and by updateChipStyles to decide which chip is
    * drawn as selected.
    */
   public boolean showMissedOnly = false;
   /**
    * Full, unfiltered result of the last loadCallLogs, newest first; starts as an empty list so
    * applyFilter works before any load.
    */
   public List callLogs = CollectionsKt.emptyList();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      this.binding = FragmentCallsBinding.inflate(inflater, container, false);
      ConstraintLayout root = getBinding().getRoot();
      root.getClass();
      return root;
   }

   /**
    * Returns the live binding or throws CancellationException("View destroyed"), so a callback
    * arriving after onDestroyView fails at once instead of touching a stale view.
    */
   public final FragmentCallsBinding getBinding() {
      FragmentCallsBinding binding = this.binding;
      if (binding != null) {
         return binding;
      }
      throw new CancellationException("View destroyed");
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      // The adapter must exist before the RecyclerView setup below and before loadCallLogs,
      // because applyFilter submits to it.
      this.adapter = new ProfileContentAdapter(new DispatchingFunction(this, (byte) 1));
      getBinding().rvCallLogs.setLayoutManager(new LinearLayoutManager(requireContext()));
      
      RecyclerView rvCallLogs = getBinding().rvCallLogs;
      ProfileContentAdapter adapter = this.adapter;
      if (adapter != null) {
         rvCallLogs.setAdapter(adapter);
         getBinding().rvCallLogs.setHasFixedSize(true);
         getBinding().rvCallLogs.setItemViewCacheSize(20);
         
         RecyclerView.ItemAnimator itemAnimator = getBinding().rvCallLogs.getItemAnimator();
         // Change animations are turned off only when the animator is a SimpleItemAnimator; any
         // other animator is left unchanged.
         androidx.recyclerview.widget.SimpleItemAnimator animatedAnimator = itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator ? (androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator : null;
         if (animatedAnimator != null) {
            animatedAnimator.setSupportsChangeAnimations(false);
         }
         
         // The particle view gets the same stored theme key that applyTheme reads.
         getBinding().ambientCallsParticlesView.applyPalette(new ChatRepository(Objects.requireNonNull(requireContext())).getVipTheme());
         getBinding().rvCallLogs.addOnScrollListener(new CallLogScrollListener(this, (byte) 0));

         // Both chips use ToggleClickListener, told apart only by the mode byte 0 or 1.
         getBinding().chipAll.setOnClickListener(new ToggleClickListener(this, (byte) 0));
         getBinding().chipMissed.setOnClickListener(new ToggleClickListener(this, (byte) 1));

         getBinding().etSearchCalls.addTextChangedListener(new TaggedTextWatcher(this, (byte) 0));
         
         FloatingActionButton fabNewCall = getBinding().fabNewCall;
         fabNewCall.getClass();
         AppLockManager.attachSpringTouchListener(fabNewCall, v -> new UiActionTask2(this, (byte) 3).invoke());
         
         applyTheme();
         
         // loadCallLogs reads the database synchronously on this thread, so the refresh indicator
         // can be cleared as soon as it returns.
         getBinding().swipeRefreshCalls.setOnRefreshListener(() -> { loadCallLogs(); getBinding().swipeRefreshCalls.setRefreshing(false); });
         // Initial load; onResume loads again right after, so the table is read twice when the
         // fragment first appears.
         loadCallLogs();
         return;
      }
      // Reached only when the adapter field is null; throwUninitializedPropertyAccessException
      // throws, so the throw null is never executed.
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
   }

   @Override
   public final void onResume() {
      // Every resume restarts the particles, re-reads the stored theme and reloads the list, so
      // theme or call-log changes made while paused show up.
      super.onResume();
      getBinding().ambientCallsParticlesView.resume();
      applyTheme();
      loadCallLogs();
   }

   @Override
   public final void onPause() {
      // Particles are paused before the superclass call, the reverse of the order in onResume.
      getBinding().ambientCallsParticlesView.pause();
      super.onPause();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clearing the binding here is what makes getBinding throw from now on.
      this.binding = null;
   }

   public final void applyTheme() {
      // Does nothing when the fragment is detached or has no view, so callers need not check the
      // lifecycle themselves.
      if (isAdded() && this.binding != null) {
         ChatRepository chatRepository = new ChatRepository(Objects.requireNonNull(requireContext()));
         String themeKey = chatRepository.getVipTheme();
         List themes = ChatThemes.THEMES;
         Context context = requireContext();
         context.getClass();
         FullScreenThemePalette themePalette = ChatThemes.createTheme(context, themeKey);
         float density = getResources().getDisplayMetrics().density;
         VipThemeInfo themeDef = ChatThemes.findTheme(themeKey);
         Context context2 = requireContext();
         context2.getClass();
         boolean isDarkMode = ChatThemes.isDarkMode(context2);
         
         GradientDrawable searchShape = new GradientDrawable();
         // Sizes are dp scaled by density: at density 2.0 the corner radius is 44 px and the
         // stroke is (int)(2.0 * 1.5) = 3 px.
         searchShape.setCornerRadius(22.0f * density);
         // The fill depends only on dark mode; the stroke takes the first color of the theme
         // definition.
         searchShape.setColor(Color.parseColor(isDarkMode ? "#171D22" : "#F4F4F5"));
         searchShape.setStroke((int) (density * 1.5f), themeDef.colors[0]);
         getBinding().searchLayout.setBackground(searchShape);
         
         getBinding().fabNewCall.setBackgroundTintList(ColorStateList.valueOf(themeDef.colors[0]));
         getBinding().fabNewCall.setImageTintList(ColorStateList.valueOf(themePalette.buttonTextColor));
         // Chip colors come from the same theme key, so re-theming also restyles the chips.
         updateChipStyles();
      }
   }

   public final void updateChipStyles() {
      if (isAdded() && this.binding != null) {
         Context context = requireContext();
         context.getClass();
         ChatRepository chatRepository = new ChatRepository(context);
         String themeKey = chatRepository.getVipTheme();
         List themes = ChatThemes.THEMES;
         int buttonTextColor = ChatThemes.createTheme(context, themeKey).buttonTextColor;
         float density = getResources().getDisplayMetrics().density;
         VipThemeInfo themeDef = ChatThemes.findTheme(themeKey);
         
         // Exactly one chip looks selected: it gets a left-to-right gradient over all theme colors
         // with 16 dp corners and the palette's button text color, while the other gets the
         // unselected drawable and primary text color.
         if (this.showMissedOnly) {
            View chipMissed = getBinding().chipMissed;
            GradientDrawable selectedShape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, themeDef.colors);
            selectedShape.setCornerRadius(density * 16.0f);
            chipMissed.setBackground(selectedShape);
            getBinding().chipMissed.setTextColor(buttonTextColor);
            
            getBinding().chipAll.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
            getBinding().chipAll.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_primary));
         } else {
            View chipAll = getBinding().chipAll;
            GradientDrawable selectedShape2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, themeDef.colors);
            selectedShape2.setCornerRadius(density * 16.0f);
            chipAll.setBackground(selectedShape2);
            getBinding().chipAll.setTextColor(buttonTextColor);
            
            getBinding().chipMissed.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
            getBinding().chipMissed.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_primary));
         }
      }
   }

   public final void loadCallLogs() {
      Context context = getContext();
      if (context != null) {
         // Only the cursor is closed in this method; the helper and its database are left open.
         SQLiteOpenHelper helper = LocalChatDatabase.lock.getHelper(context);
         List logs = new ArrayList();
         try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // All columns, newest timestamp first; callLogs keeps this order and the filter
            // preserves it.
            Cursor cursor = db.query("call_logs", null, null, null, null, null, "timestamp DESC");
            cursor.getClass();
            try {
               // getColumnIndexOrThrow throws when a column is missing; the outer catch logs it
               // and the list stays empty.
               int idIndex = cursor.getColumnIndexOrThrow("id");
               int usernameIndex = cursor.getColumnIndexOrThrow("target_username");
               int displayNameIdx = cursor.getColumnIndexOrThrow("display_name");
               int photoIndex = cursor.getColumnIndexOrThrow("profile_pic");
               int callTypeIndex = cursor.getColumnIndexOrThrow("call_type");
               int directionIndex = cursor.getColumnIndexOrThrow("direction");
               int statusIndex = cursor.getColumnIndexOrThrow("status");
               int durationIndex = cursor.getColumnIndexOrThrow("duration_seconds");
               int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
               
               while (cursor.moveToNext()) {
                  String callType = cursor.getString(callTypeIndex);
                  String direction = cursor.getString(directionIndex);
                  String status = cursor.getString(statusIndex);
                  // Null call_type, direction and status fall back to audio, outgoing and
                  // completed; a null target_username makes requireNonNull throw, which ends the
                  // loop and, through the outer catch, leaves logs with only the rows read before
                  // it.
                  CallLogEntry callLogEntry = new CallLogEntry(
                     cursor.getLong(idIndex),
                     Objects.requireNonNull(cursor.getString(usernameIndex)),
                     cursor.getString(displayNameIdx),
                     cursor.getString(photoIndex),
                     callType == null ? "audio" : callType,
                     direction == null ? "outgoing" : direction,
                     status == null ? "completed" : status,
                     cursor.getInt(durationIndex),
                     cursor.getLong(timestampIndex),
                     "");
                  logs.add(callLogEntry);
               }
            } catch (Throwable throwable) {
               // close the cursor, keeping the original failure, then rethrow
               try {
                  throw throwable;
               } catch (Throwable th) {
                  CloseableKt.closeFinally(cursor, throwable);
                  throw th;
               }
            }
            // Reached only when the loop ends normally; on failure closeFinally has already closed
            // the cursor.
            cursor.close();
         } catch (Exception e) {
            String message = e.getMessage();
            StringFormatter.logError("getCallLogs error: ", message, "LocalChatDB");
         }
         // Runs after a failure too, so the UI shows whatever rows were collected, possibly none.
         this.callLogs = logs;
         applyFilter();
      }
   }

   public final void applyFilter() {
      Editable text = getBinding().etSearchCalls.getText();
      String str = "";
      // Search text is trimmed and a null Editable counts as empty; for example "  ann " becomes
      // "ann".
      String str2 = text == null ? null : StringsKt.trim((CharSequence) text.toString()).toString();
      if (str2 != null) {
         str = str2;
      }
      
      Iterable entries = this.callLogs;
      ArrayList filtered = new ArrayList();
      for (Object element : entries) {
         CallLogEntry entry = (CallLogEntry) element;
         boolean valid = true;
         // The missed filter is applied first; the search check below can only clear valid, never
         // set it back.
         if (this.showMissedOnly) {
            valid = entry.isMissed();
         }
         if (!str.isEmpty()) {
            String name = entry.getDisplayName();
            if (name == null) {
               name = entry.getTargetUsername();
            }
            // Case-insensitive substring match on the display name (the username when there is
            // none) or on the username; for example "ann" matches a username "Joanna".
            if (!StringsKt.contains(name, str, true) && !StringsKt.contains(entry.getTargetUsername(), str, true)) {
               valid = false;
            }
         }
         if (valid) {
            filtered.add(element);
         }
      }
      
      ProfileContentAdapter adapter = this.adapter;
      if (adapter != null) {
         // The filtered copy is submitted, never callLogs itself, so the full list is kept for the
         // next filter change.
         adapter.submitList(filtered);
         
         if (filtered.isEmpty()) {
            // animate the empty state only when it was not already shown
            int visibility = getBinding().layoutEmptyCalls.getVisibility() == 0 ? 0 : 1;
            
            // Visibility 8 is GONE and 0 is VISIBLE, so the list and the empty layout are never
            // shown together.
            getBinding().rvCallLogs.setVisibility(8);
            getBinding().layoutEmptyCalls.setVisibility(0);
            
            if (visibility != 0) {
               LinearLayout layoutEmptyCalls = getBinding().layoutEmptyCalls;
               layoutEmptyCalls.getClass();
               AppLockManager.playEntranceAnimation(layoutEmptyCalls);
               
               FrameLayout iconContainer = getBinding().layoutEmptyCallsIconContainer;
               iconContainer.getClass();
               AppLockManager.startShakeAnimation(iconContainer);
            }
            return;
         } else {
            getBinding().rvCallLogs.setVisibility(0);
            getBinding().layoutEmptyCalls.setVisibility(8);
            return;
         }
      }
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
   }

   /**
    * Always sets extra_is_outgoing to true; the other three values are passed through as given,
    * including nulls.
    */
   public final void startCallActivity(String targetUser, String displayName, String photoUrl, boolean isVideo) {
      Intent intent = new Intent(requireContext(), CallActivity.class);
      intent.putExtra("extra_target_user", targetUser);
      intent.putExtra("extra_display_name", displayName);
      intent.putExtra("extra_profile_pic", photoUrl);
      intent.putExtra("extra_is_video", isVideo);
      intent.putExtra("extra_is_outgoing", true);
      startActivity(intent);
   }
}
