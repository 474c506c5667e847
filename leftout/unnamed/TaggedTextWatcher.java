// Left out of the build from src/main/java/unnamed/TaggedTextWatcher.java: library text-watcher lambdas (material TextInputLayout, appcompat SearchView, material SearchView) that touch obfuscated private members; no app code creates these kinds.
            case 15: {
                TextInputLayout layout = (TextInputLayout) target;
                // The arguments and fields belong to the Material TextInputLayout; each call
                // depends on flags that the layout itself holds.
                layout.u(!layout.B0, false);
                if (layout.m) {
                    layout.n(editable);
                }
                if (layout.u) {
                    layout.v(editable);
                    return;
                }
                return;
            }

            case 12: {
                SearchView view = (SearchView) target;
                // The query is read from the view's own text field and saved in a0 before the
                // empty check.
                boolean empty = TextUtils.isEmpty(view.a0 = view.r.getText());
                view.u(!empty);
                if (view.W && !view.P && empty) {
                    view.w.setVisibility(8);
                    goneVisibility = 0;
                }
                // goneVisibility starts at 8 and is switched to 0 only in the empty,
                // iconified-style case above.
                view.y.setVisibility(goneVisibility);
                view.q();
                view.t();
                // A null sequence would throw here, but only after all the updates above have run.
                sequence.toString();
                return;
            }
            case 13:
                ((com.google.android.material.search.SearchView) target).m.setVisibility(sequence.length() > 0 ? 0 : goneVisibility);
                return;

// Also left out (J1): the case 6 bodies of afterTextChanged and beforeTextChanged; no caller passes tag 6 and TimerHost exists nowhere.
                ((TimerHost) target).getTimer().start();
                ((TimerHost) target).getTimer().cancel();
