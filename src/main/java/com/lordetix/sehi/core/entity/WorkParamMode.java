/*
 * Holds a set of working-mode settings behind plain accessors, plus one derived view. getTimeType
 * parses the elecPrice string, a JSON array of objects with "H:M" startTime and endTime and an
 * electricityTypeValue, into TimeType objects measured in minutes since midnight. That parsing
 * reverses TimeType.toJSONObject. A list serialized that way and stored through setElecPrice comes
 * back with the same entries, minus any whose type value falls outside 1 to 4.
 */
package com.lordetix.sehi.core.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkParamMode implements Serializable {

    private String price1;
    private String price2;
    private String price3;
    private String price4;
    private String powerFactor;
    private int meterProtocol;
    private int style;
    private String elecPrice;
    private int elecCode;
    private String soc;
    private int adjustMethod;
    private String ah;
    private int refluxs;
    private int batteryProtocol;
    private int dcBatteryType;
    private String con;
    private int gridSwitch;
    private String chargePower;
    private int batteryCharge;

    /**
     * 获取分时时间
     */
    public List<TimeType> getTimeType() {
        // A new list is built on every call, and a null elecPrice gives an empty list rather than
        // null.
        List<TimeType> timeTypeList = new ArrayList<>();
        if (elecPrice != null) {
            // A malformed elecPrice makes parseArray throw here, outside the per-item try, so that
            // failure is not swallowed.
            JSONArray jsonArray = JSON.parseArray(elecPrice);
            for (int x = 0; x < jsonArray.size(); x++) {
                // Each element is parsed in its own try. An entry missing a time, lacking the
                // colon or holding non-numbers is skipped silently, and the loop moves on.
                try {
                    JSONObject obj = jsonArray.getJSONObject(x);
                    String[] strA = obj.getString("startTime").split(":");
                    // Example: "08:30" splits to ["08","30"] and becomes 8*60+30 = 510 minutes;
                    // leading zeros parse fine.
                    int startTime = Integer.parseInt(strA[0]) * 60 + Integer.parseInt(strA[1]);
                    strA = obj.getString("endTime").split(":");
                    int endTime = Integer.parseInt(strA[0]) * 60 + Integer.parseInt(strA[1]);
                    // getIntValue yields 0 when the key is absent, and the range check below then
                    // rejects that 0.
                    int electricityTypeValue = obj.getIntValue("electricityTypeValue");
                    // Only values 1 through 4 are kept; 0, negatives and 5 or more drop the entry
                    // without error.
                    if (electricityTypeValue > 0 && electricityTypeValue < 5)
                        timeTypeList.add(new TimeType(startTime, endTime, electricityTypeValue));
                } catch (Exception e1) {
                }
            }
        }
        // Entries keep the array's order and nothing sorts them, though TimeType is Comparable by
        // start minute if a caller needs that.
        return timeTypeList;
    }

    public int getAdjustMethod() {
        return adjustMethod;
    }

    public String getAh() {
        return ah;
    }

    public int getBatteryCharge() {
        return batteryCharge;
    }

    public int getBatteryProtocol() {
        return batteryProtocol;
    }

    public String getChargePower() {
        return chargePower;
    }

    public String getCon() {
        return con;
    }

    public int getDcBatteryType() {
        return dcBatteryType;
    }

    public int getElecCode() {
        return elecCode;
    }

    public String getElecPrice() {
        return elecPrice;
    }

    public int getGridSwitch() {
        return gridSwitch;
    }

    public int getMeterProtocol() {
        return meterProtocol;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }

    public int getRefluxs() {
        return refluxs;
    }

    public String getSoc() {
        return soc;
    }

    public int getStyle() {
        return style;
    }

    public void setAdjustMethod(int adjustMethod) {
        this.adjustMethod = adjustMethod;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setBatteryCharge(int batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public void setBatteryProtocol(int batteryProtocol) {
        this.batteryProtocol = batteryProtocol;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setDcBatteryType(int dcBatteryType) {
        this.dcBatteryType = dcBatteryType;
    }

    public void setElecCode(int elecCode) {
        this.elecCode = elecCode;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    public void setGridSwitch(int gridSwitch) {
        this.gridSwitch = gridSwitch;
    }

    public void setMeterProtocol(int meterProtocol) {
        this.meterProtocol = meterProtocol;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public void setPrice4(String price4) {
        this.price4 = price4;
    }

    public void setRefluxs(int refluxs) {
        this.refluxs = refluxs;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
