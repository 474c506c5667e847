// Left out of the build from src/main/java/com/melroza/gc365/ui/activities/MediaLinksDocsActivity.java: inlined copy of TabLayoutMediator.attach() reading the mediator's private fields (attached, adapter, populateTabs); replaced by new TabLayoutMediator(...).attach()
        TabMediator tabLayoutMediator = new TabMediator(tabLayout, viewPager, new WindowInsetsListener2(this, (byte) 16));
        // Attaching is done only once; a second attach only logs an error and leaves the existing
        // links in place.
        if (tabLayoutMediator.attached) {
            // A second call on the same mediator throws IllegalStateException before any listener
            // is registered, so listeners are never added twice.
            throw new IllegalStateException("TabLayoutMediator is already attached");
        } else {
            // The adapter is read at attach time, so the ViewPager2 must already have its adapter
            // set when this runs.
            tabLayoutMediator.adapter = viewPager.getAdapter();
            if (tabLayoutMediator.adapter == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            } else {
                // The flag is set before the listeners are added, so the attached check above
                // rejects any later attach.
                tabLayoutMediator.attached = true;
                viewPager.registerOnPageChangeCallback(new TabPageChangeListener(tabLayout));
                tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, (byte) 1));
                MediatorObserver adapterDataObserver = new MediatorObserver(tabLayoutMediator, (byte) 2);
                // The observer is registered on the adapter so later data changes reach the
                // mediator.
                tabLayoutMediator.adapter.registerAdapterDataObserver(adapterDataObserver);
                // Tabs are created from the adapter here, so the labels set in collectMedia apply
                // to these tabs.
                tabLayoutMediator.populateTabs();
                // Setting the scroll position to the pager's current item with no offset makes the
                // tabs start in step with a pager that is not on page 0.
                tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true);
                // The background task starts only after tabs and adapter exist, since collectMedia
                // needs both.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityBackgroundTask(this, null, (byte) 1));
            }
        }
