package app.util;

public class ConnectionUtils {
    public static void initialize() {
    }

    /** progress as a whole percentage of max. */
    public static int scaleProgress(int progress, int max) {
        return progress * 100 / max;
    }
}
