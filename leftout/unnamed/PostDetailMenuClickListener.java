// Left out of the build from src/main/java/unnamed/PostDetailMenuClickListener.java: Analytics2 exists nowhere in the tree (call in the follow toggle, case 0)
                Analytics2.record();
