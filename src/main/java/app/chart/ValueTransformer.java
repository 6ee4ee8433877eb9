package app.chart;

/**
 * Converts a value of type FR into a value of type TO.
 */
public interface ValueTransformer<FR,TO> {
    TO doTrans(FR from);
}
