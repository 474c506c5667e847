/*
 * Observes values posted for a biometric prompt and reacts on the hosting fragment, with the mode
 * byte fixed at construction deciding how each value is read. Mode 0 takes a result, 1 an
 * ErrorInfo, 2 a help message, 3 a failure flag, 4 a cancel flag, and any other mode a
 * confirmation flag. After acting, most handlers reset a MutableState on the fragment's
 * ImageRequestState to null or false, creating that state first if it does not exist yet.
 */
package unnamed;

import android.util.Log;

import com.melroza.gc365.R;

import java.util.concurrent.Executor;

public final class BiometricStateObserver implements ValueObserver {
    public final byte mode;
    public final ImageHost fragment;

    public BiometricStateObserver(ImageHost fragment, byte b) {
        this.mode = b;
        this.fragment = fragment;
    }

    private final void handleCancel(Boolean isNegativeButtonPressed) {
        if (isNegativeButtonPressed.booleanValue()) {
            // The literal "Cancel" is used when promptInfo is set; without promptInfo the default
            // error string takes its place.
            String cancel = this.fragment.state.promptInfo != null ? "Cancel" : null;
            if (cancel == null) {
                cancel = this.fragment.getString(R.string.default_error_msg);
            }
            // The cancel is reported as code 13, then the fragment closes with reason 2 and its
            // pending flag is cleared; no state is reset on this path.
            this.fragment.reportError(13, cancel);
            this.fragment.closeWithReason(2);
            this.fragment.state.setPending(false);
        }
    }

    private final void handleConfirmation(Boolean isConfirmed) {
        if (isConfirmed.booleanValue()) {
            this.fragment.closeWithReason(1);
            this.fragment.dismiss();
            ImageRequestState requestState = this.fragment.state;
            MutableState confirmed = requestState.confirmState;
            if (confirmed == null) {
                confirmed = new MutableState();
                requestState.confirmState = confirmed;
            }
            // The confirmation state is set back to false once it has been handled, after the
            // fragment is closed and dismissed.
            ImageRequestState.postValue(confirmed, false);
        }
    }

    private final void handleFailure(Boolean isFailed) {
        if (isFailed.booleanValue()) {
            this.fragment.resetUi();
            ImageRequestState requestState = this.fragment.state;
            // A failure reaches the client only while it is awaiting a result, otherwise just a
            // warning is logged. The client's executor is used when set, else a new DirectExecutor
            // runs the task.
            if (!requestState.awaitingResult) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = requestState.executor;
                if (executor == null) {
                    executor = new DirectExecutor((byte) 2);
                }
                executor.execute(new RefreshTask(this.fragment, (byte) 1));
            }
            // The failure state is reset to false whether or not the client was told.
            ImageRequestState failureHolder = this.fragment.state;
            MutableState done = failureHolder.failureState;
            if (done == null) {
                done = new MutableState();
                failureHolder.failureState = done;
            }
            ImageRequestState.postValue(done, false);
        }
    }

    private final void handleHelpMessage(CharSequence helpMessage) {
        if (helpMessage != null) {
            this.fragment.resetUi();
            ImageRequestState requestState = this.fragment.state;
            MutableState state = requestState.messageState;
            if (state == null) {
                state = new MutableState();
                requestState.messageState = state;
            }
            ImageRequestState.postValue(state, null);
        }
    }

    private final void handleError(ErrorInfo errorInfo) {
        if (errorInfo != null) {
            int errorCode = errorInfo.code;
            CharSequence message = errorInfo.message;
            // Codes outside the known set are reported as code 8
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    break;
                // 6 is not in the list above, so an error with code 6 is reported as 8, the same
                // as 0 or 99, while 13 passes through unchanged.
                default:
                    errorCode = 8;
                    break;
            }

            this.fragment.getContext();
            this.fragment.resetUi();
            // With a null message the text is the default error string, a space and the code, for
            // example the default text followed by " 8" for an unknown code.
            this.fragment.reportError(errorCode, message == null ? this.fragment.getString(R.string.default_error_msg) + " " + errorCode : message);

            ImageRequestState requestState = this.fragment.state;
            MutableState state = requestState.messageState;
            if (state == null) {
                state = new MutableState();
                requestState.messageState = state;
            }
            // The error path resets messageState, the same state the help-message path resets.
            ImageRequestState.postValue(state, null);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean flag;
        // Each cast assumes this observer was registered on state of the matching type for its
        // mode; a wrong type fails with ClassCastException.
        switch (this.mode) {
            case 0: {
                BiometricState state = (BiometricState) obj;
                if (state != null) {
                    // The result is delivered to the fragment before resultState is reset to null.
                    this.fragment.deliverResult(state);
                    final ImageRequestState requestState = this.fragment.state;
                    MutableState state2 = requestState.resultState;
                    if (state2 == null) {
                        state2 = new MutableState();
                        requestState.resultState = state2;
                    }
                    ImageRequestState.postValue(state2, null);
                }
                break;
            }

            case 1: {
                handleError((ErrorInfo) obj);
                break;
            }

            case 2: {
                CharSequence helpMessage = (CharSequence) obj;
                if (helpMessage != null) {
                    handleHelpMessage(helpMessage);
                }
                break;
            }

            case 3: {
                flag = (Boolean) obj;
                handleFailure(flag);
                break;
            }

            case 4: {
                flag = (Boolean) obj;
                handleCancel(flag);
                break;
            }

            default: {
                flag = (Boolean) obj;
                handleConfirmation(flag);
                break;
            }
        }
    }
}
