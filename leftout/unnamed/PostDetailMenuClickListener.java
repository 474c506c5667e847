// Left out of the build from src/main/java/unnamed/PostDetailMenuClickListener.java: Analytics2 exists nowhere in the tree (call in the follow toggle, case 0); a static call without arguments or result leaves no trace of what it did
                Analytics2.record();
