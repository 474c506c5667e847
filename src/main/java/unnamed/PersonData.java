/*
 * Mutable record of a person rebuilt from a Bundle. fromBundle reads name, uri, key and the two
 * flags by fixed keys, and absent keys give null or false.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonData {
      public CharSequence name;
      public IconCompat icon;
      public String uri;
      public String key;
      public boolean isBot;
      public boolean isImportant;

      public static PersonData fromBundle(Bundle bundle) {
          Bundle iconBundle = bundle.getBundle("icon");
          final PersonData b = new PersonData();
          b.name = bundle.getCharSequence("name");
          // The icon is rebuilt only when an "icon" sub-bundle exists; otherwise it stays null.
          final IconCompat icon = iconBundle != null ? IconCompat.createFromBundle(iconBundle) : null;
          b.icon = icon;
          b.uri = bundle.getString("uri");
          b.key = bundle.getString("key");
          b.isBot = bundle.getBoolean("isBot");
          b.isImportant = bundle.getBoolean("isImportant");
          return b;
      }

  }
