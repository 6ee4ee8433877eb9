/*
 * Holds one set of remote device settings as boxed fields, so any field never set reads as null,
 * and exposes each field through a plain getter and setter. Three derived getters turn schedule
 * data into minute-of-day values: the forced-charge and forced-discharge plans each parse a JSON
 * array of startTime/endTime objects, and the electricity price list converts maps that also carry
 * a type code. Times in "HH:mm" form become minutes past midnight. The two plan getters read only
 * as many entries as their stored count field gives and stop at the first failure. The price
 * getter skips bad entries one at a time. toString prints the stored fields on one line and calls
 * none of the derived getters, so printing never parses anything.
 */
package com.lordetix.sehi.core.entity.httpEntity.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.annotations.JsonAdapter;
import com.lordetix.sehi.core.entity.TimeRange;
import com.lordetix.sehi.core.entity.TimeType;
import com.lordetix.sehi.ui.adapters.GsonEntityAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 远程设置实体
 */
public class RemoteSetEntity implements Serializable {
    /**
     * Integer codes such as this one are stored as received; nothing in this class maps their
     * values to meanings or checks their range.
     */
    private Integer gridSwitch; // 离并网模式

    /**
     * Kept only as an integer code; no method here reads it apart from its getter and toString.
     */
    private Integer batteryProtocol;
    private Integer meterProtocol;

    /**
     * Not consulted by getFcTimeRanges or getFdTimeRanges; the ranges those return are the same
     * whatever this holds.
     */
    private String direction; // 充/放电时间段方向

    // 强充计划
    private Integer fcOpen;
    /**
     * The seven per-day flags of the forced-charge plan are only stored and printed here;
     * getFcTimeRanges does not use them to filter ranges.
     */
    private Integer fcSunEnable;
    private Integer fcSatEnable;
    private Integer fcFriEnable;
    private Integer fcThuEnable;
    private Integer fcWenEnable;
    private Integer fcTusEnable;
    private Integer fcMonEnable;
    /**
     * Kept as text; no numeric parsing or bounds check happens in this class.
     */
    private String fcSocLimit;
    /**
     * Each startTime and endTime is expected as "HH:mm", because getFcTimeRanges splits on ':' and
     * reads the first two parts as hours and minutes.
     */
    private String fcTimeGap; // JSON数组, 每项含startTime/endTime
    /**
     * Loop bound for getFcTimeRanges, independent of the real array size; null, zero or a negative
     * value all give an empty list, and a value above the array size ends parsing at the first
     * missing index.
     */
    private Integer fcTimeRangeLen;
    /**
     * Kept as raw text; this class never parses it or ties it to the time ranges.
     */
    private String fcEffectDates;

    // 强放计划
    private Integer fdOpen;
    /**
     * The forced-discharge per-day flags are likewise only stored and printed, not used by
     * getFdTimeRanges.
     */
    private Integer fdSunEnable;
    private Integer fdSatEnable;
    private Integer fdFriEnable;
    private Integer fdThuEnable;
    private Integer fdWenEnable;
    private Integer fdTusEnable;
    private Integer fdMonEnable;
    private String fdSocLimit;
    /**
     * Same "HH:mm" object format as fcTimeGap; it is read by getFdTimeRanges.
     */
    private String fdTimeGap; // JSON数组, 每项含startTime/endTime
    /**
     * Loop bound for getFdTimeRanges, taken as given rather than from the array length; it must be
     * set in step with fdTimeGap.
     */
    private Integer fdTimeRangeLen;
    /**
     * Raw text with no parsing here, same as fcEffectDates.
     */
    private String fdEffectDates;

    /**
     * getTimeType does not read this code; the converted price ranges come only from elecPrice.
     */
    private Integer elecCode; // 电价类型
    /**
     * Gson hands this field to GsonEntityAdapter instead of its default list handling; the other
     * fields keep Gson's default handling.
     */
    @JsonAdapter(GsonEntityAdapter.class)
    private List<Map> elecPrice; // Map{"endTime":"11:00","electricityTypeValue":"3","startTime":"07:00"}
    /**
     * The four price values are stored as text with no numeric check.
     */
    private String price1;
    private String price2;
    private String price3;
    private String price4;

    private String ah; // 蓄电池容量
    private String dsp;
    private String pcu;
    private Integer dtuId; // DTU设备标识
    private Integer batteryCharge;

    private String soc; // 荷电状态
    private Integer style;
    /**
     * Like most numeric-looking settings in this class it is held as a String, so parsing and
     * range checks are left to whatever code reads it.
     */
    private String chargePower; // 充电功率
    private String con;
    private Integer refluxs; // 逆流抑制
    private Integer dcBatteryType; // 蓄电池类型

    /**
     * Boxed Boolean, so it can be null as well as true or false; its accessors keep the lowercase
     * second letter: getqUEnable and setqUEnable.
     */
    private Boolean qUEnable; // QU模式启停
    // 一次调频启用
    private Boolean freqPowerReductionEnable;
    // 过压降功率
    private Boolean overVoltagePowerReductionEnable;

    private Boolean gridProtectionEnable; // 逆变器电网保护
    private Boolean grid10MinAvg; // 10分钟过载平均值保护使能
    private String ensureTime; // 调节时间
    private String adjustMethod; // 调节方式

    private String offGridSoc; // 离网打开电池SOC
    private String socDiff; // SOC相差值
    private String parallelType; // 并机机型
    private String parallelFlag; // 并联顺序预设
    private String parallelAddr; // 地址号预设
    private Integer pvSourceChoice; // PV光伏选择
    private Integer backUpOrder; // 逆变关机后备电投切
    private Integer sideWayEnable; // 边发边充
    private Integer backUpOutEnable; // 后备逆变器并联
    /**
     * Accessors for this field and dPowerLimit keep the field's lowercase first letter after
     * get/set: getcPowerLimit, setdPowerLimit.
     */
    private String cPowerLimit; // 充电总功率上限
    private String dPowerLimit; // 放电总功率上限
    private Integer batVolSettable; // 电池电压是否可设置
    private String batVolUpLimit; // 电池电压上限值
    private String batVolDownLimit; // 电池电压下限值
    private Integer batPowerAdjustable; // 电池功率是否可调节
    private Integer shadowScan; // 热斑
    private Integer batActive; // 激活标志
    private String acidBatEqVol; // 铅酸电池均充电压
    private String acidBatFloatVol; // 铅酸电池浮充电压
    private String acidBatEOD; // 铅酸电池放电EOD
    /**
     * Accessors are geteSCCurUpLimit and seteSCCurUpLimit, spelled exactly after the field.
     */
    private String eSCCurUpLimit; // 综合电流上限
    private Integer meterMonitor;

    private Integer threePhase; // 单/三相开机

    private Integer cmdTypeId;
    private Integer startOrStop; // 开关机
    private String reactivePower; // 无功输出补偿
    private String reactivePowerChangeRate; // 无功输出补偿变化率
    private String cosPointPowerFactor; // cos定点无功功率因数
    private Boolean cosPEnable; // cosP曲线模式使能
    private String activePower; // 有功功率
    private String cosPPowerFactor; // cosP曲线模式功率因数

    private String x1;
    private String x2;
    private String x3;
    private String x4;
    /**
     * Frequency, voltage and their time values come in four numbered slots each; this class keeps
     * them as independent strings and checks neither their order nor that all four are filled.
     */
    private String freq1;
    private String freq2;
    private String freq3;
    private String freq4;
    private String vol1;
    private String vol2;
    private String vol3;
    private String vol4;
    private String volTime1;
    private String volTime2;
    private String volTime3;
    private String volTime4;
    private String freqTime1;
    private String freqTime2;
    private String freqTime3;
    private String freqTime4;
    private String reactivePowerCurveDelayTime; // 无功功率曲线延时时间
    private String reactivePowerCurveEndTime; // 无功功率曲线退出时间

    private String u1;
    private String u2;
    private String u3;
    private String x;
    private String underStart; // 欠频启动频率
    private String overStart; // 过频启动频率
    private String slope; // 频率功率曲线变化斜率

    /**
     * The grid voltage and frequency limits below are stored as strings; no check here that an
     * upper limit exceeds its lower limit.
     */
    private Boolean gridReconnectEnable; // 并网保护和重联
    private String volUpLimit; // 电网电压上限
    private String volDownLimit; // 电网电压下限
    private String freqUpLimit; // 电网频率上限
    private String freqDownLimit; // 电网频率下限

    // 整理数据

    /**
     * 强充计划集合
     */
    public List<TimeRange> getFcTimeRanges() {
        // The list is created before parsing starts, so the caller always gets a list, possibly
        // empty, and never null.
        List<TimeRange> ranges = new ArrayList<>();
        // One try wraps the whole loop: the first failure ends it and keeps the ranges already
        // added. Example: fcTimeRangeLen is 3 but the array has 2 items, so getJSONObject(2)
        // throws and the method returns the 2 ranges built so far.
        try {
            // The whole fcTimeGap text is parsed once; any JSON syntax error here leaves the list
            // empty.
            JSONArray array = JSON.parseArray(this.fcTimeGap);
            // fcTimeRangeLen is unboxed on each check, so a null count throws at the first
            // comparison and the empty list is returned.
            for (int i = 0; i < fcTimeRangeLen; i++) {
                String start, end;
                // A missing startTime or endTime key makes getString return null, and the split
                // below then throws, ending the loop at this item.
                JSONObject obj = array.getJSONObject(i);
                {
                    // Only the first two parts are used: "07:30" gives 7*60+30 = 450, and
                    // "07:30:15" also gives 450. Text with no colon throws when s[1] is read.
                    String[] s = obj.getString("startTime").split(":");
                    // The minute value is turned into text here and parsed back when the TimeRange
                    // is built; the number is unchanged by the round trip.
                    start = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                }
                {
                    String[] s = obj.getString("endTime").split(":");
                    // "11:00" gives 660. There is no check that the end follows the start: a
                    // "22:00" to "06:00" item yields start 1320 and end 360 as given.
                    end = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                }
                // TimeRange gets start then end, both in minutes past midnight.
                TimeRange range = new TimeRange(Integer.parseInt(start),
                        Integer.parseInt(end));
                // Ranges keep the array's order; duplicates and overlaps are added as they come.
                ranges.add(range);
            }
        } catch (Exception e) {
        }
        return ranges;
    }

    /**
     * 强放计划集合
     */
    public List<TimeRange> getFdTimeRanges() {
        // Never null; it is empty when fdTimeGap or fdTimeRangeLen cannot be read.
        List<TimeRange> ranges = new ArrayList<>();
        // Same all-or-prefix rule as the charge plan: the first bad item stops the loop, and
        // earlier items stay in the list.
        try {
            JSONArray array = JSON.parseArray(this.fdTimeGap);
            // Bound by fdTimeRangeLen, not by the array's size; a null count gives an empty
            // result.
            for (int i = 0; i < fdTimeRangeLen; i++) {
                String start, end;
                JSONObject obj = array.getJSONObject(i);
                {
                    // "13:15" gives 13*60+15 = 795; hours above 23 are not rejected, so "24:00"
                    // gives 1440.
                    String[] s = obj.getString("startTime").split(":");
                    start = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                }
                {
                    String[] s = obj.getString("endTime").split(":");
                    // End minutes are computed the same way with no ordering check against the
                    // start.
                    end = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                }
                TimeRange range = new TimeRange(Integer.parseInt(start),
                        Integer.parseInt(end));
                // Items are added in array order.
                ranges.add(range);
            }
        } catch (Exception e) {
        }
        return ranges;
    }

    /**
     * 电价时间范围及类型集合
     */
    public List<TimeType> getTimeType() {
        // Empty when elecPrice is null, empty, or every entry is rejected.
        List<TimeType> timeTypes = new ArrayList<>();
        // A null list skips the loop entirely instead of throwing.
        if (this.elecPrice != null) {
            // Unlike the plan getters, the bound here is the list's real size, so no separate
            // count field can disagree with the data.
            for (int i = 0; i < this.elecPrice.size(); i++) {
                // The try sits inside the loop, so one bad entry is skipped and later entries are
                // still converted. Example: with entries for "07:00"-"11:00" and "7"-"9", the
                // second throws at s[1] and only the first is kept.
                try {
                    Map obj = this.elecPrice.get(i);
                    String start, end, type;
                    {
                        // "07:00" splits to "07" and "00", giving 7*60+0 = 420; a missing key
                        // returns null from the map and the split then throws, skipping the entry.
                        String[] s = ((String) obj.get("startTime")).split(":");
                        start = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                    }
                    {
                        String[] s = ((String) obj.get("endTime")).split(":");
                        // "11:00" gives 660, with no check that it follows the start.
                        end = (Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1])) + "";
                    }
                    {
                        String s = (String) obj.get("electricityTypeValue");
                        // Parsing normalises the code: "03" becomes 3. Text such as "3.0" or an
                        // empty string throws and the entry is skipped.
                        type = Integer.parseInt(s) + "";
                    }
                    int iType = Integer.parseInt(type);
                    // Only codes 1 to 4 are kept; 0, 5 or negative codes are dropped quietly
                    // without reaching the catch.
                    if (iType > 0 && iType < 5) {
                        // The sample entry from the field comment, "07:00" to "11:00" with type
                        // "3", becomes TimeType(420, 660, 3).
                        TimeType timeType = new TimeType(Integer.parseInt(start),
                                Integer.parseInt(end), iType);
                        timeTypes.add(timeType);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Entries keep the order of elecPrice minus those skipped.
        return timeTypes;
    }


    //region set/get
    public String getAcidBatEOD() {
        return acidBatEOD;
    }

    public String getAcidBatEqVol() {
        return acidBatEqVol;
    }

    public String getAcidBatFloatVol() {
        return acidBatFloatVol;
    }

    public String getActivePower() {
        return activePower;
    }

    public String getAdjustMethod() {
        return adjustMethod;
    }

    public String getAh() {
        return ah;
    }

    public Integer getBackUpOrder() {
        return backUpOrder;
    }

    public Integer getBackUpOutEnable() {
        return backUpOutEnable;
    }

    public Integer getBatActive() {
        return batActive;
    }

    public Integer getBatPowerAdjustable() {
        return batPowerAdjustable;
    }

    public String getBatVolDownLimit() {
        return batVolDownLimit;
    }

    public Integer getBatVolSettable() {
        return batVolSettable;
    }

    public String getBatVolUpLimit() {
        return batVolUpLimit;
    }

    public Integer getBatteryCharge() {
        return batteryCharge;
    }

    public Integer getBatteryProtocol() {
        return batteryProtocol;
    }

    public String getChargePower() {
        return chargePower;
    }

    public Integer getCmdTypeId() {
        return cmdTypeId;
    }

    public String getCon() {
        return con;
    }

    public Boolean getCosPEnable() {
        return cosPEnable;
    }

    public String getCosPPowerFactor() {
        return cosPPowerFactor;
    }

    public String getCosPointPowerFactor() {
        return cosPointPowerFactor;
    }

    public Integer getDcBatteryType() {
        return dcBatteryType;
    }

    public String getDirection() {
        return direction;
    }

    public String getDsp() {
        return dsp;
    }

    public Integer getDtuId() {
        return dtuId;
    }

    public Integer getElecCode() {
        return elecCode;
    }

    public List<Map> getElecPrice() {
        // Returns the stored list itself, not a copy, so edits made through it change what
        // getTimeType converts later.
        return elecPrice;
    }

    public String getEnsureTime() {
        return ensureTime;
    }

    public String getFcEffectDates() {
        return fcEffectDates;
    }

    public Integer getFcFriEnable() {
        return fcFriEnable;
    }

    public Integer getFcMonEnable() {
        return fcMonEnable;
    }

    public Integer getFcOpen() {
        return fcOpen;
    }

    public Integer getFcSatEnable() {
        return fcSatEnable;
    }

    public String getFcSocLimit() {
        return fcSocLimit;
    }

    public Integer getFcSunEnable() {
        return fcSunEnable;
    }

    public Integer getFcThuEnable() {
        return fcThuEnable;
    }

    public String getFcTimeGap() {
        // Returns the unparsed JSON text; getFcTimeRanges gives the converted minute ranges.
        return fcTimeGap;
    }

    public Integer getFcTimeRangeLen() {
        // Raw count as set, which can differ from the number of items in fcTimeGap.
        return fcTimeRangeLen;
    }

    public Integer getFcTusEnable() {
        return fcTusEnable;
    }

    public Integer getFcWenEnable() {
        return fcWenEnable;
    }

    public String getFdEffectDates() {
        return fdEffectDates;
    }

    public Integer getFdFriEnable() {
        return fdFriEnable;
    }

    public Integer getFdMonEnable() {
        return fdMonEnable;
    }

    public Integer getFdOpen() {
        return fdOpen;
    }

    public Integer getFdSatEnable() {
        return fdSatEnable;
    }

    public String getFdSocLimit() {
        return fdSocLimit;
    }

    public Integer getFdSunEnable() {
        return fdSunEnable;
    }

    public Integer getFdThuEnable() {
        return fdThuEnable;
    }

    public String getFdTimeGap() {
        // Unparsed JSON text; use getFdTimeRanges for minute values.
        return fdTimeGap;
    }

    public Integer getFdTimeRangeLen() {
        return fdTimeRangeLen;
    }

    public Integer getFdTusEnable() {
        return fdTusEnable;
    }

    public Integer getFdWenEnable() {
        return fdWenEnable;
    }

    public String getFreq1() {
        return freq1;
    }

    public String getFreq2() {
        return freq2;
    }

    public String getFreq3() {
        return freq3;
    }

    public String getFreq4() {
        return freq4;
    }

    public String getFreqDownLimit() {
        return freqDownLimit;
    }

    public Boolean getFreqPowerReductionEnable() {
        return freqPowerReductionEnable;
    }

    public String getFreqTime1() {
        return freqTime1;
    }

    public String getFreqTime2() {
        return freqTime2;
    }

    public String getFreqTime3() {
        return freqTime3;
    }

    public String getFreqTime4() {
        return freqTime4;
    }

    public String getFreqUpLimit() {
        return freqUpLimit;
    }

    public Boolean getGrid10MinAvg() {
        return grid10MinAvg;
    }

    public Boolean getGridProtectionEnable() {
        return gridProtectionEnable;
    }

    public Boolean getGridReconnectEnable() {
        return gridReconnectEnable;
    }

    public Integer getGridSwitch() {
        return gridSwitch;
    }

    public Integer getMeterMonitor() {
        return meterMonitor;
    }

    public Integer getMeterProtocol() {
        return meterProtocol;
    }

    public String getOffGridSoc() {
        return offGridSoc;
    }

    public String getOverStart() {
        return overStart;
    }

    public Boolean getOverVoltagePowerReductionEnable() {
        return overVoltagePowerReductionEnable;
    }

    public String getParallelAddr() {
        return parallelAddr;
    }

    public String getParallelFlag() {
        return parallelFlag;
    }

    public String getParallelType() {
        return parallelType;
    }

    public String getPcu() {
        return pcu;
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

    public Integer getPvSourceChoice() {
        return pvSourceChoice;
    }

    public String getReactivePower() {
        return reactivePower;
    }

    public String getReactivePowerChangeRate() {
        return reactivePowerChangeRate;
    }

    public String getReactivePowerCurveDelayTime() {
        return reactivePowerCurveDelayTime;
    }

    public String getReactivePowerCurveEndTime() {
        return reactivePowerCurveEndTime;
    }

    public Integer getRefluxs() {
        return refluxs;
    }

    public Integer getShadowScan() {
        return shadowScan;
    }

    public Integer getSideWayEnable() {
        return sideWayEnable;
    }

    public String getSlope() {
        return slope;
    }

    public String getSoc() {
        return soc;
    }

    public String getSocDiff() {
        return socDiff;
    }

    public Integer getStartOrStop() {
        return startOrStop;
    }

    public Integer getStyle() {
        return style;
    }

    public Integer getThreePhase() {
        return threePhase;
    }

    public String getU1() {
        return u1;
    }

    public String getU2() {
        return u2;
    }

    public String getU3() {
        return u3;
    }

    public String getUnderStart() {
        return underStart;
    }

    public String getVol1() {
        return vol1;
    }

    public String getVol2() {
        return vol2;
    }

    public String getVol3() {
        return vol3;
    }

    public String getVol4() {
        return vol4;
    }

    public String getVolDownLimit() {
        return volDownLimit;
    }

    public String getVolTime1() {
        return volTime1;
    }

    public String getVolTime2() {
        return volTime2;
    }

    public String getVolTime3() {
        return volTime3;
    }

    public String getVolTime4() {
        return volTime4;
    }

    public String getVolUpLimit() {
        return volUpLimit;
    }

    public String getX() {
        return x;
    }

    public String getX1() {
        return x1;
    }

    public String getX2() {
        return x2;
    }

    public String getX3() {
        return x3;
    }

    public String getX4() {
        return x4;
    }

    public String getcPowerLimit() {
        // Name follows the field exactly, with a lowercase letter after get.
        return cPowerLimit;
    }

    public String getdPowerLimit() {
        return dPowerLimit;
    }

    public String geteSCCurUpLimit() {
        return eSCCurUpLimit;
    }

    public Boolean getqUEnable() {
        // Boxed Boolean, so the result may be null when the value was never set.
        return qUEnable;
    }

    public void setAcidBatEOD(String acidBatEOD) {
        this.acidBatEOD = acidBatEOD;
    }

    public void setAcidBatEqVol(String acidBatEqVol) {
        this.acidBatEqVol = acidBatEqVol;
    }

    public void setAcidBatFloatVol(String acidBatFloatVol) {
        this.acidBatFloatVol = acidBatFloatVol;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public void setAdjustMethod(String adjustMethod) {
        this.adjustMethod = adjustMethod;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public void setBackUpOrder(Integer backUpOrder) {
        this.backUpOrder = backUpOrder;
    }

    public void setBackUpOutEnable(Integer backUpOutEnable) {
        this.backUpOutEnable = backUpOutEnable;
    }

    public void setBatActive(Integer batActive) {
        this.batActive = batActive;
    }

    public void setBatPowerAdjustable(Integer batPowerAdjustable) {
        this.batPowerAdjustable = batPowerAdjustable;
    }

    public void setBatVolDownLimit(String batVolDownLimit) {
        this.batVolDownLimit = batVolDownLimit;
    }

    public void setBatVolSettable(Integer batVolSettable) {
        this.batVolSettable = batVolSettable;
    }

    public void setBatVolUpLimit(String batVolUpLimit) {
        this.batVolUpLimit = batVolUpLimit;
    }

    public void setBatteryCharge(Integer batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public void setBatteryProtocol(Integer batteryProtocol) {
        this.batteryProtocol = batteryProtocol;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public void setCmdTypeId(Integer cmdTypeId) {
        this.cmdTypeId = cmdTypeId;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setCosPEnable(Boolean cosPEnable) {
        this.cosPEnable = cosPEnable;
    }

    public void setCosPPowerFactor(String cosPPowerFactor) {
        this.cosPPowerFactor = cosPPowerFactor;
    }

    public void setCosPointPowerFactor(String cosPointPowerFactor) {
        this.cosPointPowerFactor = cosPointPowerFactor;
    }

    public void setDcBatteryType(Integer dcBatteryType) {
        this.dcBatteryType = dcBatteryType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public void setDtuId(Integer dtuId) {
        this.dtuId = dtuId;
    }

    public void setElecCode(Integer elecCode) {
        this.elecCode = elecCode;
    }

    public void setElecPrice(List<Map> elecPrice) {
        // Stores the caller's list reference directly; later changes made by the caller show up in
        // getElecPrice and getTimeType.
        this.elecPrice = elecPrice;
    }

    public void setEnsureTime(String ensureTime) {
        this.ensureTime = ensureTime;
    }

    public void setFcEffectDates(String fcEffectDates) {
        this.fcEffectDates = fcEffectDates;
    }

    public void setFcFriEnable(Integer fcFriEnable) {
        this.fcFriEnable = fcFriEnable;
    }

    public void setFcMonEnable(Integer fcMonEnable) {
        this.fcMonEnable = fcMonEnable;
    }

    public void setFcOpen(Integer fcOpen) {
        this.fcOpen = fcOpen;
    }

    public void setFcSatEnable(Integer fcSatEnable) {
        this.fcSatEnable = fcSatEnable;
    }

    public void setFcSocLimit(String fcSocLimit) {
        this.fcSocLimit = fcSocLimit;
    }

    public void setFcSunEnable(Integer fcSunEnable) {
        this.fcSunEnable = fcSunEnable;
    }

    public void setFcThuEnable(Integer fcThuEnable) {
        this.fcThuEnable = fcThuEnable;
    }

    public void setFcTimeGap(String fcTimeGap) {
        // The count is not derived from this text, so setFcTimeRangeLen must be given a matching
        // value for all items to be read.
        this.fcTimeGap = fcTimeGap;
    }

    public void setFcTimeRangeLen(Integer fcTimeRangeLen) {
        // A value larger than the array makes getFcTimeRanges stop at the first missing index; a
        // smaller one leaves the later items unread.
        this.fcTimeRangeLen = fcTimeRangeLen;
    }

    public void setFcTusEnable(Integer fcTusEnable) {
        this.fcTusEnable = fcTusEnable;
    }

    public void setFcWenEnable(Integer fcWenEnable) {
        this.fcWenEnable = fcWenEnable;
    }

    public void setFdEffectDates(String fdEffectDates) {
        this.fdEffectDates = fdEffectDates;
    }

    public void setFdFriEnable(Integer fdFriEnable) {
        this.fdFriEnable = fdFriEnable;
    }

    public void setFdMonEnable(Integer fdMonEnable) {
        this.fdMonEnable = fdMonEnable;
    }

    public void setFdOpen(Integer fdOpen) {
        this.fdOpen = fdOpen;
    }

    public void setFdSatEnable(Integer fdSatEnable) {
        this.fdSatEnable = fdSatEnable;
    }

    public void setFdSocLimit(String fdSocLimit) {
        this.fdSocLimit = fdSocLimit;
    }

    public void setFdSunEnable(Integer fdSunEnable) {
        this.fdSunEnable = fdSunEnable;
    }

    public void setFdThuEnable(Integer fdThuEnable) {
        this.fdThuEnable = fdThuEnable;
    }

    public void setFdTimeGap(String fdTimeGap) {
        // Pair with setFdTimeRangeLen; the text alone does not decide how many items
        // getFdTimeRanges reads.
        this.fdTimeGap = fdTimeGap;
    }

    public void setFdTimeRangeLen(Integer fdTimeRangeLen) {
        // Governs how many fdTimeGap items are converted, from index 0 upward.
        this.fdTimeRangeLen = fdTimeRangeLen;
    }

    public void setFdTusEnable(Integer fdTusEnable) {
        this.fdTusEnable = fdTusEnable;
    }

    public void setFdWenEnable(Integer fdWenEnable) {
        this.fdWenEnable = fdWenEnable;
    }

    public void setFreq1(String freq1) {
        this.freq1 = freq1;
    }

    public void setFreq2(String freq2) {
        this.freq2 = freq2;
    }

    public void setFreq3(String freq3) {
        this.freq3 = freq3;
    }

    public void setFreq4(String freq4) {
        this.freq4 = freq4;
    }

    public void setFreqDownLimit(String freqDownLimit) {
        this.freqDownLimit = freqDownLimit;
    }

    public void setFreqPowerReductionEnable(Boolean freqPowerReductionEnable) {
        this.freqPowerReductionEnable = freqPowerReductionEnable;
    }

    public void setFreqTime1(String freqTime1) {
        this.freqTime1 = freqTime1;
    }

    public void setFreqTime2(String freqTime2) {
        this.freqTime2 = freqTime2;
    }

    public void setFreqTime3(String freqTime3) {
        this.freqTime3 = freqTime3;
    }

    public void setFreqTime4(String freqTime4) {
        this.freqTime4 = freqTime4;
    }

    public void setFreqUpLimit(String freqUpLimit) {
        this.freqUpLimit = freqUpLimit;
    }

    public void setGrid10MinAvg(Boolean grid10MinAvg) {
        this.grid10MinAvg = grid10MinAvg;
    }

    public void setGridProtectionEnable(Boolean gridProtectionEnable) {
        this.gridProtectionEnable = gridProtectionEnable;
    }

    public void setGridReconnectEnable(Boolean gridReconnectEnable) {
        this.gridReconnectEnable = gridReconnectEnable;
    }

    public void setGridSwitch(Integer gridSwitch) {
        this.gridSwitch = gridSwitch;
    }

    public void setMeterMonitor(Integer meterMonitor) {
        this.meterMonitor = meterMonitor;
    }

    public void setMeterProtocol(Integer meterProtocol) {
        this.meterProtocol = meterProtocol;
    }

    public void setOffGridSoc(String offGridSoc) {
        this.offGridSoc = offGridSoc;
    }

    public void setOverStart(String overStart) {
        this.overStart = overStart;
    }

    public void setOverVoltagePowerReductionEnable(Boolean overVoltagePowerReductionEnable) {
        this.overVoltagePowerReductionEnable = overVoltagePowerReductionEnable;
    }

    public void setParallelAddr(String parallelAddr) {
        this.parallelAddr = parallelAddr;
    }

    public void setParallelFlag(String parallelFlag) {
        this.parallelFlag = parallelFlag;
    }

    public void setParallelType(String parallelType) {
        this.parallelType = parallelType;
    }

    public void setPcu(String pcu) {
        this.pcu = pcu;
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

    public void setPvSourceChoice(Integer pvSourceChoice) {
        this.pvSourceChoice = pvSourceChoice;
    }

    public void setReactivePower(String reactivePower) {
        this.reactivePower = reactivePower;
    }

    public void setReactivePowerChangeRate(String reactivePowerChangeRate) {
        this.reactivePowerChangeRate = reactivePowerChangeRate;
    }

    public void setReactivePowerCurveDelayTime(String reactivePowerCurveDelayTime) {
        this.reactivePowerCurveDelayTime = reactivePowerCurveDelayTime;
    }

    public void setReactivePowerCurveEndTime(String reactivePowerCurveEndTime) {
        this.reactivePowerCurveEndTime = reactivePowerCurveEndTime;
    }

    public void setRefluxs(Integer refluxs) {
        this.refluxs = refluxs;
    }

    public void setShadowScan(Integer shadowScan) {
        this.shadowScan = shadowScan;
    }

    public void setSideWayEnable(Integer sideWayEnable) {
        this.sideWayEnable = sideWayEnable;
    }

    public void setSlope(String slope) {
        this.slope = slope;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSocDiff(String socDiff) {
        this.socDiff = socDiff;
    }

    public void setStartOrStop(Integer startOrStop) {
        this.startOrStop = startOrStop;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public void setThreePhase(Integer threePhase) {
        this.threePhase = threePhase;
    }

    public void setU1(String u1) {
        this.u1 = u1;
    }

    public void setU2(String u2) {
        this.u2 = u2;
    }

    public void setU3(String u3) {
        this.u3 = u3;
    }

    public void setUnderStart(String underStart) {
        this.underStart = underStart;
    }

    public void setVol1(String vol1) {
        this.vol1 = vol1;
    }

    public void setVol2(String vol2) {
        this.vol2 = vol2;
    }

    public void setVol3(String vol3) {
        this.vol3 = vol3;
    }

    public void setVol4(String vol4) {
        this.vol4 = vol4;
    }

    public void setVolDownLimit(String volDownLimit) {
        this.volDownLimit = volDownLimit;
    }

    public void setVolTime1(String volTime1) {
        this.volTime1 = volTime1;
    }

    public void setVolTime2(String volTime2) {
        this.volTime2 = volTime2;
    }

    public void setVolTime3(String volTime3) {
        this.volTime3 = volTime3;
    }

    public void setVolTime4(String volTime4) {
        this.volTime4 = volTime4;
    }

    public void setVolUpLimit(String volUpLimit) {
        this.volUpLimit = volUpLimit;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public void setX2(String x2) {
        this.x2 = x2;
    }

    public void setX3(String x3) {
        this.x3 = x3;
    }

    public void setX4(String x4) {
        this.x4 = x4;
    }

    public void setcPowerLimit(String cPowerLimit) {
        // Spelled with a lowercase c after set, matching the field name.
        this.cPowerLimit = cPowerLimit;
    }

    public void setdPowerLimit(String dPowerLimit) {
        this.dPowerLimit = dPowerLimit;
    }

    public void seteSCCurUpLimit(String eSCCurUpLimit) {
        this.eSCCurUpLimit = eSCCurUpLimit;
    }

    public void setqUEnable(Boolean qUEnable) {
        // Accepts null as well as true or false.
        this.qUEnable = qUEnable;
    }

    //endregion

    @Override
    public String toString() {
        // The weekday flags of both plans print under the same label names, so they are told apart
        // only by position: the first seven follow fcOpen and the next seven follow fdOpen.
        // Quoting follows each entry's own pattern rather than the field type: parallelType,
        // parallelFlag and parallelAddr print unquoted, and grid10MinAvg prints quoted. elecPrice
        // prints through the list's own toString.
        return "RemoteSetEntity{" +
                "meterMonitor=" + meterMonitor +
                ", threePhase=" + threePhase +
                ", offGridSoc='" + offGridSoc + '\'' +
                ", socDiff='" + socDiff + '\'' +
                ", pvSourceChoice=" + pvSourceChoice +
                ", backUpOrder=" + backUpOrder +
                ", sideWayEnable=" + sideWayEnable +
                ", backUpOutEnable=" + backUpOutEnable +
                ", cPowerLimit='" + cPowerLimit + '\'' +
                ", dPowerLimit='" + dPowerLimit + '\'' +
                ", batVolSettable=" + batVolSettable +
                ", batVolUpLimit='" + batVolUpLimit + '\'' +
                ", batVolDownLimit='" + batVolDownLimit + '\'' +
                ", shadowScan=" + shadowScan +
                ", batActive=" + batActive +
                ", acidBatEqVol='" + acidBatEqVol + '\'' +
                ", acidBatFloatVol='" + acidBatFloatVol + '\'' +
                ", acidBatEOD='" + acidBatEOD + '\'' +
                ", eSCCurUpLimit='" + eSCCurUpLimit + '\'' +
                ", parallelType=" + parallelType +
                ", parallelFlag=" + parallelFlag +
                ", parallelAddr=" + parallelAddr +
                ", batPowerAdjustable=" + batPowerAdjustable +
                ", style=" + style +
                ", chargePower='" + chargePower + '\'' +
                ", con='" + con + '\'' +
                ", elecPrice=" + elecPrice +
                ", soc='" + soc + '\'' +
                ", refluxs=" + refluxs +
                ", gridSwitch=" + gridSwitch +
                ", batteryCharge=" + batteryCharge +
                ", price1='" + price1 + '\'' +
                ", price2='" + price2 + '\'' +
                ", price3='" + price3 + '\'' +
                ", price4='" + price4 + '\'' +
                ", elecCode=" + elecCode +
                ", dcBatteryType=" + dcBatteryType +
                ", ah='" + ah + '\'' +
                ", batteryProtocol=" + batteryProtocol +
                ", meterProtocol=" + meterProtocol +
                ", fcOpen=" + fcOpen +
                ", label_isSunEnable=" + fcSunEnable +
                ", label_isSaturdayEnable=" + fcSatEnable +
                ", label_isFridayEnable=" + fcFriEnable +
                ", label_isThursdayEnable=" + fcThuEnable +
                ", label_isWednesdayEnable=" + fcWenEnable +
                ", label_isTuesdayEnable=" + fcTusEnable +
                ", label_isMondayEnable=" + fcMonEnable +
                ", fcSocLimit='" + fcSocLimit + '\'' +
                ", fdOpen=" + fdOpen +
                ", label_isSunEnable=" + fdSunEnable +
                ", label_isSaturdayEnable=" + fdSatEnable +
                ", label_isFridayEnable=" + fdFriEnable +
                ", label_isThursdayEnable=" + fdThuEnable +
                ", label_isWednesdayEnable=" + fdWenEnable +
                ", label_isTuesdayEnable=" + fdTusEnable +
                ", label_isMondayEnable=" + fdMonEnable +
                ", fdSocLimit='" + fdSocLimit + '\'' +
                ", fcTimeGap='" + fcTimeGap + '\'' +
                ", fdTimeGap='" + fdTimeGap + '\'' +
                ", fcTimeRangeLen=" + fcTimeRangeLen +
                ", fdTimeRangeLen=" + fdTimeRangeLen +
                ", fcEffectDates='" + fcEffectDates + '\'' +
                ", fdEffectDates='" + fdEffectDates + '\'' +
                ", cmdTypeId=" + cmdTypeId +
                ", dtuId=" + dtuId +
                ", startOrStop=" + startOrStop +
                ", pcu='" + pcu + '\'' +
                ", dsp='" + dsp + '\'' +
                ", reactivePower='" + reactivePower + '\'' +
                ", reactivePowerChangeRate='" + reactivePowerChangeRate + '\'' +
                ", cosPointPowerFactor='" + cosPointPowerFactor + '\'' +
                ", cosPEnable=" + cosPEnable +
                ", activePower='" + activePower + '\'' +
                ", cosPPowerFactor='" + cosPPowerFactor + '\'' +
                ", qUEnable=" + qUEnable +
                ", x1='" + x1 + '\'' +
                ", x2='" + x2 + '\'' +
                ", x3='" + x3 + '\'' +
                ", x4='" + x4 + '\'' +
                ", reactivePowerCurveDelayTime='" + reactivePowerCurveDelayTime + '\'' +
                ", reactivePowerCurveEndTime='" + reactivePowerCurveEndTime + '\'' +
                ", direction='" + direction + '\'' +
                ", overVoltagePowerReductionEnable=" + overVoltagePowerReductionEnable +
                ", u1='" + u1 + '\'' +
                ", u2='" + u2 + '\'' +
                ", u3='" + u3 + '\'' +
                ", x='" + x + '\'' +
                ", freqPowerReductionEnable=" + freqPowerReductionEnable +
                ", underStart='" + underStart + '\'' +
                ", overStart='" + overStart + '\'' +
                ", slope='" + slope + '\'' +
                ", gridProtectionEnable=" + gridProtectionEnable +
                ", grid10MinAvg='" + grid10MinAvg + '\'' +
                ", vol1='" + vol1 + '\'' +
                ", vol2='" + vol2 + '\'' +
                ", vol3='" + vol3 + '\'' +
                ", vol4='" + vol4 + '\'' +
                ", volTime1='" + volTime1 + '\'' +
                ", volTime2='" + volTime2 + '\'' +
                ", volTime3='" + volTime3 + '\'' +
                ", volTime4='" + volTime4 + '\'' +
                ", freq1='" + freq1 + '\'' +
                ", freq2='" + freq2 + '\'' +
                ", freq3='" + freq3 + '\'' +
                ", freq4='" + freq4 + '\'' +
                ", freqTime1='" + freqTime1 + '\'' +
                ", freqTime2='" + freqTime2 + '\'' +
                ", freqTime3='" + freqTime3 + '\'' +
                ", freqTime4='" + freqTime4 + '\'' +
                ", gridReconnectEnable=" + gridReconnectEnable +
                ", volUpLimit='" + volUpLimit + '\'' +
                ", volDownLimit='" + volDownLimit + '\'' +
                ", freqUpLimit='" + freqUpLimit + '\'' +
                ", freqDownLimit='" + freqDownLimit + '\'' +
                ", ensureTime='" + ensureTime + '\'' +
                ", adjustMethod='" + adjustMethod + '\'' +
                '}';
    }
}
