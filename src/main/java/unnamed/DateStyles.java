/*
 * Base date style whose toDate returns its input unchanged; DEFAULT shares one DefaultDateStyle
 * instance.
 */
package unnamed;

import java.util.Date;

public abstract class DateStyles {
    public static final DefaultDateStyle DEFAULT = new DefaultDateStyle(Date.class);

    public DateStyles(Class type) {}

    public Date toDate(Date date) {
        return date;
    }
}
