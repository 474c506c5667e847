// Left out of the build from src/main/java/unnamed/PickerClickListener.java: inlined androidx PopupMenu.show() internals (obfuscated MenuPopupHelper fields); replaced by popupMenu.show()
                MenuPopupController popup = (MenuPopupController) popupMenu.popup;
                // Already showing: nothing happens. No anchor: illegalState is reported instead of
                // showing.
                if (!popup.isShowing()) {
                   // anchor is read on each click, so an anchor set after the popup was built
                   // still counts.
                   if (popup.anchor != null) {
                      popup.show(0, 0, false, false);
                      // break skips the illegalState report below, so that report is reached only
                      // when anchor is null.
                      break;
                   }

                   Logger3.illegalState("MenuPopupHelper cannot be used without an anchor");
                }
