/*
 * Holds the hooks a database owner calls on create, on destructive migration and on open; only
 * onOpen must be implemented.
 */
package unnamed;

public abstract class DatabaseCallback {
    public void onCreate(DatabaseConnection db) {
    }

    public void onDestructiveMigration(DatabaseConnection db) {
    }

    public abstract void onOpen(DatabaseConnection db);
}
