/*
 * Fixed pairing of a sheet owner and its settings, handed out by the base class getters; getOwner
 * returns the scoped owner under the wider SheetOwner type.
 */
package unnamed;

public final class ScopedSheetState extends SheetStateBase {
    public final ScopedSheetOwner owner;
    public final SheetSettings settings;

    public ScopedSheetState(ScopedSheetOwner owner, SheetSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final SheetSettings getSettings() {
        return this.settings;
    }

    @Override
    public final SheetOwner getOwner() {
        return this.owner;
    }
}
