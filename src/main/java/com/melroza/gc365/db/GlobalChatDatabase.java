/*
 * Abstract Room database type for the chat store; its concrete subclass supplies the wiring.
 */
package com.melroza.gc365.db;

import androidx.room.RoomDatabase;

public abstract class GlobalChatDatabase extends RoomDatabase {
}
