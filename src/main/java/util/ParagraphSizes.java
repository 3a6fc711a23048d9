package util;

import java.util.Random;

/**
 * Paragraph length limits, in characters, for short to very long articles.
 */
public final class ParagraphSizes {
    /**
     * Neighbouring bands share an edge, so 200 is in SMALL and MEDIUM.
     */
    public static final int[] SMALL = {100, 150, 200};
    public static final int[] MEDIUM = {200, 250, 300};
    public static final int[] LARGE = {300, 350, 400};
    public static final int[] HUGE = {400, 450, 500};

    private static final Random RANDOM = new Random();

    /**
     * Draws one of the sizes for the next paragraph.
     */
    public static int nextLimit(int[] sizes) {
        // Each size is equally likely, so MEDIUM gives 200, 250 or 300. An empty array throws.
        return sizes[RANDOM.nextInt(sizes.length)];
    }
}
