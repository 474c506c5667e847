/*
 * Abstract base: subclasses implement createSettings, while both constructors and release have
 * empty bodies.
 */
package unnamed;

public abstract class SettingsHolder {
    public SettingsHolder() {
        this(new InsetsHolder());
    }

    public abstract InsetsHolder createSettings();

    public final void release() {
    }

    public SettingsHolder(InsetsHolder insetsHolder) {
    }
}
