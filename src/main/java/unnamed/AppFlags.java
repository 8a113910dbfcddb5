package unnamed;

public abstract class AppFlags {

    /**
     * Defaults to false.
     */
    public static boolean debugMode;

    /**
     * Defaults to true until code reassigns it.
     */
    public static boolean featureEnabled = true;
}
