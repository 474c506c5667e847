// Left out of the build from src/main/java/unnamed/ClickActionHandler.java: case 1, which posts CallUiUpdateTask, a UI task that exists nowhere in the tree; no code builds a ClickActionHandler with mode 1
            case 1:
                /**
                 * obj3 and obj2 are cast to the activity and a string, and obj is cast to Boolean,
                 * so a null obj throws when booleanValue unboxes it.
                 */
                CallActivity callActivity = (CallActivity) obj3;
                String str3 = (String) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean z = CallActivity.callInProgress;
                // The callback can arrive off the main thread, so the UI update is posted to it.
                callActivity.runOnUiThread(new CallUiUpdateTask(booleanValue, callActivity, str3));
                return unit;
