/*
 * Holds display state as bindable observables: mostly text fields that carry a fixed unit suffix,
 * plus flags, doubles, ints and float arrays for waveforms. Readings written through
 * CustomObservableField.set are dropped when null or empty and, depending on the shared static
 * unitMode, get the field's unit appended before storing. Both set and reset notify only when the
 * stored text actually changes. exportRow turns changes to the six status flags, the energy and
 * power doubles, the phase power texts, loadRatio and statusText into one change signal, and
 * resetAll returns most fields to empty or zero by going round set.
 */
package com.lordetix.sehi.ui.data;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * Extends the lifecycle ViewModel, so one instance outlives configuration changes and the values
 * below persist with it.
 */
public class DataViewModel extends ViewModel {
  /** 0: values passed to set() get the field's unit appended; 1: values are stored as given. */
  public static int unitMode;
  /**
   * Units are picked by position and passed to the field constructors as suffixes: index 2 is W, 3
   * is V, 4 is A and 7 is %. So voltageA, built with unitLabels[3], turns set("230") into "230V"
   * in mode 0. Reordering this array changes the suffix of every field that refers to it by index.
   */
  public static final String[] unitLabels = {
    "℃", "kWh", "W", "V", "A", "Hz", "Var", "%", "VA", "kW", "kVar", "kVA"
  };

  /**
   * Built without a unit, so set stores status text unchanged in either unit mode.
   */
  public final CustomObservableField statusText = new CustomObservableField("");
  public final ObservableBoolean connected = new ObservableBoolean();

  /**
   * All six flags are exportRow dependencies, so flipping any of them fires exportRow's listeners.
   */
  public final ObservableBoolean faultActive = new ObservableBoolean(false);
  public final ObservableBoolean warningActive = new ObservableBoolean(false);
  public final ObservableBoolean protectActive = new ObservableBoolean(false);
  public final ObservableBoolean standbyActive = new ObservableBoolean(false);
  public final ObservableBoolean offGridActive = new ObservableBoolean(false);
  public final ObservableBoolean gridFaultActive = new ObservableBoolean(false);
  public final CustomObservableField activePowerPhaseA =
      new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField activePowerPhaseB =
      new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField loadRatio = new CustomObservableField("", unitLabels[7]);
  public final CustomObservableField activePowerPhaseC =
      new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField reactivePowerPhaseA =
      new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField apparentPowerPhaseA =
      new CustomObservableField("", unitLabels[2]);
  /**
   * Plain doubles with no unit handling; ObservableDouble notifies only when the value changes,
   * and resetAll puts each back to 0.0.
   */
  public final ObservableDouble dailyEnergy = new ObservableDouble(0.0);
  public final ObservableDouble monthlyEnergy = new ObservableDouble(0.0);
  public final ObservableDouble yearlyEnergy = new ObservableDouble(0.0);
  public final ObservableDouble totalEnergy = new ObservableDouble(0.0);
  public final ObservableDouble realtimePower = new ObservableDouble(0.0);
  /** The picture's remote-load value; the same field as realtimePower, which exportRow watches. */
  public final ObservableDouble lifetimeEnergy = realtimePower;
  public final CustomObservableField inverterSerial = new CustomObservableField("");
  public final CustomObservableField temperatureA = new CustomObservableField("", unitLabels[0]);
  public final CustomObservableField voltageA = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField currentA = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField socPercent = new CustomObservableField("", unitLabels[7]);
  public final CustomObservableField efficiencyPercent = new CustomObservableField("", unitLabels[7]);
  public final CustomObservableField currentB = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentC = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField voltageB = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageC = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField deviceModel = new CustomObservableField("");
  public final CustomObservableField voltageD = new CustomObservableField("", unitLabels[3]);

  public final CustomObservableField energyDaily = new CustomObservableField("", unitLabels[1]);
  public final CustomObservableField energyMonthly = new CustomObservableField("", unitLabels[1]);
  public final CustomObservableField voltageE = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageF = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField currentD = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentE = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField powerB = new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField powerC = new CustomObservableField("", unitLabels[2]);
  /**
   * Unlike the fields around them, powerFactor, frequencyValue and alarmCode are not touched by
   * resetAll, so they keep their last value across a reset.
   */
  public final ObservableDouble powerFactor = new ObservableDouble(0.0);
  public final ObservableDouble frequencyValue = new ObservableDouble(0.0);
  public final CustomObservableField temperatureB = new CustomObservableField("", unitLabels[0]);

  public final CustomObservableField serialNumber = new CustomObservableField("");
  public final CustomObservableField softwareVersion = new CustomObservableField("");
  public final CustomObservableField hardwareVersion = new CustomObservableField("");
  public final CustomObservableField productName = new CustomObservableField("");
  public final CustomObservableField voltageG = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageH = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageI = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField currentF = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentG = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentH = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField powerD = new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField reactivePowerA = new CustomObservableField("", unitLabels[6]);
  public final CustomObservableField apparentPowerA = new CustomObservableField("", unitLabels[8]);
  public final CustomObservableField voltageJ = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageK = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageL = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField gridFrequency = new CustomObservableField("", unitLabels[5]);

  public final CustomObservableField runState = new CustomObservableField("");
  public final CustomObservableField workStyle = new CustomObservableField("");
  public final CustomObservableField powerE = new CustomObservableField("", unitLabels[2]);
  public final CustomObservableField reactivePowerB = new CustomObservableField("", unitLabels[6]);
  public final CustomObservableField apparentPowerB = new CustomObservableField("", unitLabels[8]);
  public final CustomObservableField voltageM = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageN = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField voltageO = new CustomObservableField("", unitLabels[3]);
  public final CustomObservableField currentI = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentJ = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentK = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField frequencyB = new CustomObservableField("", unitLabels[5]);
  public final CustomObservableField modeText = new CustomObservableField("");

  public final CustomObservableField energyTotalA = new CustomObservableField("", unitLabels[1]);
  public final CustomObservableField energyTotalB = new CustomObservableField("", unitLabels[1]);
  public final CustomObservableField timeText = new CustomObservableField("");
  public final CustomObservableField dateText = new CustomObservableField("");
  public final CustomObservableField vendorName = new CustomObservableField("");
  public final CustomObservableField machineCode = new CustomObservableField("");
  public final CustomObservableField ratedPowerText = new CustomObservableField("");
  public final CustomObservableField ipAddressText = new CustomObservableField("");
  public final CustomObservableField macAddressText = new CustomObservableField("");
  public final CustomObservableField gatewayText = new CustomObservableField("");
  public final CustomObservableField maskText = new CustomObservableField("");

  public final ObservableInt alarmCode = new ObservableInt(0);
  public final CustomObservableField warningText = new CustomObservableField("");
  public final CustomObservableField faultText = new CustomObservableField("");
  public final CustomObservableField protectText = new CustomObservableField("");
  public final CustomObservableField eventText = new CustomObservableField("");
  public final CustomObservableField historyText = new CustomObservableField("");

  /**
   * The arrays are held by reference, and resetAll sets each one to null, so code bound to them
   * has to handle a null array.
   */
  public final ObservableField<float[]> waveformA = new ObservableField<>();
  public final ObservableField<float[]> waveformB = new ObservableField<>();
  public final ObservableField<float[]> waveformC = new ObservableField<>();
  public final ObservableField<float[]> waveformD = new ObservableField<>();
  public final ObservableField<float[]> waveformE = new ObservableField<>();
  public final ObservableField<float[]> waveformF = new ObservableField<>();
  public final ObservableField<float[]> waveformG = new ObservableField<>();
  public final ObservableField<float[]> waveformH = new ObservableField<>();
  public final ObservableField<float[]> waveformI = new ObservableField<>();
  public final ObservableField<float[]> waveformJ = new ObservableField<>();
  public final ObservableField<float[]> waveformK = new ObservableField<>();
  public final ObservableField<float[]> waveformL = new ObservableField<>();
  /**
   * Starts at -1, and resetAll puts it back to -1, while pageIndex returns to 0.
   */
  public final ObservableInt selectedIndex = new ObservableInt(-1);

  /** Notifies its listeners whenever any of the listed observables changes. */
  public final ObservableField<Object> exportRow =
      new ObservableField<>(
          protectActive,
          faultActive,
          warningActive,
          standbyActive,
          offGridActive,
          gridFaultActive,
          dailyEnergy,
          monthlyEnergy,
          yearlyEnergy,
          totalEnergy,
          realtimePower,
          activePowerPhaseA,
          activePowerPhaseB,
          activePowerPhaseC,
          reactivePowerPhaseA,
          loadRatio,
          statusText);
  public final ObservableInt pageIndex = new ObservableInt();
  /**
   * The kW, kVar and kVA variants take unitLabels 9 to 11 and differ from powerB and the like only
   * in the suffix that set appends.
   */
  public final CustomObservableField powerKwA = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField reactivePowerKvarA = new CustomObservableField("", unitLabels[10]);
  public final CustomObservableField apparentPowerKvaA = new CustomObservableField("", unitLabels[11]);
  public final CustomObservableField powerKwB = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField reactivePowerKvarB = new CustomObservableField("", unitLabels[10]);
  public final CustomObservableField apparentPowerKvaB = new CustomObservableField("", unitLabels[11]);
  public final CustomObservableField powerKwC = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField powerKwD = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField powerKwE = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField powerKwF = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField powerKwG = new CustomObservableField("", unitLabels[9]);
  public final CustomObservableField currentL = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentM = new CustomObservableField("", unitLabels[4]);
  public final CustomObservableField currentN = new CustomObservableField("", unitLabels[4]);

  /**
   * Clears each text field with reset(""), not set, because set returns early on an empty string
   * and would leave the old reading in place. reset writes "" without a unit and notifies only if
   * the field held something else: voltageA holding "230V" changes to "" and fires, while a field
   * already at "" stays silent. Flags go to false, including connected. Each exportRow dependency
   * that actually changes notifies exportRow, so one call can fire its listeners many times.
   */
  public final void resetAll() {
    voltageE.reset("");
    voltageF.reset("");
    currentD.reset("");
    currentE.reset("");
    powerB.reset("");
    powerC.reset("");
    powerD.reset("");
    reactivePowerA.reset("");
    apparentPowerA.reset("");
    voltageJ.reset("");
    voltageK.reset("");
    voltageL.reset("");
    voltageG.reset("");
    voltageH.reset("");
    voltageI.reset("");
    currentF.reset("");
    currentG.reset("");
    currentH.reset("");
    temperatureB.reset("");
    serialNumber.reset("");
    softwareVersion.reset("");
    hardwareVersion.reset("");
    productName.reset("");
    machineCode.reset("");
    gridFrequency.reset("");
    runState.reset("");
    workStyle.reset("");
    powerE.reset("");
    reactivePowerB.reset("");
    apparentPowerB.reset("");
    voltageM.reset("");
    voltageN.reset("");
    voltageO.reset("");
    currentI.reset("");
    currentJ.reset("");
    currentK.reset("");
    frequencyB.reset("");
    modeText.reset("");
    voltageD.reset("");
    voltageA.reset("");
    currentA.reset("");
    temperatureA.reset("");
    socPercent.reset("");
    efficiencyPercent.reset("");
    currentB.reset("");
    currentC.reset("");
    voltageB.reset("");
    voltageC.reset("");
    inverterSerial.reset("");
    deviceModel.reset("");
    timeText.reset("");
    dateText.reset("");
    vendorName.reset("");
    warningText.reset("");
    ratedPowerText.reset("");
    energyMonthly.reset("");
    energyDaily.reset("");
    faultText.reset("");
    protectText.reset("");
    energyTotalB.reset("");
    energyTotalA.reset("");
    eventText.reset("");
    historyText.reset("");
    // realtimePower is the same object as lifetimeEnergy, so this zeroes both names at once.
    dailyEnergy.set(0.0);
    monthlyEnergy.set(0.0);
    yearlyEnergy.set(0.0);
    totalEnergy.set(0.0);
    realtimePower.set(0.0);
    protectActive.set(false);
    faultActive.set(false);
    warningActive.set(false);
    standbyActive.set(false);
    offGridActive.set(false);
    gridFaultActive.set(false);
    connected.set(false);
    statusText.reset("");
    activePowerPhaseB.reset("");
    loadRatio.reset("");
    activePowerPhaseC.reset("");
    apparentPowerPhaseA.reset("");
    activePowerPhaseA.reset("");
    reactivePowerPhaseA.reset("");
    waveformA.set(null);
    waveformB.set(null);
    waveformC.set(null);
    waveformD.set(null);
    waveformE.set(null);
    waveformF.set(null);
    waveformG.set(null);
    waveformH.set(null);
    waveformI.set(null);
    waveformJ.set(null);
    waveformK.set(null);
    waveformL.set(null);
    hardwareVersion.reset("");
    selectedIndex.set(-1);
    ipAddressText.reset("");
    pageIndex.set(0);
    macAddressText.reset("");
    gatewayText.reset("");
    maskText.reset("");
    powerKwA.reset("");
    reactivePowerKvarA.reset("");
    apparentPowerKvaA.reset("");
    powerKwB.reset("");
    reactivePowerKvarB.reset("");
    apparentPowerKvaB.reset("");
    powerKwC.reset("");
    powerKwD.reset("");
    powerKwE.reset("");
    powerKwF.reset("");
    powerKwG.reset("");
    currentL.reset("");
    currentM.reset("");
    currentN.reset("");
  }

  /**
   * A String observable with a unit suffix fixed at construction; the initial value goes to the
   * super constructor as given, with no unit added.
   */
  public static class CustomObservableField extends ObservableField<String> {
    /**
     * Defaults to empty, so fields built with the one-argument constructor get nothing appended
     * even in unit mode 0.
     */
    private String unit = "";

    public CustomObservableField(String value){
      super(value);
    }

    public CustomObservableField(String value, String unit) {
      super(value);
      this.unit = unit;
    }

    /**
     * True only when value1 is non-null and differs in content from value2. A null value1 yields
     * false, so reset(null) leaves the field alone, while non-null text against a null current
     * value yields true. Comparing by content avoids a notification when equal text arrives as a
     * different String object.
     */
    private boolean isNotEqual(String value1, String value2) {
      return value1 != null && !value1.equals(value2);
    }

    /**
     * Stores the value exactly as given, skipping both the unit suffix and the empty-string check
     * in set; within this class it is the only way to put "" back into a field.
     */
    public void reset(String value) {
      if (isNotEqual(value, get())) super.set(value);
    }

    @Override
    public void set(String value) {
      // Null and empty readings are dropped, so a field keeps its last text instead of going
      // blank.
      if (value == null || value.equals("")) return;
      if (unitMode == 0) {
        // The unit is appended before comparing, so the check runs against the suffixed text
        // already stored. With unit "V", set("230") stores "230V", and a second set("230") finds
        // "230V" equal and stays silent.
        value += unit;
        if (isNotEqual(value, get())) super.set(value);
      } else if (unitMode == 1) {
        // Mode 1 stores the raw text. A field still holding "230V" from mode 0 that receives
        // set("230") sees a difference and notifies with "230".
        if (isNotEqual(value, get())) super.set(value);
      }
    }
  }
}
