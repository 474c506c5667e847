// Left out of the build from src/main/java/unnamed/UiActionTask2.java: unused reads of a missing main-handler holder (class-init leftovers)
                    Handler evtHandler = ViewHelper.mainHandler;
                    Handler evtHandler = ViewHelper.mainHandler;
