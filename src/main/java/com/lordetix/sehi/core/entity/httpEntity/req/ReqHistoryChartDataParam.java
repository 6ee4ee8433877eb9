/*
 * Carries a plant id, a model id and two string bounds, startD and endD, as one serializable
 * request value; the constructor fills all four and each setter can replace one afterwards.
 */
package com.lordetix.sehi.core.entity.httpEntity.req;

import java.io.Serializable;

public class ReqHistoryChartDataParam implements Serializable {
    private String startD;
    private String endD;
    private Long plantId;
    private Long modelId;

    /**
     * As the only constructor it removes Java's default one, and its argument order plantId,
     * startD, endD, modelId differs from the field order.
     */
    public ReqHistoryChartDataParam(Long plantId, String startD, String endD, Long modelId) {
        this.plantId = plantId;
        this.startD = startD;
        this.endD = endD;
        this.modelId = modelId;
    }

    public String getEndD() {
        return endD;
    }

    public Long getModelId() {
        return modelId;
    }

    public Long getPlantId() {
        return plantId;
    }

    public String getStartD() {
        return startD;
    }

    public void setEndD(String endD) {
        this.endD = endD;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }

    public void setStartD(String startD) {
        this.startD = startD;
    }
}
