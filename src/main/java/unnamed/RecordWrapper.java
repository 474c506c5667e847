/*
 * Has the same shape as FrozenRecordWrapper: a RecordWrapperBase over a WrappedRecord whose
 * getDelegate returns it and whose clone uses copy().
 */
package unnamed;

public final class RecordWrapper extends RecordWrapperBase implements RecordDelegateSource {
    @Override
    public final WrappedRecord getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return super.copy();
    }

    public RecordWrapper(WrappedRecord record) {
        super(record);
    }
}
