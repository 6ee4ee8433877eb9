package com.lordetix.sehi.core.menum;

/**
 * 外型
 *
 */
public enum DtuOuterTypeEnum {

    /**
     * This describes the physical form, separate from the model in DtuInnerTypeEnum.
     */
    INVERTER, // 逆变器
    BIGUA, // 高压挂壁式
    CABINET215// 215机柜
}
