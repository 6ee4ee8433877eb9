/*
 * Extends the ZXing one-dimensional reader with scratch arrays that subclasses fill in place,
 * since the getters return the fields themselves. It also adds static helpers that check a
 * four-element finder pattern, return the first candidate pattern the counters match, and move by
 * one the count at the lowest or highest score.
 */
package rss;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractRssReader extends OneDReader {
    public final int[] finderCounters = new int[4];
    public final int[] dataCharCounters = new int[8];
    public final float[] patternErrors = new float[4];
    public final float[] patternScores = new float[patternErrors.length];

    /**
     * Four entries each, half the length of dataCharCounters. This relies on dataCharCounters
     * being declared above; otherwise getDataCharCounters() would still return null here.
     */
    public final int[] oddCounts = new int[getDataCharCounters().length / 2];
    public final int[] evenCounts = new int[getDataCharCounters().length / 2];

    /**
     * Decrements the count at the lowest of the first oddRssItems.length scores, taking the
     * earliest index on a tie: scores {0.3, 0.1, 0.1, 0.5} lower item 1.
     */
    public static void decrementMinErrorIndex(int[] oddRssItems, float[] patternScores) {
        float minScore = patternScores[0];
        int minIndex = 0;
        for (int i = 1; i < oddRssItems.length; i++) {
            if (patternScores[i] < minScore) {
                minScore = patternScores[i];
                minIndex = i;
            }
        }

        oddRssItems[minIndex]--;
    }

    /**
     * The mirror case: increments the count at the highest score, again taking the earliest index
     * on a tie.
     */
    public static void incrementMaxScoreIndex(int[] oddRssItems, float[] patternScores) {
        float maxScore = patternScores[0];
        int maxIndex = 0;
        for (int i = 1; i < oddRssItems.length; i++) {
            if (patternScores[i] > maxScore) {
                maxScore = patternScores[i];
                maxIndex = i;
            }
        }
        oddRssItems[maxIndex]++;
    }

    // A finder pattern is valid when the first two elements take the expected share of its width
    // and no element is ten or more times wider than the narrowest one.
    public static boolean isValidPattern(int[] pattern) {
        // Example: {5, 4, 1, 1} gives 9/11, about 0.82, which is in range, and its widest element,
        // 5, is under 10 times its narrowest, so the pattern is valid.
        float patternRatio = (float) (pattern[0] + pattern[1]) /
                (pattern[0] + pattern[1] + pattern[2] + pattern[3]);
        if (patternRatio < 0.791666687f || patternRatio > 0.892857134f) {
            return false;
        }

        int minPattern = Integer.MAX_VALUE;
        int maxPattern = Integer.MIN_VALUE;
        for (int counter : pattern) {
            if (counter > maxPattern) {
                maxPattern = counter;
            }
            if (counter < minPattern) {
                minPattern = counter;
            }
        }

        return maxPattern < 10 * minPattern;
    }

    /**
     * Returns the index of the first pattern whose variance is under 0.2, with 0.45 as the
     * per-element limit, so earlier patterns win. Throws NotFoundException when none match.
     */
    public static int findMatchingPattern(int[] counters, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            if (patternMatchVariance(counters, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final int[] getDataCharCounters() {
        return dataCharCounters;
    }

    public final int[] getFinderCounters() {
        return finderCounters;
    }

    public final int[] getEvenCounts() {
        return evenCounts;
    }

    public final float[] getPatternScores() {
        return patternScores;
    }

    public final int[] getOddCounts() {
        return oddCounts;
    }

    public final float[] getPatternErrors() {
        return patternErrors;
    }
}
