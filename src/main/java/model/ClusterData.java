package model;

import java.util.List;

/**
 * The cell readings of one battery cluster, as display texts: temperatures and voltages.
 */
public class ClusterData {
    public final int index;
    public final List<String> temps;
    public final List<String> volts;

    public ClusterData(int index, List<String> temps, List<String> volts) {
        this.index = index;
        this.temps = temps;
        this.volts = volts;
    }
}
