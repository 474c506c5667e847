// Left out of the build from src/main/java/unnamed/InputLayoutRunnable.java: Material TextInputLayout library lambda bodies touching obfuscated members (e.i, f_2); no app code creates InputLayoutRunnable
                View view = textInputLayout.e.i;
                // Redraws the drawables at once so the click doesn't play a state animation.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                /**
                 * After the click and the drawable jump, a new layout pass is requested on f_2, so
                 * its size and position are recomputed on the next layout.
                 */
                textInputLayout.f_2.requestLayout();
