/*
 * Gives a fixed StateSnapshot scope through SessionState and reports itself as not active.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ActiveScopeHolder implements SessionState {

    @NotNull
    public final StateSnapshot scope;

    public ActiveScopeHolder(@NotNull StateSnapshot scope) {
        this.scope = scope;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @NotNull
    @Override
    public StateSnapshot getScope() {
        return this.scope;
    }
}
