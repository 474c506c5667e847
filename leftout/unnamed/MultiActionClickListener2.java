// Left out of the build from src/main/java/unnamed/MultiActionClickListener2.java: case 8 is Material Snackbar's setAction lambda (library code: calls the protected BaseTransientBottomBar.dispatchDismiss); nothing in the app builds MultiActionClickListener2 kind 8
            case 8:
                // Runs the wrapped action listener, then dismisses the bar.
                SnackbarHolder snackbarHolder = (SnackbarHolder) obj;
                /**
                 * Kind 8 must be built with a SnackbarHolder as obj and a ViewClickListener as
                 * obj2; any other pairing throws ClassCastException here.
                 */
                ViewClickListener viewClickListener = (ViewClickListener) obj2;
                viewClickListener.onClick(view);
                // The wrapped listener runs first, then the bar is dismissed with event code 1.
                snackbarHolder.dispatchDismiss(1);
                /**
                 * Returns from onClick at once, so nothing after this case runs.
                 */
                return;
