package model;

/**
 * The summary of one battery cluster shown in the cluster list: its status text.
 */
public class ClusterInfo {
    public String status;

    public ClusterInfo(String status) {
        this.status = status;
    }
}
