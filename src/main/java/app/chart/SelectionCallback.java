/*
 * Receives a selected value together with its id, name, unit and attached data.
 */
package app.chart;

public interface SelectionCallback {
    void call(int id, String name, float value, String unit, Object data);
}
