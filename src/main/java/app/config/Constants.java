package app.config;

/** Fixed values of the launcher. */
public final class Constants {
    /** The package that the launcher treats as its own default app. */
    public static final String defaultApp = "com.lw.trendylauncher";

    private Constants() {
    }
}
