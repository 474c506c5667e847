package unnamed;

/**
 * Callback invoked after a migration has run.
 */
public interface MigrationCallback {
    /**
     * Receives the same Migration object that has just been run.
     */
    void onPostMigrate(Migration migration);
}
