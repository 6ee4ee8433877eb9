/*
 * Holds the values the inverter screens bind to, as observable fields that notify the views when
 * they change. Text readings use the nested CustomObservableField, which drops empty input, skips
 * unchanged values and, in local mode, appends a unit from UNITS. Flags, counters, energy numbers
 * and chart curves use the plain data-binding observables. Many readings can be reached under
 * several names that point to one shared field object, so whichever name a writer uses, the same
 * views update, and a single reset clears them all. reset() puts the model back in its blank
 * state.
 */
package com.lordetix.sehi.ui.data;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.lordetix.sehi.base.App;

/**
 * Inverter data model
 */
public class ViewModelInverter extends ViewModel {


    /**
     * The unit table the text fields index into: 0 ℃, 1 kWh, 2 W, 3 V, 4 A, 5 Hz, 6 Var, 7 %, 8
     * VA, 9 kW, 10 kVar, 11 kVA. A field holds only the chosen string. That string is appended
     * only when the app is in local mode, so remote values show exactly as received.
     */
    public static final String[] UNITS = {"℃", "kWh", "W", "V", "A", "Hz", "Var", "%", "VA", "kW", "kVar", "kVA"};

    public ObservableBoolean connected = new ObservableBoolean(true);
    /**
     * Fields built with one argument get an empty unit, so even in local mode their text is stored
     * unchanged.
     */
    public final CustomObservableField deviceName = new CustomObservableField("");
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean fault = new ObservableBoolean(false);
    public final ObservableBoolean alarm = new ObservableBoolean(false);
    public final ObservableBoolean running = new ObservableBoolean(false);
    public final ObservableBoolean standby = new ObservableBoolean(false);
    public final ObservableBoolean gridConnected = new ObservableBoolean(false);
    public final ObservableBoolean batteryCharging = new ObservableBoolean(false);
    public final ObservableBoolean offline = new ObservableBoolean(false);

    /**
     * The second constructor argument fixes a field's unit for its whole life. Every alias
     * declared further down inherits it, because an alias is the same object and not a copy.
     */
    public final CustomObservableField activePower = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField reactivePower = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField efficiency = new CustomObservableField("", UNITS[7]);
    public final CustomObservableField powerFactor = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField loadRatio = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField ambientTemp = new CustomObservableField("", UNITS[2]);
    /**
     * Plain ObservableDouble has none of the custom filtering: any number is stored and notified
     * as given, and reset() puts these back to 0.
     */
    public final ObservableDouble totalEnergy = new ObservableDouble(0);
    public final ObservableDouble dailyEnergy = new ObservableDouble(0);
    public final ObservableDouble chargeLimit = new ObservableDouble(0);
    public final ObservableDouble dischargeLimit = new ObservableDouble(0);
    public final ObservableDouble socLevel = new ObservableDouble(0);
    public final CustomObservableField serialNumber = new CustomObservableField("");
    public final CustomObservableField voltageA = new CustomObservableField("", UNITS[0]);
    public final CustomObservableField voltageB = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField currentA = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField currentB = new CustomObservableField("", UNITS[7]);
    public final CustomObservableField currentC = new CustomObservableField("", UNITS[7]);
    public final CustomObservableField frequency = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField busVoltage = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField outputVoltage = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField inputVoltage = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField firmwareVersion = new CustomObservableField("");
    public final CustomObservableField inputCurrent = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField energyIn = new CustomObservableField("", UNITS[1]);
    public final CustomObservableField energyOut = new CustomObservableField("", UNITS[1]);
    public final CustomObservableField phaseVoltageA = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField phaseVoltageB = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField phaseCurrentA = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField phaseCurrentB = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField gridPowerA = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField gridPowerB = new CustomObservableField("", UNITS[2]);
    /**
     * Unlike the doubles above, pvPower and loadPower are not touched by reset() and keep their
     * last value.
     */
    public final ObservableDouble pvPower = new ObservableDouble(0);
    public final ObservableDouble loadPower = new ObservableDouble(0);
    public final CustomObservableField heatsinkTemp = new CustomObservableField("", UNITS[0]);
    public final CustomObservableField pvCurrent = new CustomObservableField("");
    public final CustomObservableField runtime = new CustomObservableField("");
    public final CustomObservableField statusText = new CustomObservableField("");
    public final CustomObservableField modelName = new CustomObservableField("");
    public final CustomObservableField temperatureA = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField temperatureB = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField temperatureC = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField fanSpeed = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField pressure = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField torque = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField reactivePowerA = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField reactivePowerB = new CustomObservableField("", UNITS[6]);
    public final CustomObservableField apparentPower = new CustomObservableField("", UNITS[8]);
    public final CustomObservableField ratedVoltage = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField ratedCurrent = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField ratedPower = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField gridFrequency = new CustomObservableField("", UNITS[5]);
    public final CustomObservableField errorCode = new CustomObservableField("");
    public final CustomObservableField gridReactive = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField apparentPowerB = new CustomObservableField("", UNITS[6]);
    public final CustomObservableField apparentPowerC = new CustomObservableField("", UNITS[8]);
    public final CustomObservableField lineVoltageAB = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField lineVoltageBC = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField lineVoltageCA = new CustomObservableField("", UNITS[3]);
    public final CustomObservableField busCurrent = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField strLoadBPhraseCur = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField batteryCurrentB = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField batteryFrequency = new CustomObservableField("", UNITS[5]);
    public final CustomObservableField batteryModel = new CustomObservableField("");
    public final CustomObservableField energyToday = new CustomObservableField("", UNITS[1]);
    public final CustomObservableField energyMonth = new CustomObservableField("", UNITS[1]);
    public final CustomObservableField alarmCode = new CustomObservableField("");
    public final CustomObservableField warningCode = new CustomObservableField("");
    public final CustomObservableField faultCode = new CustomObservableField("");
    public final CustomObservableField stateText = new CustomObservableField("");
    public final CustomObservableField modeText = new CustomObservableField("");
    public final CustomObservableField timeText = new CustomObservableField("");
    public final CustomObservableField dateText = new CustomObservableField("");
    public final CustomObservableField ipAddress = new CustomObservableField("");
    public final CustomObservableField macAddress = new CustomObservableField("");

    /**
     * errorCount is the same object as pcuVersion further down, so writing either changes both.
     * reset() touches neither it nor retryCount.
     */
    public final ObservableInt errorCount = new ObservableInt(0);
    public final ObservableInt retryCount = new ObservableInt(0);
    /**
     * Plain text fields with no unit. reset() clears each of them back to an empty string.
     */
    public final CustomObservableField hostName = new CustomObservableField("");
    public final CustomObservableField portText = new CustomObservableField("");
    public final CustomObservableField protocolText = new CustomObservableField("");
    public final CustomObservableField userText = new CustomObservableField("");
    public final CustomObservableField passwordText = new CustomObservableField("");


    /**
     * Each curve holds a float array for a chart. null means no data, which is the initial state
     * and the one reset() restores.
     */
    public final ObservableField<float[]> curveA = new ObservableField<>();
    public final ObservableField<float[]> curveB = new ObservableField<>();
    public final ObservableField<float[]> curveC = new ObservableField<>();
    public final ObservableField<float[]> curveD = new ObservableField<>();
    public final ObservableField<float[]> curveE = new ObservableField<>();
    public final ObservableField<float[]> curveF = new ObservableField<>();
    public final ObservableField<float[]> curveG = new ObservableField<>();
    public final ObservableField<float[]> curveH = new ObservableField<>();
    public final ObservableField<float[]> curveI = new ObservableField<>();
    public final ObservableField<float[]> curveJ = new ObservableField<>();
    public final ObservableField<float[]> curveK = new ObservableField<>();
    public final ObservableField<float[]> curveL = new ObservableField<>();
    /**
     * Starts at -1 and is set back to -1 by reset().
     */
    public final ObservableInt selectedIndex = new ObservableInt(-1);
    /**
     * Built with the dependency constructor, so it notifies whenever any of the listed observables
     * notifies. A binding that reads chartData is then re-evaluated on any change to these flags,
     * energies or readings. Nothing in this class sets its own value, so get() stays null and only
     * the change signal carries meaning.
     */
    public final ObservableField<Object> chartData = new ObservableField<>(running, fault, alarm, standby, gridConnected, batteryCharging,
            offline, totalEnergy, dailyEnergy, chargeLimit, dischargeLimit, socLevel, activePower, reactivePower, powerFactor, loadRatio,
            efficiency, deviceName);


    /**
     * Starts at 0 and is set back to 0 by reset().
     */
    public final ObservableInt pageIndex = new ObservableInt();
    /**
     * These use the kilo units at indices 9 to 11, except that the last three take A. The totals
     * aliased to them below show those units in local mode.
     */
    public final CustomObservableField minPower = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField maxPower = new CustomObservableField("", UNITS[10]);
    public final CustomObservableField ratedEnergy = new CustomObservableField("", UNITS[11]);
    public final CustomObservableField minVoltage = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField maxVoltage = new CustomObservableField("", UNITS[10]);
    public final CustomObservableField minCurrent = new CustomObservableField("", UNITS[11]);
    public final CustomObservableField maxCurrent = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField minFrequency = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField maxFrequency = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField minTemp = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField maxTemp = new CustomObservableField("", UNITS[9]);
    public final CustomObservableField minSoc = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField maxSoc = new CustomObservableField("", UNITS[4]);
    public final CustomObservableField maxRuntime = new CustomObservableField("", UNITS[4]);

    /**
     * The names the layouts bind and the remote home writes. Each is the same field object as the
     * one the decoded frames fill (see InverterDataHandler), so local and remote data show in the
     * same views. The battery values come from 0A, the others from 0B, 0C and 95.
     */
    public final CustomObservableField dataStrBatVol = voltageB, str_bat_vol = voltageB, batteryVoltage = voltageB;
    public final CustomObservableField dataStrBatCur = currentA, str_bat_cur = currentA, batteryCurrent = currentA;
    public final CustomObservableField dataStrBatTem = voltageA, str_bat_tem = voltageA, batteryTemperature = voltageA;
    public final CustomObservableField dataStrBatSoc = currentB, str_bat_soc = currentB, batterySoc = currentB;
    public final CustomObservableField dataStrBatSoh = currentC, str_bat_soh = currentC, batterySoh = currentC;
    public final CustomObservableField dataStrBatStatus = firmwareVersion, str_bat_status = firmwareVersion, batteryStatus = firmwareVersion;
    public final CustomObservableField dataStrBatCStatus = serialNumber;
    public final CustomObservableField dataStrBatMaxCCur = frequency;
    public final CustomObservableField dataStrBatMaxDCur = busVoltage;
    public final CustomObservableField dataStrBatInverterPortVol = inputVoltage;

    /**
     * Each PV alias shares its base field, so in local mode strPv1Vol gets the V of phaseVoltageA
     * and strPv1Power gets the W of gridPowerA. Resetting the base also blanks both alias names.
     */
    public final CustomObservableField strPv1Vol = phaseVoltageA, pvDcVol1 = phaseVoltageA;
    public final CustomObservableField strPv1Cur = phaseCurrentA, pvDcCur1 = phaseCurrentA;
    public final CustomObservableField strPv1Power = gridPowerA, pvPower1 = gridPowerA;
    public final CustomObservableField strPv2Vol = phaseVoltageB, pvDcVol2 = phaseVoltageB;
    public final CustomObservableField strPv2Cur = phaseCurrentB, pvDcCur2 = phaseCurrentB;
    public final CustomObservableField strPv2Power = gridPowerB, pvPower2 = gridPowerB;

    /**
     * The grid aliases sit on fields whose names suggest other quantities. The unit that shows
     * comes from the base declaration: strGridAPhraseVol adds V from temperatureA, and
     * strGridAPhraseCur adds A from fanSpeed.
     */
    public final CustomObservableField strGridAPhraseVol = temperatureA, powerVolA = temperatureA;
    public final CustomObservableField strGridBPhraseVol = temperatureB, powerVolB = temperatureB;
    public final CustomObservableField strGridCPhraseVol = temperatureC, powerVolC = temperatureC;
    public final CustomObservableField strGridAPhraseCur = fanSpeed, powerCurA = fanSpeed;
    public final CustomObservableField strGridBPhraseCur = pressure, powerCurB = pressure;
    public final CustomObservableField strGridCPhraseCur = torque, powerCurC = torque;
    public final CustomObservableField strGridABLineVol = ratedVoltage;
    public final CustomObservableField strGridBCLineVol = ratedCurrent;
    public final CustomObservableField strGridCALineVol = ratedPower;
    public final CustomObservableField strGridFre = gridFrequency, powerFrequency = gridFrequency;
    public final CustomObservableField strGridPowerFactor = errorCode;
    public final CustomObservableField strGridActivePower = reactivePowerA, powerTotal = reactivePowerA;
    public final CustomObservableField strGridReactivePower = reactivePowerB, powerTotalReactive = reactivePowerB;
    public final CustomObservableField strGridApparentPower = apparentPower;

    /**
     * Load aliases follow the same rule. For example, strLoadAPhraseVol shares lineVoltageAB and
     * shows V, and strLoadFre shares batteryFrequency and shows Hz.
     */
    public final CustomObservableField strLoadAPhraseVol = lineVoltageAB;
    public final CustomObservableField strLoadBPhraseVol = lineVoltageBC;
    public final CustomObservableField strLoadCPhraseVol = lineVoltageCA;
    public final CustomObservableField strLoadAPhraseCur = busCurrent;
    public final CustomObservableField strLoadCPhraseCur = batteryCurrentB;
    public final CustomObservableField strLoadFre = batteryFrequency;
    public final CustomObservableField strLoadPowerFactor = batteryModel, loadPowerFactor = batteryModel;
    public final CustomObservableField strLoadActivePower = gridReactive, loadTotalPower = gridReactive;
    public final CustomObservableField strLoadReactivePower = apparentPowerB;
    public final CustomObservableField strLoadApparentPower = apparentPowerC;

    /**
     * Totals for the inverter, local load, PV and battery map one to one onto the min/max fields,
     * so their local units are those chosen at those declarations, e.g. strInvActivePower in kW
     * and strBatTotalCurrent in A.
     */
    public final CustomObservableField strInvActivePower = minPower;
    public final CustomObservableField strInvReactivePower = maxPower;
    public final CustomObservableField strInvApparentPower = ratedEnergy;
    public final CustomObservableField strLocalLoadActivePower = minVoltage;
    public final CustomObservableField strLocalLoadReactivePower = maxVoltage;
    public final CustomObservableField strLocalLoadApparentPower = minCurrent;
    public final CustomObservableField strLocalLoadPhraseAActivePower = maxCurrent;
    public final CustomObservableField strLocalLoadPhraseBActivePower = minFrequency;
    public final CustomObservableField strLocalLoadPhraseCActivePower = maxFrequency;
    public final CustomObservableField strPvTotalPower = minTemp;
    public final CustomObservableField strBatTotalPower = maxTemp;
    public final CustomObservableField strBatTotalCurrent = minSoc;
    public final CustomObservableField strBatTotalChargeCurrent = maxSoc;
    public final CustomObservableField strBatTotalDischargeCurrent = maxRuntime;

    /**
     * Each status line puts two names on one base field. Because neither name creates an object,
     * there are never two copies to keep in step.
     */
    public final CustomObservableField strInverterTem = heatsinkTemp, osimTemperature = heatsinkTemp;
    public final CustomObservableField strCoOnOff = pvCurrent, osimStatus = pvCurrent;
    public final CustomObservableField strAcStatus = statusText, osimAcStatus = statusText;
    public final CustomObservableField strDcStatus = modelName, osimDcStatus = modelName;
    public final CustomObservableField strWorkMode = runtime, osimWorkStyle = runtime;

    /**
     * These system and parallel fields share text fields that have no unit, so their values show
     * as received in both modes.
     */
    public final CustomObservableField dataStrSysSn = faultCode;
    public final CustomObservableField dataStrSysPcuV = stateText;
    public final CustomObservableField dataStrSysDevType = warningCode;
    public final CustomObservableField dataStrSysDspV = modeText;
    public final CustomObservableField dataStrBatType = alarmCode;
    public final CustomObservableField dataStrParallelState = timeText;
    public final CustomObservableField dataStrParallelSlaveAddr = dateText;
    public final CustomObservableField dataStrParallelBatLineType = ipAddress;
    public final CustomObservableField dataStrParallelDevCount = macAddress;

    /**
     * Energy totals of the remote home; the local frames carry none of them.
     */
    public final CustomObservableField strPvSumEnergy = new CustomObservableField(""), pvCumulativeEnergy = strPvSumEnergy;
    /**
     * Java runs declarators left to right, so the new field is assigned before the second name on
     * the same line reads it, and both names refer to one object with no unit.
     */
    public final CustomObservableField strPvDayEnergy = new CustomObservableField(""), pvEnergyToday = strPvDayEnergy;
    public final CustomObservableField strLoadSumEnergy = new CustomObservableField(""), loadCumulativeEnergy = strLoadSumEnergy;
    public final CustomObservableField strLoadDayEnergy = new CustomObservableField(""), loadEnergyToday = strLoadDayEnergy;
    /**
     * Shows the B and C phases of the grid card; the remote home sets it for the three-phase models.
     */
    public final ObservableBoolean multiPhaseVisible = new ObservableBoolean(false), versionFlag = multiPhaseVisible;
    /**
     * The protocol version of the connected device, e.g. 601; the local settings gate on it.
     */
    public final ObservableInt pcuVersion = errorCount;

    /**
     * The bound T extends String can only be String, since String is final. Fields declared
     * without a type argument therefore still take and return String.
     */
    public static class CustomObservableField<T extends String> extends ObservableField<T> {

        /**
         * Appended by set() only in local mode; empty unless the two-argument constructor supplied
         * one.
         */
        private String unit = "";

        public void reset(T value) {
            // Unlike set(), this stores an empty string and never appends the unit, so it is the
            // only way to blank a field. A null value is ignored, and the same value triggers no
            // change notification.
            if (isNotEqual(value, get())) super.set(value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void set(T value) {
            // Null and empty input are dropped, so a missing reading leaves the last shown text in
            // place; use reset("") to clear.
            if (value == null || value.equals("")) return;
            if (App.getApp().isLocalMode()) {
                // The unit is added before the comparison, so with unit V the value 230.5 becomes
                // 230.5V. If the field already holds 230.5V, nothing is stored or notified. The
                // cast holds because T can only be String.
                value = (T) (value + unit);
                if (isNotEqual(value, get())) {
                    super.set(value);
                }
            } else {
                // In remote mode the value is stored as given, with no unit, and only when it
                // differs from the current text.
                if (isNotEqual(value, get())) super.set(value);
            }
        }

        public CustomObservableField(T value) {
            super(value);
        }

        /**
         * Declared here so that a field used without its type argument still reads as text.
         */
        @Override
        public T get() {
            return super.get();
        }

        /**
         * The unit cannot be changed after construction; there is no setter.
         */
        public CustomObservableField(T value, String unit) {
            super(value);
            this.unit = unit;
        }

        private boolean isNotEqual(String a, String b) {
            // Returns false when a is null, so a null is never stored. Returns true when b is null
            // and a is not, so the first value always lands.
            return a != null && !a.equals(b);
        }
    }

    /**
     * Every CustomObservableField is cleared through reset("") rather than set(""), because set()
     * ignores empty input. Clearing a base field also blanks every alias that shares it. The call
     * leaves connected, pvPower, loadPower, errorCount (and so pcuVersion), retryCount and
     * multiPhaseVisible as they are.
     */
    public final void reset() {
        phaseVoltageA.reset("");
        phaseVoltageB.reset("");
        phaseCurrentA.reset("");
        phaseCurrentB.reset("");
        gridPowerA.reset("");
        gridPowerB.reset("");
        reactivePowerA.reset("");
        reactivePowerB.reset("");
        apparentPower.reset("");
        ratedVoltage.reset("");
        ratedCurrent.reset("");
        ratedPower.reset("");
        temperatureA.reset("");
        temperatureB.reset("");
        temperatureC.reset("");
        fanSpeed.reset("");
        pressure.reset("");
        torque.reset("");
        heatsinkTemp.reset("");
        pvCurrent.reset("");
        runtime.reset("");
        statusText.reset("");
        modelName.reset("");
        stateText.reset("");
        gridFrequency.reset("");
        errorCode.reset("");
        gridReactive.reset("");
        apparentPowerB.reset("");
        apparentPowerC.reset("");
        lineVoltageAB.reset("");
        lineVoltageBC.reset("");
        lineVoltageCA.reset("");
        busCurrent.reset("");
        strLoadBPhraseCur.reset("");
        batteryCurrentB.reset("");
        batteryFrequency.reset("");
        batteryModel.reset("");
        inputCurrent.reset("");
        voltageB.reset("");
        currentA.reset("");
        voltageA.reset("");
        currentB.reset("");
        currentC.reset("");
        frequency.reset("");
        busVoltage.reset("");
        outputVoltage.reset("");
        inputVoltage.reset("");
        serialNumber.reset("");
        firmwareVersion.reset("");
        alarmCode.reset("");
        warningCode.reset("");
        faultCode.reset("");
        hostName.reset("");
        modeText.reset("");
        energyOut.reset("");
        energyIn.reset("");
        portText.reset("");
        protocolText.reset("");
        energyMonth.reset("");
        energyToday.reset("");
        userText.reset("");
        passwordText.reset("");
        // Numbers and flags go back to 0 and false through their plain setters. Each real change
        // also fires chartData for those listed as its dependencies.
        totalEnergy.set(0);
        dailyEnergy.set(0);
        chargeLimit.set(0);
        dischargeLimit.set(0);
        socLevel.set(0);
        running.set(false);
        fault.set(false);
        alarm.set(false);
        standby.set(false);
        gridConnected.set(false);
        batteryCharging.set(false);
        offline.set(false);
        loading.set(false);
        deviceName.reset("");
        reactivePower.reset("");
        efficiency.reset("");
        powerFactor.reset("");
        ambientTemp.reset("");
        activePower.reset("");
        loadRatio.reset("");
        // Setting the curves to null removes the chart data, so charts fed by them have nothing to
        // draw.
        curveA.set(null);
        curveB.set(null);
        curveC.set(null);
        curveD.set(null);
        curveE.set(null);
        curveF.set(null);
        curveG.set(null);
        curveH.set(null);
        curveI.set(null);
        curveJ.set(null);
        curveK.set(null);
        curveL.set(null);
        statusText.reset("");
        // Restores the same start values the declarations give, -1 for the selection and 0 for the
        // page.
        selectedIndex.set(-1);
        timeText.reset("");
        pageIndex.set(0);
        dateText.reset("");
        ipAddress.reset("");
        macAddress.reset("");
        minPower.reset("");
        maxPower.reset("");
        ratedEnergy.reset("");
        minVoltage.reset("");
        maxVoltage.reset("");
        minCurrent.reset("");
        maxCurrent.reset("");
        minFrequency.reset("");
        maxFrequency.reset("");
        minTemp.reset("");
        maxTemp.reset("");
        minSoc.reset("");
        maxSoc.reset("");
        maxRuntime.reset("");
        // The remote-only energy totals are cleared too, so no old values show after a reset.
        strPvSumEnergy.reset("");
        strPvDayEnergy.reset("");
        strLoadSumEnergy.reset("");
        strLoadDayEnergy.reset("");
    }
}
