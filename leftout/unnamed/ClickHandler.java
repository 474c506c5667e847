// Left out of the build from src/main/java/unnamed/ClickHandler.java: library lambda cases (material SearchBar/password toggle, media3) calling obfuscated members
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;
import androidx.media3.ui.PlayerControlView;
            case 2:
                SearchBar searchBar = (SearchBar) t;
                // With no edit text the click is a no-op and the state is not refreshed.
                EditText editText = searchBar.editText;
                if (editText != null)
                {
                    Editable editable = editText.getText();
                    // A null Editable skips the clear, but refreshState still runs.
                    if (editable != null)
                    {
                        // The text is cleared in place, so the same field and its watchers stay
                        // attached.
                        editable.clear();
                    }
                    searchBar.refreshState();
                    return;
                }
                return;
                int doodleFlags = DoodleDrawingView.INITIAL_FLAG;
            case 14:
                /**
                 * Each click flips the masking state. For example, with the text masked
                 * passwordMode is true and the transformation is cleared, so the text shows, and a
                 * second click masks it again.
                 */
                PasswordField passwordField = (PasswordField) t;
                TextView textView = passwordField.textView;
                /**
                 * Only this first read is null-checked, and the same field is read again as
                 * textView2 and textView3, so the field must stay set for the whole click.
                 */
                if (textView != null)
                {
                    // The caret position is saved first because changing the transformation method
                    // can move the selection.
                    int start = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // A missing transformation or any other kind counts as visible text, so the
                    // click turns masking on.
                    boolean passwordMode = (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                    TextView textView3 = passwordField.textView;
                    if (passwordMode)
                    {
                        textView3.setTransformationMethod(null);
                    }
                    else
                    {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection; only a real position
                    // is restored.
                    if (start >= 0)
                    {
                        // For example, a caret at 5 before the switch is put back at 5 afterwards,
                        // which is still in range because the text itself does not change.
                        passwordField.textView.setSelection(start);
                    }
                    // refreshState runs only when a text view exists, so without one the click
                    // does nothing.
                    passwordField.refreshState();
                    return;
                }
                return;
            case 15:
                /**
                 * Case 15 passes the PlayerControlView and the clicked view v on unchanged.
                 */
                PlayerControlView.b((PlayerControlView) t, v);
                return;
                int settingsFlags = SettingsActivity.DEFAULT_FLAG;
                int shareFlags = ShareMediaPreviewActivity.DEFAULT_FLAG;
                int starredFlags = StarredMessagesActivity.DEFAULT_FLAG;
