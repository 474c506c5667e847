/*
 * Computes the running JVM's major version once, at class load, from the java.version property,
 * falling back to 6 when nothing parses.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int javaMajorVersion;

    static {
        String version = System.getProperty("java.version");
        int i3 = 0;
        int i;
        try {
            // Splitting on dots and underscores handles both styles: 1.8.0_292 gives 1 and then
            // the second part, 8, while 17.0.2 gives 17.
            String[] versionSplit = version.split("[._]", 3);
            i = Integer.parseInt(versionSplit[0]);
            if (i == 1 && versionSplit.length > 1) {
                i = Integer.parseInt(versionSplit[1]);
            }
        } catch (NumberFormatException e) {
            i = -1;
        }
        // For a string like 11-ea the first part fails to parse, so the leading digits, 11, are
        // used instead; with no leading digits the value stays -1.
        if (i == -1) {
            i = -1;
            try {
                // fall back to the leading digits of the version string
                StringBuilder majorVersion = new StringBuilder();
                for (; i3 < version.length(); i3++) {
                    char c = version.charAt(i3);
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    majorVersion.append(c);
                }
                i = Integer.parseInt(majorVersion.toString());
            } catch (NumberFormatException e2) {
            }
        }
        javaMajorVersion = i == -1 ? 6 : i;
    }
}
