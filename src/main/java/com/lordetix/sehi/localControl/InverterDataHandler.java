/*
 * Turns decoded inverter frames into UI state and event streams; each message reaching this Netty
 * inbound handler is a string map with a "commandType" entry and keys shaped
 * "<command>-<field>-<index>". The first "98" frame seen by an instance builds the static
 * DeviceConnection, writes device info to the shared view model and fires a DeviceConfigEvent
 * through the pipeline. Parameter, settings and register-map replies are parsed only for RxJava
 * subjects, while status frames go to setDataForViewModel. The context, view model, connection and
 * dc name list are static and shared by all instances; serial number, warning strings, work state
 * and parallel index belong to one instance. "0C" frames set workState, which later "0A" and "0B"
 * frames read, and setContext plus setData must both have run before those frames update the view
 * model.
 */
package com.lordetix.sehi.localControl;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.core.entity.CdSetting;
import com.lordetix.sehi.core.entity.LocalWarn;
import com.lordetix.sehi.core.entity.ServerAndRouterInfo;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.protocol.ByteUtils;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolManager;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import app.helper.BatteryProtocolHelper;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InverterDataHandler extends ChannelInboundHandlerAdapter {

    /**
     * Supplies the strings and string arrays used for labels; frames that need the view model are
     * skipped while it is null.
     */
    public static Context appContext;

    /**
     * Null until this instance handles its first "98" frame, and the "98" branch runs only while
     * it is null, so device setup happens once per handler instance.
     */
    public String serialNumber;
    /**
     * Raw "98-1-0" text; convertWarnKey matches it against fixed model strings, and it is parsed
     * into the connection's protocolId.
     */
    public String inverterModel;
    /**
     * Comma-separated codes rebuilt from each "1F" frame by convertFault and turned into LocalWarn
     * objects by getSysWarns.
     */
    public String sysWarnCodes;
    /**
     * Comma-separated codes rebuilt from each "1E" frame by convertWarnKey and turned into
     * LocalWarn objects by getBatWarns.
     */
    public String batWarnCodes;

    /**
     * Picked in setDeviceInfo by device type and indexed by "0C-14-0"; for types other than 10K
     * and 5K it keeps whatever list was set last, or stays null.
     */
    public static String[] dcNames;

    /**
     * Static, so every handler instance shares the latest connection; channelInactive clears it in
     * local mode.
     */
    public static DeviceConnection deviceConnection;
    public static ViewModelInverter dataViewModel;
    /**
     * Rebuilt by every "0C" frame; while it is null, "0A" frames hide battery info and "0B" frames
     * report not running.
     */
    public WorkState workState;
    /**
     * Battery pack number from the last "0A" frame; the "0B" running check needs it to be zero for
     * some work states.
     */
    public int parallelIndex;


    /**
     * PublishSubjects deliver only to subscribers present at onNext, so most senders below check
     * hasObservers first and skip JSON parsing when nobody listens.
     */
    public static final Subject<WorkParamMode> workModeSubject = PublishSubject.create();
    /**
     * 开关机状态
     */
    public static final Subject<Boolean> batteryOnOffSubject = PublishSubject.create();
    public static final Subject<WorkParam2> workParam2Subject = PublishSubject.create();
    public static final Subject<CdSetting> cdSettingSubject = PublishSubject.create();

    public static final Subject<ServerAndRouterInfo> serverRouterSubject = PublishSubject.create();

    /**
     * The eight subjects receive "BB" register maps; which one gets a map depends on the first
     * marker key it contains, tested in a fixed order in channelRead.
     */
    public static final Subject<Map<Integer, Integer>> mapSubject1 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject2 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject3 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject4 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject5 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject6 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject7 = PublishSubject.create();
    public static final Subject<Map<Integer, Integer>> mapSubject8 = PublishSubject.create();


    /**
     * The private constructor means instances come only from the "98" branch of channelRead.
     */
    public static class DeviceConnection {
        public String sn;
        public DtuInnerTypeEnum deviceType;
        public int protocolId; // 逆变器型号
        public ProtocolVersion device;
        public boolean leadAcid;  // 电池是否是铅酸电池

        private DeviceConnection(String sn, DtuInnerTypeEnum deviceType, int protocolId, ProtocolVersion device) {
            this.sn = sn;
            this.deviceType = deviceType;
            this.protocolId = protocolId;
            this.device = device;
        }

        public static boolean isLeadAcid(DeviceConnection connection) {
            return connection.leadAcid;
        }

        /**
         * Returns the value passed in, not the one previously stored.
         */
        public static boolean setLeadAcid(DeviceConnection connection, boolean leadAcid) {
            connection.leadAcid = leadAcid;
            return leadAcid;
        }

        public static int getProtocolId(DeviceConnection connection) {
            return connection.protocolId;
        }
    }

    /**
     * Filled from a "0C" frame: stage from "0C-2-0", subStage from "0C-3-0", flag from "0C-4-0".
     */
    public static class WorkState {
        public int stage;
        public int subStage;
        public int flag;

        public WorkState(int stage, int subStage, int flag) {
            this.stage = stage;
            this.subStage = subStage;
            this.flag = flag;
        }
    }

    /**
     * Calling super first hands the map on to the next handler before anything here can throw, so
     * later handlers see every frame; messages that are not maps get no further handling.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
        if (msg instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, String> cache = (Map<String, String>) msg;
            String commandType = cache.get("commandType");
            // The serialNumber check makes a repeated "98" frame on the same instance fall through
            // the whole chain without effect.
            if ("98".equals(commandType) && serialNumber == null) {
                // 连接设备, 抛出DeviceConfigEvent
                int pcuVersionInt = Integer.parseInt(String.valueOf(cache.get("pcuVersion")));
                int versionId = pcuVersionInt;
                // The two raw values share one protocol id for the lookup, while the raw value is
                // still passed on as the internal version.
                if (pcuVersionInt == 991 || pcuVersionInt == 998) {
                    versionId = 601;
                }
                // The third argument is the dotted form of the raw number, for example 601 becomes
                // "6.0.1".
                ProtocolVersion version = ProtocolVersion.fromVersion(versionId, pcuVersionInt, processPcuVersion(cache));
                String sfcManufacturer = "osim";
                ProtocolDefinition definition = (ProtocolDefinition) ProtocolManager.getProtocol(sfcManufacturer, version);
                String tempSN = cache.get("sn");
                // Serials starting with "ST" in any case lose their last character, so "ST12345"
                // becomes "ST1234"; any other serial is cut to its first 16 characters and must be
                // at least that long.
                if (tempSN.length() >= 2 && "ST".equalsIgnoreCase(tempSN.substring(0, 2))) {
                    serialNumber = tempSN.substring(0, tempSN.length() - 1);
                } else {
                    serialNumber = tempSN.substring(0, 16);
                }
                // Device type is looked up with the string in "98-2-0", while protocolId comes
                // from "98-1-0".
                DtuInnerTypeEnum dtuInnerTypeEnum = DtuInnerTypeEnum.MAP_BY_PROTOCOLID.get(cache.get("98-2-0"));
                inverterModel = cache.get("98-1-0");
                deviceConnection = new DeviceConnection(serialNumber,
                        dtuInnerTypeEnum,
                        Integer.parseInt(inverterModel),
                        version
                );
                // Runs before the event fires so the view model already shows version, type and
                // serial when listeners react.
                setDeviceInfo();
                // Firing from the pipeline rather than the context starts the event at the head,
                // so every handler sees it.
                ctx.channel().pipeline().fireUserEventTriggered(new DeviceConfigEvent(
                        definition, serialNumber, dtuInnerTypeEnum, version));
            } else if ("1E".equals(cache.get("commandType"))) {
                // Replaces the previous codes rather than merging, so a frame with empty fields
                // clears the battery warnings.
                batWarnCodes = convertWarnKey(cache);
            } else if ("1F".equals(cache.get("commandType"))) {
                sysWarnCodes = convertFault(cache);
            } else if ("95".equals(commandType)) {
                String inverterStatus = cache.get("95-6-0");
                String dcBatteryType = cache.get("dcBatteryType");  // 逆变器内置电池类型

                String unknown = appContext.getString(R.string.label_unknown);
                // Status is a 1-based index into work_mode, so status 3 shows states[2]; zero or
                // negative leaves the label unchanged and anything past the array shows unknown.
                int status = Integer.parseInt(inverterStatus);
                String[] states = appContext.getResources().getStringArray(R.array.work_mode);
                if (status <= states.length) {
                    if (status > 0) {
                        dataViewModel.runtime.set(states[status - 1]);
                    }
                } else {
                    dataViewModel.runtime.set(unknown);
                }
                // Only status 6 marks the device offline.
                dataViewModel.offline.set(status == 0x06);
                // Battery type 2 means lead-acid; setDeviceInfo runs again only when that flag
                // flips, because the alarm code text depends on it.
                if (dcBatteryType != null && deviceConnection != null) {
                    boolean leadAcid = DeviceConnection.isLeadAcid(deviceConnection);
                    DeviceConnection.setLeadAcid(deviceConnection, Integer.parseInt(dcBatteryType) == 2);
                    if (DeviceConnection.isLeadAcid(deviceConnection) != leadAcid) {
                        setDeviceInfo();
                    }
                }

                if (workModeSubject.hasObservers()) {
                    // The structured copy of the frame sits under "tags-" plus the command type.
                    JSONObject jsonObject = JSON.parseObject(cache.get("tags-" + commandType));
                    int totalPriceNum = jsonObject.getInteger("totalPriceNum");
                    JSONArray elecPricesArray = new JSONArray();
                    JSONArray elecPriceArray = jsonObject.getJSONArray("elecPrice");
                    // Keeps only the first totalPriceNum price entries, so 2 of 4 keeps two; the
                    // count must not exceed the array's length.
                    for (int i = 0; i < totalPriceNum; i++) {
                        elecPricesArray.add(elecPriceArray.get(i));
                    }
                    jsonObject.put("elecPrice", elecPricesArray);
                    WorkParamMode workParamMode = jsonObject.toJavaObject(WorkParamMode.class);
                    workModeSubject.onNext(workParamMode);
                }
            } else if ("9D".equals(commandType)) {
                String parallelAddr = cache.get("parallelAddr");
                if (appContext != null && dataViewModel != null && parallelAddr != null) {
                    int addr = Integer.parseInt(parallelAddr);
                    String[] parallelAddrArray = appContext.getResources().getStringArray(R.array.parallel_addr);
                    // The address is 1-based, so address 1 shows the first parallel_addr entry;
                    // zero or too large shows unknown.
                    if (addr > 0 && addr <= parallelAddrArray.length) {
                        dataViewModel.dateText.set(parallelAddrArray[addr - 1]);
                    } else {
                        dataViewModel.dateText.set(appContext.getString(R.string.label_unknown));
                    }
                }
                if (workParam2Subject.hasObservers()) {
                    JSONObject jsonObject = JSON.parseObject(cache.get("tags-" + commandType));
                    WorkParam2 workParam2 = jsonObject.toJavaObject(WorkParam2.class);

                    workParam2Subject.onNext(workParam2);
                }
            } else if ("A2".equals(commandType)) {
                if (cdSettingSubject.hasObservers()) {
                    JSONObject jsonObject = JSON.parseObject(cache.get("tags-" + commandType));
                    CdSetting cdSetting = jsonObject.toJavaObject(CdSetting.class);

                    cdSettingSubject.onNext(cdSetting);
                }
            } else if ("B1".equals(commandType)) {
                if (serverRouterSubject.hasObservers()) {
                    JSONObject jsonObject = JSON.parseObject(cache.get("tags-" + commandType));
                    ServerAndRouterInfo serverAndRouterInfo = jsonObject.toJavaObject(ServerAndRouterInfo.class);
                    Logger.d("查询路由器服务器数据B1:" + serverAndRouterInfo);
                    serverRouterSubject.onNext(serverAndRouterInfo);

                }
            } else if ("BB".equals(commandType)) {
                // The frame gives a count in "BB-0-0", then register number i in "BB-1-i" and its
                // value in "BB-2-i"; a repeated register keeps the last value.
                final Map<Integer, Integer> map = new HashMap<>();
                final int L = Integer.parseInt(cache.get("BB-0-0"));
                // A count of zero leaves the map empty, which matches no marker below and emits
                // nothing.
                for (int i = 0; i < L; i++) {
                    final Integer key = Integer.parseInt(cache.get(String.format(
                            Locale.CHINA,
                            "BB-1-%d",
                            i)));
                    final Integer value = Integer.parseInt(cache.get(String.format(
                            Locale.CHINA,
                            "BB-2-%d",
                            i)));
                    new StringBuilder().append("channelRead: ").append(map);
                    map.put(key, value);
                }
                // Only the first matching marker counts, so a map holding both 16485 and 16665
                // goes to mapSubject1 alone.
                if (map.containsKey(16485)) {
                    mapSubject1.onNext(map);
                } else if (map.containsKey(16665)) {
                    mapSubject2.onNext(map);
                } else if (map.containsKey(16541)) {
                    mapSubject3.onNext(map);
                } else if (map.containsKey(16512)) {
                    mapSubject4.onNext(map);
                } else if (map.containsKey(16520)) {
                    mapSubject5.onNext(map);
                } else if (map.containsKey(16653)) {
                    mapSubject6.onNext(map);
                } else if (map.containsKey(16468)) {
                    mapSubject7.onNext(map);
                } else if (map.containsKey(16467)) {
                    mapSubject8.onNext(map);
                }
            } else if (dataViewModel != null && appContext != null) {
                setDataForViewModel(cache);
            }
        }
    }

    /**
     * Dispatches on the command type; each branch parses fixed keys, so a missing numeric key
     * throws and leaves the rest of that frame unapplied.
     */
    private void setDataForViewModel(Map<String, String> cache) {
        if ("0A".equals(cache.get("commandType"))) {
            // 电池状态
            int pack = Integer.parseInt(cache.get("0A-14-0"));
            parallelIndex = pack;
            // loading mirrors whether battery values are shown, so the view can tell hidden from
            // stale data.
            boolean setBatteryInfo = isSetBatteryInfo();
            dataViewModel.loading.set(setBatteryInfo);
            if (setBatteryInfo) {
                dataViewModel.voltageB.set(cache.get("0A-0-0"));
                dataViewModel.currentA.set(cache.get("0A-1-0"));
                dataViewModel.voltageA.set(cache.get("0A-2-0"));
                dataViewModel.currentB.set(cache.get("0A-3-0"));
                dataViewModel.efficiency.set(cache.get("0A-3-0"));
                dataViewModel.currentC.set(cache.get("0A-4-0"));
                dataViewModel.frequency.set(cache.get("0A-6-0"));
                dataViewModel.busVoltage.set(cache.get("0A-7-0"));
                dataViewModel.outputVoltage.set(cache.get("0A-8-0"));
                dataViewModel.inputVoltage.set(cache.get("0A-9-0"));

                String defaultStatus = appContext.getString(R.string.label_unknown);
                int temp = Integer.parseInt(cache.get("0A-5-0"));
                // Codes 0x11, 0x22 and 0x33 select the charge, discharge and standby labels; any
                // other code shows unknown.
                if (temp == 0x11) {
                    dataViewModel.serialNumber.set(appContext.getString(R.string.bat_charge_state));
                } else if (temp == 0x22) {
                    dataViewModel.serialNumber.set(appContext.getString(R.string.bat_discharge_state));
                } else if (temp == 0x33) {
                    dataViewModel.serialNumber.set(appContext.getString(R.string.status_standby));
                } else {
                    dataViewModel.serialNumber.set(defaultStatus);
                }

                String[] batComs = appContext.getResources().getStringArray(R.array.bat_com);
                // The pack number is a 0-based index into bat_com; values at or past its length
                // show unknown.
                if (pack >= batComs.length) {
                    dataViewModel.firmwareVersion.set(defaultStatus);
                } else {
                    dataViewModel.firmwareVersion.set(batComs[pack]);
                }
            }
        } else if ("0B".equals(cache.get("commandType"))) {
            // "0B-27-0" drives the running flag; the thresholds below form a band where the flag
            // keeps its previous value.
            Double power = Double.parseDouble(cache.get("0B-27-0"));
            // Running is judged only for stage 0 on pack 0, stage 1 with subStage 1 on pack 0, or
            // stage 1 with subStage 0 on any pack; in every other state, or before a connection or
            // work state exists, it is cleared.
            if (deviceConnection != null && workState != null
                    && ((workState.stage == 0x00 && parallelIndex == 0) ||
                    (workState.stage == 0x01 && workState.subStage == 0x01 && parallelIndex == 0) ||
                    (workState.stage == 0x01 && workState.subStage == 0x00))) {
                if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_10K) {
                    // For a 10K device 155 sits between 150 and 160 and leaves the flag unchanged;
                    // 5K devices use 36 and 26, and other types never change it here.
                    if (power >= 160) {
                        dataViewModel.running.set(true);
                    } else if (power < 150) {
                        dataViewModel.running.set(false);
                    }
                } else if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_5K) {
                    if (power >= 36) {
                        dataViewModel.running.set(true);
                    } else if (power < 26) {
                        dataViewModel.running.set(false);
                    }
                }
            } else {
                dataViewModel.running.set(false);
            }
            if (workState != null) {
                // Stage 0 or flag 1 shows "0B-26-0" and "0B-31-0"; stage 1 with flag 0 shows
                // "0B-67-0" and "0B-66-0" scaled by 1000, so 1.5 shows "1500"; otherwise both
                // values keep their last setting.
                if (workState.stage == 0x00 || workState.flag == 0x01) {
                    Double todayEnergy = Double.parseDouble(cache.get("0B-26-0"));
                    dataViewModel.dailyEnergy.set(todayEnergy);
                    Double gridReactive = Double.parseDouble(cache.get("0B-31-0"));
                    dataViewModel.reactivePower.set(String.format(Locale.CHINA, "%.0f", gridReactive));
                } else if (workState.stage == 0x01 && workState.flag == 0x00 && cache.get("0B-67-0") != null) {
                    Double soc = Double.parseDouble(cache.get("0B-67-0"));
                    dataViewModel.dailyEnergy.set(soc);
                    Double batReactive = Double.parseDouble(cache.get("0B-66-0"));
                    dataViewModel.reactivePower.set(String.format(Locale.CHINA, "%.0f", batReactive * 1000));
                }
            }
            dataViewModel.heatsinkTemp.set(cache.get("0B-32-0"));
            // Total energy is the sum of fields 1 and 4 of the frame.
            dataViewModel.totalEnergy.set(Double.parseDouble(cache.get("0B-1-0"))
                    + Double.parseDouble(cache.get("0B-4-0")));
            // Absolute values are compared, so large negative readings count too.
            Double phaseVoltageA = Math.abs(Double.parseDouble(cache.get("0B-0-0")));
            Double phaseVoltageB = Math.abs(Double.parseDouble(cache.get("0B-3-0")));
            if (deviceConnection != null) {
                if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_10K) {
                    // A fault is raised when either reading reaches the upper limit and cleared
                    // only when both drop below the lower one, so a 10K reading of 175 keeps the
                    // current state; 5K devices use 50 and 40.
                    if (phaseVoltageA >= 180 || phaseVoltageB >= 180) {
                        dataViewModel.fault.set(true);
                    } else if (phaseVoltageA < 170 && phaseVoltageB < 170) {
                        dataViewModel.fault.set(false);
                    }
                } else if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_5K) {
                    if (phaseVoltageA >= 50 || phaseVoltageB >= 50) {
                        dataViewModel.fault.set(true);
                    } else if (phaseVoltageA < 40 && phaseVoltageB < 40) {
                        dataViewModel.fault.set(false);
                    }
                }
            }
            dataViewModel.phaseVoltageA.set(cache.get("0B-0-0"));
            dataViewModel.phaseVoltageB.set(cache.get("0B-3-0"));
            dataViewModel.phaseCurrentA.set(cache.get("0B-1-0"));
            dataViewModel.phaseCurrentB.set(cache.get("0B-4-0"));
            dataViewModel.gridPowerA.set(cache.get("0B-2-0"));
            dataViewModel.gridPowerB.set(cache.get("0B-5-0"));
            dataViewModel.pvPower.set(Double.parseDouble(cache.get("0B-2-0")));
            dataViewModel.loadPower.set(Double.parseDouble(cache.get("0B-5-0")));
            // The sum is formatted with no decimals, so 120.4 plus 30.3 shows "151".
            Double activePower = Double.parseDouble(cache.get("0B-2-0"))
                    + Double.parseDouble(cache.get("0B-5-0"));
            dataViewModel.activePower.set(String.format(Locale.CHINA, "%.0f", activePower));

            dataViewModel.reactivePowerA.set(cache.get("0B-23-0"));
            dataViewModel.loadRatio.set(String.format(Locale.CHINA, "%.0f", Double.parseDouble(cache.get("0B-23-0"))));
            dataViewModel.reactivePowerB.set(cache.get("0B-24-0"));
            dataViewModel.apparentPower.set(cache.get("0B-25-0"));

            Double tempA = Double.parseDouble(cache.get("0B-8-0"));
            Double tempB = Double.parseDouble(cache.get("0B-13-0"));
            Double tempC = Double.parseDouble(cache.get("0B-18-0"));

            dataViewModel.dischargeLimit.set(Double.parseDouble(cache.get("0B-23-0")));

            // Standby follows the same band as running: set when any of the three values reaches
            // 36, cleared only when all are below 26.
            if (tempA >= 36 || tempB >= 36 || tempC >= 36) {
                dataViewModel.standby.set(true);
            } else if (tempA < 26 && tempB < 26 && tempC < 26) {
                dataViewModel.standby.set(false);
            }
            dataViewModel.ratedVoltage.set(cache.get("0B-9-0"));
            dataViewModel.ratedCurrent.set(cache.get("0B-14-0"));
            dataViewModel.ratedPower.set(cache.get("0B-19-0"));

            dataViewModel.temperatureA.set(cache.get("0B-8-0"));
            dataViewModel.temperatureB.set(cache.get("0B-13-0"));
            dataViewModel.temperatureC.set(cache.get("0B-18-0"));

            dataViewModel.fanSpeed.set(cache.get("0B-10-0"));
            dataViewModel.pressure.set(cache.get("0B-15-0"));
            dataViewModel.torque.set(cache.get("0B-20-0"));

            dataViewModel.gridFrequency.set(cache.get("0B-21-0"));
            dataViewModel.errorCode.set(cache.get("0B-22-0"));
            dataViewModel.inputCurrent.set(cache.get("0B-27-0"));

            // values up to 20 are shown as 0
            Double gridReactive = Double.parseDouble(cache.get("0B-53-0"));
            if (gridReactive != null && gridReactive <= 20) {
                gridReactive = 0.0;
            }
            dataViewModel.gridReactive.set(gridReactive + "");
            dataViewModel.powerFactor.set(String.format(Locale.CHINA, "%.0f", gridReactive));
            dataViewModel.chargeLimit.set(gridReactive);

            dataViewModel.apparentPowerB.set(cache.get("0B-54-0"));
            dataViewModel.apparentPowerC.set(cache.get("0B-55-0"));

            // The three temporaries are reused for fields 45 to 47, which drive the alarm flag
            // with the same 36 and 26 band.
            tempA = Double.parseDouble(cache.get("0B-45-0"));
            tempB = Double.parseDouble(cache.get("0B-46-0"));
            tempC = Double.parseDouble(cache.get("0B-47-0"));
            if (tempA >= 36 || tempB >= 36 || tempC >= 36) {
                dataViewModel.alarm.set(true);
            } else if (tempA < 26 && tempB < 26 && tempC < 26) {
                dataViewModel.alarm.set(false);
            }
            dataViewModel.lineVoltageAB.set(cache.get("0B-45-0"));
            dataViewModel.lineVoltageBC.set(cache.get("0B-46-0"));
            dataViewModel.lineVoltageCA.set(cache.get("0B-47-0"));

            dataViewModel.busCurrent.set(cache.get("0B-49-0"));

            dataViewModel.strLoadBPhraseCur.set(cache.get("0B-50-0"));
            dataViewModel.batteryCurrentB.set(cache.get("0B-51-0"));

            dataViewModel.batteryFrequency.set(cache.get("0B-48-0"));

            dataViewModel.batteryModel.set(cache.get("0B-52-0"));

            // dsp版本号
            dataViewModel.modeText.set(getDspVersion(cache));

            dataViewModel.minPower.set(cache.get("0B-56-0"));
            dataViewModel.maxPower.set(cache.get("0B-57-0"));
            dataViewModel.ratedEnergy.set(cache.get("0B-58-0"));
            dataViewModel.minVoltage.set(cache.get("0B-59-0"));
            dataViewModel.maxVoltage.set(cache.get("0B-60-0"));
            dataViewModel.minCurrent.set(cache.get("0B-61-0"));
            dataViewModel.maxCurrent.set(cache.get("0B-62-0"));
            dataViewModel.minFrequency.set(cache.get("0B-63-0"));
            dataViewModel.maxFrequency.set(cache.get("0B-64-0"));
            dataViewModel.minTemp.set(cache.get("0B-65-0"));
            dataViewModel.maxTemp.set(cache.get("0B-66-0"));
            dataViewModel.minSoc.set(cache.get("0B-67-0"));
            dataViewModel.maxSoc.set(cache.get("0B-68-0"));
            dataViewModel.maxRuntime.set(cache.get("0B-69-0"));
        } else if ("0C".equals(cache.get("commandType"))) {

            // Only the value 1 counts as on; any other number is off.
            dataViewModel.hostName.set(cache.get("0C-9-0")); // 开关机状态
            boolean turnOn;
            if (Integer.parseInt(cache.get("0C-9-0")) == 1) {
                turnOn = true;
            } else {
                turnOn = false;
            }
            // The first entry of arry_co_on_off labels the on state, the second the off state.
            String[] openClose = appContext.getResources().getStringArray(R.array.arry_co_on_off);
            if (turnOn) {
                dataViewModel.pvCurrent.set(openClose[0]);
            } else {
                dataViewModel.pvCurrent.set(openClose[1]);
            }
            if (batteryOnOffSubject.hasObservers()) {
                batteryOnOffSubject.onNext(turnOn);
            }
            Logger.d("开关机状态：" + dataViewModel.pvCurrent.get());

            String defaultStatus = appContext.getString(R.string.label_unknown);
            // selectedIndex takes the raw status even when it is out of range for ac_state, while
            // the labels fall back to unknown.
            int currentStatus = Integer.parseInt(cache.get("0C-6-0"));
            dataViewModel.selectedIndex.set(currentStatus);
            String[] statuses = appContext.getResources().getStringArray(R.array.ac_state);
            if (currentStatus >= statuses.length) {
                dataViewModel.statusText.set(defaultStatus);
                dataViewModel.deviceName.set(defaultStatus);
            } else {
                dataViewModel.statusText.set(statuses[currentStatus]);
                dataViewModel.deviceName.set(statuses[currentStatus]);
            }

            int inverterType = Integer.parseInt(cache.get("0C-14-0"));
            // dcNames is null until setDeviceInfo has picked a list, which shows unknown here.
            if (dcNames != null && inverterType < dcNames.length) {
                dataViewModel.modelName.set(dcNames[inverterType]);
            } else {
                dataViewModel.modelName.set(defaultStatus);
            }

            String[] parallelFlagArray = appContext.getResources().getStringArray(R.array.parallel_flag);
            //  并机状态
            int parallelFlag = Integer.parseInt(cache.get("0C-2-0"));
            // pageIndex is updated only for an in-range flag, so an out-of-range flag leaves the
            // previous page index.
            if (parallelFlag >= parallelFlagArray.length) {
                dataViewModel.timeText.set(defaultStatus);
            } else {
                dataViewModel.pageIndex.set(parallelFlag);
                dataViewModel.timeText.set(parallelFlagArray[parallelFlag]);
            }

            String[] parallelTypes = appContext.getResources().getStringArray(R.array.parallel_type);
            int parallelType = Integer.parseInt(cache.get("0C-4-0"));
            if (parallelType >= parallelTypes.length) {
                dataViewModel.ipAddress.set(defaultStatus);
            } else {
                dataViewModel.ipAddress.set(parallelTypes[parallelType]);
            }

            dataViewModel.macAddress.set(cache.get("0C-17-0"));

            int subStage = Integer.parseInt(cache.get("0C-3-0"));
            // This is the only place workState is built, so "0A" and "0B" frames act on the values
            // of the most recent "0C" frame.
            workState = new WorkState(parallelFlag, subStage, parallelType);

        } else if ("99".equals(cache.get("commandType"))) {
            dataViewModel.energyOut.set(cache.get("99-0-0"));
            dataViewModel.energyIn.set(cache.get("99-1-0"));
            dataViewModel.energyMonth.set(cache.get("99-2-0"));
            dataViewModel.energyToday.set(cache.get("99-3-0"));
            dataViewModel.userText.set(cache.get("99-4-0"));
            dataViewModel.passwordText.set(cache.get("99-5-0"));

            // The four curves hold 48, 31, 12 and 5 points; keys prefix plus 0 through count minus
            // 1 must all be present.
            setObservableFiled(dataViewModel.curveA, "99-6-", 48, cache);
            setObservableFiled(dataViewModel.curveB, "99-7-", 31, cache);
            setObservableFiled(dataViewModel.curveC, "99-8-", 12, cache);
            setObservableFiled(dataViewModel.curveD, "99-9-", 5, cache);
        } else if ("9A".equals(cache.get("commandType"))) {
            dataViewModel.portText.set(cache.get("9A-0-0"));
            dataViewModel.protocolText.set(cache.get("9A-1-0"));

            setObservableFiled(dataViewModel.curveE, "9A-2-", 48, cache);
            setObservableFiled(dataViewModel.curveF, "9A-3-", 31, cache);
            setObservableFiled(dataViewModel.curveG, "9A-4-", 12, cache);
            setObservableFiled(dataViewModel.curveH, "9A-5-", 5, cache);
        } else if ("9B".equals(cache.get("commandType"))) {
            setObservableFiled(dataViewModel.curveI, "9B-2-", 48, cache);
            setObservableFiled(dataViewModel.curveJ, "9B-3-", 31, cache);
            setObservableFiled(dataViewModel.curveK, "9B-4-", 12, cache);
            setObservableFiled(dataViewModel.curveL, "9B-5-", 5, cache);
        } else if ("0D".equals(cache.get("commandType"))) {
            // "0D-2-0" feeds the text, the level and the connected flag, which is true for any
            // nonzero value.
            Double ambientTemp = Double.parseDouble(cache.get("0D-2-0"));
            dataViewModel.ambientTemp.set(String.format(Locale.CHINA, "%.0f", ambientTemp));

            dataViewModel.socLevel.set(ambientTemp);

            dataViewModel.gridConnected.set(ambientTemp != 0x00);

            Double parallelFlags = Double.parseDouble(cache.get("0D-1-0"));
            // Charging is reported only when "0D-1-0" is exactly zero.
            dataViewModel.batteryCharging.set(parallelFlags == 0x00);
        }
    }

    /**
     * Puts a dot between each digit of the number, so 601 gives "6.0.1" and 5 gives "5"; a minus
     * sign is treated as a digit, so -12 gives "-.1.2".
     */
    private static String processPcuVersion(int pcuVersionInt) {
        StringBuilder sb = new StringBuilder();

        for (char a : String.valueOf(pcuVersionInt).toCharArray()) {
            sb.append(a).append('.');
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns null when "pcuVersion" is absent; a non-numeric value throws.
     */
    private String processPcuVersion(Map<String, String> cache) {
        String pcuVersionStr = cache.get("pcuVersion");
        if (pcuVersionStr != null) {
            return processPcuVersion(Integer.valueOf(pcuVersionStr));
        }
        return null;
    }

    /**
     * Builds one comma list from two battery warning fields: codes in "1E-0-0" are shifted by an
     * offset chosen by inverterModel, and codes in "1E-1-0" are shifted by 752 for every model.
     */
    private String convertWarnKey(Map<String, String> cache) {
        String warnCodes1b = cache.get("1E-0-0");
        StringBuilder sb = new StringBuilder();
        if (warnCodes1b != null && !warnCodes1b.equals("")) {
            // the offset of each warn code depends on the inverter model
            if (inverterModel != null) {
                // Model "3" with codes "0,5" gives 176 and 181; an unknown or null model drops
                // "1E-0-0" codes entirely.
                switch (inverterModel) {
                    case "2":
                    case "9":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80);
                        }
                        break;
                    case "3":

                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 96);
                        }
                        break;
                    case "23":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 480);
                        }
                        break;
                    case "5":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 192);
                        }
                        break;
                    case "10":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 288);
                        }
                        break;
                    case "18":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 384);
                        }
                        break;
                    case "27":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 672 + 16);
                        }
                        break;
                    case "22":
                        for (String a : warnCodes1b.split(",")) {
                            sb.append(",").append(Integer.parseInt(a) + 80 + 576);
                        }
                        break;
                    default:
                }
            }
        }

        // With model "2", "1E-0-0" of "3" and "1E-1-0" of "0" the builder holds ",83,752" here.
        String warnCodes1c = cache.get("1E-1-0");
        if (warnCodes1c != null && !warnCodes1c.equals("")) {
            for (String a : warnCodes1c.split(",")) {
                sb.append(",").append(Integer.parseInt(a) + 80 + 672);
            }
        }
        // Each code was written with a leading comma, so removing the first character leaves
        // "83,752".
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }

        return sb.toString();
    }

    /**
     * Joins five system fault fields into one comma list: field 0 is copied as it is, while codes
     * in fields 1 to 4 are raised by 16, 32, 48 and 64, so "2" in "1F-2-0" becomes 34.
     */
    private String convertFault(Map<String, String> cache) {
        StringBuilder sb = new StringBuilder();
        String temp = cache.get("1F-0-0");
        if (temp != null && !temp.equals("")) {
            sb.append(temp).append(",");
        }
        temp = cache.get("1F-1-0");
        if (temp != null && !temp.equals("")) {
            for (String a : temp.split(",")) {
                sb.append(Integer.parseInt(a) + 0x10).append(",");
            }
        }
        temp = cache.get("1F-2-0");
        if (temp != null && !temp.equals("")) {
            for (String a : temp.split(",")) {
                sb.append(Integer.parseInt(a) + 0x20).append(",");
            }
        }
        temp = cache.get("1F-3-0");
        if (temp != null && !temp.equals("")) {
            for (String a : temp.split(",")) {
                sb.append(Integer.parseInt(a) + 0x30).append(",");
            }
        }
        temp = cache.get("1F-4-0");
        if (temp != null && !temp.equals("")) {
            for (String a : temp.split(",")) {
                sb.append(Integer.parseInt(a) + 0x40).append(",");
            }
        }
        // Every part ends with a comma, so the last character is removed; empty or missing fields
        // add nothing.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns 0 for null or empty text; other non-numeric text throws.
     */
    private int getIntValue(String value){
        int ret = 0;
        if(value != null && !"".equals(value)){
            ret = Integer.parseInt(value);
        }
        return ret;
    }

    /**
     * Builds "V<major>A<aa>D<bb>" by writing the minor number as four hex characters and reading
     * each two-character half back as a number; returns null when either field is missing.
     */
    private String getDspVersion(Map<String, String> cache) {
        String majorVersion = cache.get("0B-36-0");
        String minorVersionHex = cache.get("0B-37-0");

        if (majorVersion != null && minorVersionHex != null) {
            String minorVersionStr = ByteUtils.toFixLengthHexString(
                    Integer.parseInt(minorVersionHex), 4);

            int minorVersion1 = Integer.parseInt(minorVersionStr.substring(0, 2), 16);
            int minorVersion2 = Integer.parseInt(minorVersionStr.substring(2), 16);

            return "V" + majorVersion + "A" +
                    ByteUtils.toFixLengthIntString(minorVersion1, 2) +
                    "D" +
                    ByteUtils.toFixLengthIntString(minorVersion2, 2);
        }

        return null;
    }

    /**
     * Dots each character of the "98-0-0" text, so "601" gives "6.0.1"; returns null when the
     * field is absent.
     */
    private String getPcuVersion(Map<String, String> cache) {
        String temp = cache.get("98-0-0");
        if (temp != null) {
            StringBuilder sb = new StringBuilder();
            for (char a : temp.toCharArray()) {
                sb.append(a).append('.');
            }
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Clears the shared view model when the link drops, and drops the shared connection only in
     * local mode; serialNumber stays set on this instance, so it will not run device setup again.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (dataViewModel != null) {
            dataViewModel.reset();
        }
        if (App.getApp().isLocalMode()) {
            deviceConnection = null;
        }

        // Called last so downstream handlers are told only after local state is cleared.
        super.channelInactive(ctx);
    }

    /**
     * Splits stored codes, adds 1 to each to get a warning id and looks it up in LocalWarnMapping;
     * null or empty input gives an empty list and ids without a mapping are left out.
     */
    private List<LocalWarn> toWarn(String warnCodes) {

        if (warnCodes == null) warnCodes = "";
        List<String> warnIndexArray = Arrays.asList(warnCodes.equals("") ?
                new String[0] : warnCodes.split(","));
        List<Integer> warnIdArray = new ArrayList<>();
        List<LocalWarn> warns = new ArrayList<>();

        // Order and duplicates are kept, so "83,752" looks up ids 84 and 753 in that order;
        // non-numeric entries throw.
        for (String a : warnIndexArray) {
            warnIdArray.add(Integer.parseInt(a) + 1);
        }

        Map<Integer, LocalWarn> warnMapping = LocalWarnMapping.getWarnMapping();

        for (Integer a : warnIdArray) {
            LocalWarn warn = warnMapping.get(a);
            if (warn == null) {
                new StringBuilder().append("run across a unknown warnId: ").append(a);
            } else {
                warns.add(warn);
            }
        }

        return warns;
    }

    public List<LocalWarn> getBatWarns() {
        return toWarn(batWarnCodes);
    }

    public List<LocalWarn> getSysWarns() {
        return toWarn(sysWarnCodes);
    }

    /**
     * Reads keys prefix plus 0 through L minus 1 into a new float array and sets it on the field
     * in one call.
     */
    private void setObservableFiled(
            ObservableField<float[]> observableField,
            String keyPrefix,
            int L, Map<String, String> cache) {
        float[] temp = new float[L];
        for (int i = 0; i < L; i++) {
            temp[i] = Float.parseFloat(cache.get(keyPrefix + i));
        }
        observableField.set(temp);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Pushes device info at once, so a view model attached after the "98" frame still shows the
     * connected device.
     */
    public static void setData(ViewModelInverter data) {
        dataViewModel = data;
        setDeviceInfo();
    }

    /**
     * Does nothing until the view model, connection and context are all set; each caller can
     * therefore invoke it freely.
     */
    private static void setDeviceInfo() {
        if (dataViewModel != null && deviceConnection != null && appContext != null) {
            dataViewModel.stateText.set(deviceConnection.device.getVersion());
            dataViewModel.errorCount.set(deviceConnection.device.getInternalVersion());
            dataViewModel.warningCode.set(appContext.getString(deviceConnection.deviceType.getNameResId()));
            // Only 10K and 5K devices pick a dc name list; other types keep the previous one.
            if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_10K) {
                dcNames = appContext.getResources().getStringArray(R.array.dc_10k);
            } else if (deviceConnection.deviceType.getRealType() == DtuInnerTypeEnum.TYPE_5K) {
                dcNames = appContext.getResources().getStringArray(R.array.dc_5k);
            }
            // For non-lead-acid batteries the protocol id is looked up among the mapping's values,
            // and the position found indexes protocol_dianchi; a negative or too large position
            // shows unknown.
            if (!DeviceConnection.isLeadAcid(InverterDataHandler.deviceConnection)){
                String unknown = appContext.getString(R.string.label_unknown);
                int index = BatteryProtocolHelper.getBatProtocolMapping()
                        .indexOfValue(DeviceConnection.getProtocolId(InverterDataHandler.deviceConnection));
                String[] arry = appContext.getResources().getStringArray(R.array.protocol_dianchi);
                if (index < arry.length && index >= 0) {
                    dataViewModel.alarmCode.set(arry[index]);
                } else {
                    dataViewModel.alarmCode.set(unknown);
                }
            }else{
                dataViewModel.alarmCode.set(appContext.getString(R.string.consile_sideBatteryType_LeadAcidBattery));
            }
            dataViewModel.faultCode.set(deviceConnection.sn);
        }
    }

    public static ViewModelInverter getDataViewModel() {
        return dataViewModel;
    }

    /**
     * True for stage 0, for stage 1 with subStage 1, or for stage 1 with subStage 0 and flag 1;
     * stage 1, subStage 0, flag 0 gives false, and so does a null work state.
     */
    private boolean isSetBatteryInfo() {
        return workState != null && (workState.stage == 0x00
                || workState.stage == 0x01 && workState.subStage == 0x01
                || workState.stage == 0x01 && workState.subStage == 0x00 && workState.flag == 0x01);
    }
}
