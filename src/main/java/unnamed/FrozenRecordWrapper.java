/*
 * A thin RecordWrapperBase subclass that exposes its WrappedRecord through getDelegate and makes
 * clone return the base class's copy().
 */
package unnamed;

public final class FrozenRecordWrapper extends RecordWrapperBase implements RecordDelegateSource {
    @Override
    public final WrappedRecord getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return super.copy();
    }

    public FrozenRecordWrapper(WrappedRecord record) {
        super(record);
    }
}
