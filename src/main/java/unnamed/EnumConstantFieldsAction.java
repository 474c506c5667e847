/*
 * Privileged action that lists the enum-constant fields declared on the given class and makes them
 * all accessible in one bulk call. For a class with no enum constants it returns an empty array.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumConstantFieldsAction implements PrivilegedAction {
    public final Class enumType;

    public EnumConstantFieldsAction(Class cls) {
        this.enumType = cls;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        Field[] declaredFields = this.enumType.getDeclaredFields();
        // Sized to all declared fields as an upper bound, since only some of them are enum
        // constants.
        ArrayList arrayList = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            if (field.isEnumConstant()) {
                arrayList.add(field);
            }
        }
        Field[] fieldArr = (Field[]) arrayList.toArray(new Field[0]);
        // The bulk setAccessible applies the flag to every field in the array in one call, so the
        // caller can read the constants reflectively.
        AccessibleObject.setAccessible(fieldArr, true);
        return fieldArr;
    }
}
