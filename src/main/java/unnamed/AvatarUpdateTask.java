package unnamed;

public final class AvatarUpdateTask implements Runnable {
    public final byte tag;
    public final Object target;

    public AvatarUpdateTask(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void run() {
    }
}
