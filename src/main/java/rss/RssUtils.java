/*
 * Computes a character's value from its element widths by counting, with binomial coefficients,
 * the width patterns that rank before it.
 */
package rss;

public final class RssUtils {

    private RssUtils() {
    }

    // Number of combinations of r items out of n.
    private static int combins(int n, int r) {
        int maxDenom;
        int minDenom;
        if (n - r > r) {
            minDenom = r;
            maxDenom = n - r;
        } else {
            minDenom = n - r;
            maxDenom = r;
        }

        int val = 1;
        int j = 1;
        // Multiplies n down to maxDenom + 1 while dividing by 1, 2, up to minDenom. For combins(5,
        // 2): 5 / 1 = 5, then 5 × 4 / 2 = 10.
        for (int i = n; i > maxDenom; i--) {
            val *= i;
            if (j <= minDenom) {
                val /= j;
                j++;
            }
        }

        while (j <= minDenom) {
            val /= j;
            j++;
        }

        return val;
    }

    // Converts the element widths of a character into its value, limiting each element to maxWidth.
    public static int getRSSvalue(int[] widths, int maxWidth, boolean noNarrow) {
        int widthSum = 0;
        for (int width : widths) {
            widthSum += width;
        }
        int val = 0;
        int narrowMask = 0;
        for (int bar = 0; bar < widths.length - 1; bar++) {
            int elmWidth;
            narrowMask |= (1 << bar);
            // For each element except the last, adds the patterns that use a narrower width at
            // this position, each counted as the ways to split the remaining width over the
            // remaining elements. Once an element is done, its bit in narrowMask stays set only if
            // its width is 1.
            for (elmWidth = 1; elmWidth < widths[bar]; elmWidth++,
                    narrowMask &= ~(1 << bar)) {
                int subVal = combins(widthSum - elmWidth - 1, widths.length - bar - 2);

                // With noNarrow set and no width-1 element so far, this drops splits in which
                // every remaining element is at least 2 wide.
                if (noNarrow && (narrowMask == 0) &&
                        (widthSum - elmWidth - (widths.length - bar - 1) >= widths.length - bar - 1)) {
                    subVal -= combins(widthSum - elmWidth - (widths.length - bar), widths.length - bar - 2);
                }

                // Drops splits in which one remaining element exceeds maxWidth, multiplied by the
                // number of positions it could occupy; a lone remaining element is checked
                // directly.
                if (widths.length - bar - 1 > 1) {
                    int lessVal = 0;
                    for (int mxwElement = widthSum - elmWidth - (widths.length - bar - 2);
                         mxwElement > maxWidth; mxwElement--) {
                        lessVal += combins(widthSum - elmWidth - mxwElement - 1, widths.length - bar - 3);
                    }
                    subVal -= lessVal * (widths.length - 1 - bar);
                } else if (widthSum - elmWidth > maxWidth) {
                    subVal--;
                }
                val += subVal;
            }
            widthSum -= elmWidth;
        }
        return val;
    }
}
