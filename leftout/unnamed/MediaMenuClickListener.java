// Left out of the build from src/main/java/unnamed/MediaMenuClickListener.java: inlined androidx PopupMenu.show() internals (obfuscated MenuPopupHelper fields); replaced by popup.show()
                MenuPopupController helper = (MenuPopupController) popup.menuPopupHelper;
                // The menu is shown only when it is not already showing and has an anchor; without
                // an anchor it just logs a warning.
                if (!helper.isShowing()) {
                    // anchorView is read on each click, so a popup built without an anchor still
                    // shows once an anchor is set before a later click.
                    if (helper.anchorView == null) {
                        // Nothing is thrown on this path, so the click ends with no menu.
                        Logger3.warn("MenuPopupHelper cannot be used without an anchor");
                    } else {
                        helper.show(0, 0, false, false);
                    }
                }
