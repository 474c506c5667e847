// Left out of the build from src/main/java/unnamed/InstagramNotificationAdapter.java: Logger3 exists nowhere (the call marked the unreachable 'unknown list item' branch of getItemViewType and onBindViewHolder)
        Logger3.logUnknown();
            /**
             * The call takes no arguments, so the item or position involved is not passed along.
             */
            Logger3.logUnknown();
