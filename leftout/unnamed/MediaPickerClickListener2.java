// Left out of the build from src/main/java/unnamed/MediaPickerClickListener2.java: inlined androidx PopupMenu.show() internals (obfuscated MenuPopupHelper fields); replaced by popupMenu.show()
                    MenuPopupController popup = (MenuPopupController) popupMenu.popupHelper;

                    // A popup that is already showing is left alone, so repeated clicks do not
                    // stack menus.
                    if (!popup.isShowing()) {
                        // anchorView is checked on every click, so an anchor assigned later still
                        // lets the menu open; with none, Failures.illegalState is called instead
                        // of showPopup and the popup stays hidden.
                        if (popup.anchorView != null)
                            popup.showPopup(0, 0, false, false);
                        else
                            Failures.illegalState("MenuPopupHelper cannot be used without an anchor");
                    }
