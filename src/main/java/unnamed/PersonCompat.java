/*
 * Converts between the platform Person and PersonData in both directions. It copies name, icon,
 * URI, key, bot flag and important flag field by field. Icons are converted through
 * IconCompatHelper in each direction. A missing icon stays null both ways, so a round trip keeps
 * every one of the six fields.
 */
package unnamed;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class PersonCompat {
    public static PersonData fromPerson(Person person) {
        CharSequence name = person.getName();
        IconCompat icon;
        if (person.getIcon() != null) {
            Icon platformIcon = person.getIcon();
            PorterDuff.Mode tintMode = IconCompat.k;
            icon = IconCompatHelper.fromIcon(platformIcon);
        } else {
            icon = null;
        }

        String uri = person.getUri();
        String key = person.getKey();
        boolean isBot = person.isBot();
        boolean isImportant = person.isImportant();

        PersonData personData = new PersonData();
        personData.name = name;
        personData.icon = icon;
        personData.uri = uri;
        personData.key = key;
        personData.isBot = isBot;
        personData.isImportant = isImportant;
        return personData;
    }

    public static Person toPerson(PersonData data) {

        Person.Builder build = new Person.Builder().setName(data.name);
        IconCompat iconCompat = data.icon;

        Icon val = null;
        if (iconCompat != null) {
            iconCompat.getClass();
            val = IconCompatHelper.toIcon(iconCompat, null);
        }
        // When the data has no icon, setIcon receives null and the built Person has no icon.
        return build.setIcon(val).setUri(data.uri).setKey(data.key).setBot(data.isBot).setImportant(data.isImportant).build();
    }
}
