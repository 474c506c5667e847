/*
 * Abstract step that holds a start and end version pair and leaves the migration work to
 * subclasses through migrate.
 */
package unnamed;

public abstract class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public abstract void migrate(Migration migration);

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
