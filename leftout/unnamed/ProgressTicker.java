// Left out of the build from src/main/java/unnamed/ProgressTicker.java: library runnables (material HeaderBehavior fling runnable on AppBarLayout internals; core/emoji2 request-executor runnable) and their constructors; the app only builds kind 1.
            case 0:
                /**
                 * Kind 0 reads its values from the slots the three-argument constructor filled:
                 * behavior in third, layout in first, view in second.
                 */
                HeaderBehaviorBase headerBehaviorBase = (HeaderBehaviorBase) this.third;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                View view = (View) this.second;
                // Stops when the view is gone or no scroller exists. Nothing is reposted, so the
                // loop ends.
                if (view != null && headerBehaviorBase.scroller != null) {
                    // computeScrollOffset moves the scroller to the current time and returns true
                    // while the fling is still running.
                    if (headerBehaviorBase.scroller.computeScrollOffset()) {
                        // getCurrY is the scroller's position after that step, and it is applied
                        // as the header offset.
                        headerBehaviorBase.setHeaderOffset(coordinatorLayout, view, headerBehaviorBase.scroller.getCurrY());
                        WeakHashMap weakHashMap = ViewTagMap.map;
                        // Reposts itself for the next animation frame while the scroller still
                        // reports movement.
                        ViewPostHelper.postOnAnimation(view, this);
                    } else {
                        // Runs once when the fling ends. The casts assume the behavior is an
                        // AppBarLayout.BaseBehavior and the view is an AppBarLayout.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehaviorBase;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.F(coordinatorLayout, appBarLayout);
                        if (appBarLayout.n) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.C(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                }
                return;

            default:
                /**
                 * Every kind other than 0 lands here, kinds 1 and 2 included: the callable runs on
                 * the current thread, and only the delivery of its result is posted.
                 */
                try {
                    // A failing call delivers null to the consumer instead of propagating.
                    obj = ((ResultCallable) this.first).call();
                } catch (Exception e) {
                    // Only Exception is caught; an Error thrown by the callable still propagates,
                    // and then nothing is posted.
                    obj = null;
                }
                ((Handler) this.third).post(new ExecutorTask((ValueConsumer) this.second, obj, (byte) 10));
                /**
                 * The consumer receives the value later, on the handler's looper thread, not
                 * inside run.
                 */
                return;

    /**
     * Kind 2 leaves every field unset. first (ResultCallable), second (ValueConsumer) and third
     * (Handler) must be assigned before run().
     */
    public ProgressTicker() {
        this.kind = (byte) 2;
    }

    /**
     * Sets kind 0, the fling step that reposts itself until the scroller stops.
     */
    public ProgressTicker(HeaderBehaviorBase headerBehaviorBase, CoordinatorLayout coordinatorLayout, View view) {
        this.kind = (byte) 0;
        this.third = headerBehaviorBase;
        this.first = coordinatorLayout;
        this.second = view;
    }
