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
     * Fields pick their unit by index here, so reordering or inserting entries changes the suffix
     * of every field that uses a shifted index.
     */
    public static final String[] UNITS = {"℃", "kWh", "W", "V", "A", "Hz", "Var", "%", "VA", "kW", "kVar", "kVA"};

    /**
     * Starts true, unlike the other flags, and reset() leaves it as it is.
     */
    public ObservableBoolean connected = new ObservableBoolean(true);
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
     * The unit is appended only in local mode; otherwise the text is shown as passed in.
     */
    public final CustomObservableField activePower = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField reactivePower = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField efficiency = new CustomObservableField("", UNITS[7]);
    public final CustomObservableField powerFactor = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField loadRatio = new CustomObservableField("", UNITS[2]);
    public final CustomObservableField ambientTemp = new CustomObservableField("", UNITS[2]);
    /**
     * The plain observable numbers carry no unit and go back to 0 on reset().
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
    public final CustomObservableField batteryCurrent = new CustomObservableField("", UNITS[4]);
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
     * reset() leaves both counters unchanged.
     */
    public final ObservableInt errorCount = new ObservableInt(0);
    public final ObservableInt retryCount = new ObservableInt(0);
    public final CustomObservableField hostName = new CustomObservableField("");
    public final CustomObservableField portText = new CustomObservableField("");
    public final CustomObservableField protocolText = new CustomObservableField("");
    public final CustomObservableField userText = new CustomObservableField("");
    public final CustomObservableField passwordText = new CustomObservableField("");


    /**
     * A null curve means no data; reset() sets each back to null.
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
     * -1 means nothing is selected; reset() restores it.
     */
    public final ObservableInt selectedIndex = new ObservableInt(-1);
    /**
     * This uses the dependency constructor. A change to any listed observable notifies chartData's
     * listeners. Its own value is not set in this class. A field left out of this list won't
     * trigger it.
     */
    public final ObservableField<Object> chartData = new ObservableField<>(running, fault, alarm, standby, gridConnected, batteryCharging,
            offline, totalEnergy, dailyEnergy, chargeLimit, dischargeLimit, socLevel, activePower, reactivePower, powerFactor, loadRatio,
            efficiency, deviceName);


    /**
     * Starts at 0; reset() returns it to 0.
     */
    public final ObservableInt pageIndex = new ObservableInt();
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
     * String field with an optional unit suffix. Views only get an update when the text really
     * changes.
     */
    public static class CustomObservableField extends ObservableField<String> {

        /**
         * Empty by default, so the one-argument constructor appends nothing.
         */
        private String unit = "";

        /**
         * Skips the empty check and the unit of set(). Use it to clear a field to "" or to store
         * text verbatim. A null value is ignored.
         */
        public void reset(String value) {
            if (isNotEqual(value, get())) super.set(value);
        }

        @Override
        public void set(String value) {
            // A missing or empty reading keeps the text already shown. Clearing needs reset().
            if (value == null || value.equals("")) return;
            // The mode is read on every call. Text set before a mode switch keeps or lacks its
            // suffix until the next set.
            if (App.getApp().isLocalMode()) {
                // For example, "230" with unit "V" becomes "230V". The check below compares the
                // suffixed text, so a repeated reading doesn't notify again.
                value = value + unit;
                // ObservableField.set only compares references. A new string with the same content
                // would still notify, so content is compared here first.
                if (isNotEqual(value, get())) {
                    super.set(value);
                }
            } else {
                if (isNotEqual(value, get())) super.set(value);
            }
        }

        public CustomObservableField(String value) {
            super(value);
        }

        public CustomObservableField(String value, String unit) {
            super(value);
            this.unit = unit;
        }

        /**
         * A null first argument counts as no change. A non-null value against a null current value
         * counts as a change.
         */
        private boolean isNotEqual(String a, String b) {
            return a != null && !a.equals(b);
        }
    }

    /**
     * Returns the displayed fields to their starting state. String fields go through reset()
     * because set("") would be ignored. The values are assigned one by one, and each may notify
     * its listeners at once.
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
        batteryCurrent.reset("");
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
        // These match their constructor values. Each call also notifies chartData, which depends
        // on them.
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
        // The loading flag is cleared as well, so nothing is left marked as busy.
        loading.set(false);
        deviceName.reset("");
        reactivePower.reset("");
        efficiency.reset("");
        powerFactor.reset("");
        ambientTemp.reset("");
        activePower.reset("");
        loadRatio.reset("");
        // Curves go to null rather than empty arrays, matching their never-set state.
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
    }
}
