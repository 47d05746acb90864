/*
 * Named ad sizes as width and height pairs in dp, fixed at construction; the constants cover
 * common formats, and callers may build any other size.
 */
package adtypes;

/** An ad's size in dp; -1 is full width, -2 auto height, FLUID's are -3 and -4. */
public final class AdSizeSpec {
    public static final AdSizeSpec BANNER = new AdSizeSpec(320, 50);
    public static final AdSizeSpec LARGE_BANNER = new AdSizeSpec(320, 100);
    public static final AdSizeSpec FULL_BANNER = new AdSizeSpec(468, 60);
    public static final AdSizeSpec LEADERBOARD = new AdSizeSpec(728, 90);
    public static final AdSizeSpec MEDIUM_RECTANGLE = new AdSizeSpec(300, 250);
    /**
     * Full width with automatic height, using the -1 and -2 values.
     */
    public static final AdSizeSpec SMART_BANNER = new AdSizeSpec(-1, -2);
    public static final AdSizeSpec WIDE_SKYSCRAPER = new AdSizeSpec(160, 600);
    public static final AdSizeSpec FLUID = new AdSizeSpec(-3, -4);
    public static final AdSizeSpec ICON = new AdSizeSpec(50, 50);

    public final int width;
    public final int height;

    /**
     * Values are stored as given, with no check that they are positive or one of the negative
     * codes.
     */
    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
