package app.version;

public class VersionInfo {
    /**
     * Returns the version of the software
     *
     * @return The version
     */
    public static String getVersion() {
        // Kept as a string, since numerically 4.10 would equal 4.1.
        return "4.10";
    }
}
