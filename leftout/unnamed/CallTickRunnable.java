// Left out of the build from src/main/java/unnamed/CallTickRunnable.java: library lambda cases (RecyclerView/material NavigationBarItemView internals, obfuscated members); only kind 1, the call timer, is built by app code
    public CallTickRunnable(ItemHost target) {
        this.kind = 0;
        this.target = target;
        // position starts at -1 here; it is a public field and may be set later.
        this.position = -1;
    }

    /**
     * Here the position is fixed when the runnable is built, unlike the ItemHost form, where it
     * starts at -1 and is assigned later.
     */
    public CallTickRunnable(int position, ScrollTarget target) {
        this.kind = 4;
        this.position = position;
        this.target = target;
    }

            /**
             * The stored position goes to the listener as it is, with change code 4, so if nothing
             * assigned it the listener receives -1.
             */
            case 0:
                ((ItemHost)target).changeListener.onItemChanged(this.position, 4);
                return;
            case 2: {
                // Casting a null task succeeds in Java, so a holder without a task passes the cast
                // and only the notify call is skipped.
                TaskBase task = (TaskBase)((TaskHolder)target).task;
                // Does nothing when the holder has no task.
                if (task != null) {
                    task.notifyPosition(this.position);
                    return;
                }

                return;
            }
            case 3: {
                NavigationBarItemView itemView = (NavigationBarItemView)target;
                int itemPosition = this.position;
                int[] states = NavigationBarItemView.I;
                itemView.i(itemPosition);
                return;
            }
            // Kind 4 and any unknown kind land here and cast target to RecyclerView.
            default:
                ((RecyclerView)target).k0(this.position);
