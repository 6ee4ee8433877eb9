/*
 * Pairs a plant id with a list of Long ids in one serializable request value.
 */
package com.lordetix.sehi.core.entity.httpEntity.req;

import java.io.Serializable;
import java.util.List;

public class ReqSubmitModuleConfig implements Serializable {
    private Long plantId;
    private List<Long> list;

    public List<Long> getList() {
        return list;
    }

    public Long getPlantId() {
        return plantId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setList(List<Long> list) {
        this.list = list;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }
}
