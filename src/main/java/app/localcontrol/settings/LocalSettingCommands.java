/*
 * Sends local setting commands, register reads and register writes to a connected inverter over
 * the channel held by ConnectionManager, and drives firmware upgrades through the pipeline's
 * WifiProtocolDecoder. Setting commands go as a parameter map with a "commandType" key, which
 * ProtocolTask encodes in sendCommand. Register writes are packed by sendRegs into a JSON "regs"
 * string under command "BA". Register reads are built by hand as raw "BB" frames in sendReadRegs.
 * Setters that take their defaults from the cached workMode, workParam2 or cdConfig send nothing
 * and return null until the matching field is set. Several setters change one bit of register
 * 0x4053, starting from a value the caller passes in.
 */
package app.localcontrol.settings;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.CdSetting;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.PickerPair;
import com.lordetix.sehi.localControl.WifiProtocolDecoder;
import com.lordetix.sehi.localControl.protocol.ByteUtils;
import com.lordetix.sehi.localControl.protocol.CommandResult;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolException;
import com.lordetix.sehi.localControl.protocol.ProtocolItem;
import com.lordetix.sehi.localControl.protocol.ProtocolTask;
import com.lordetix.sehi.ui.fragment.local.localset.AbstractlocalSet;

import app.common.FragmentPresenter;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPipeline;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import upgrade.UpgradeChecker;

public class LocalSettingCommands extends FragmentPresenter<AbstractlocalSet>{

    /**
     * Source of defaults for paramSet, workParamSet3 and workModeSet; while null those methods
     * return null without sending.
     */
    public WorkParamMode workMode;
    public Boolean flag;
    /**
     * Source of the two SOC limit defaults in cdSetting; while null cdSetting returns null and
     * nothing is sent.
     */
    public CdSetting cdConfig;
    /**
     * Source of defaults for workModeSet2 and workModeSet2_500; while null both return null
     * without sending.
     */
    public WorkParam2 workParam2;

    /**
     * Looks up the named command in the active protocol's command map and sends its generated
     * query frame. A missing protocol, an unknown name or a ProtocolException all end the call
     * silently, so the caller gets no sign that nothing was sent.
     */
    public void query(String commandName){
        ProtocolDefinition protocol = (ProtocolDefinition) ConnectionManager.getInstance().getProtocol();
        if(protocol!=null){
            ProtocolItem protocolItem = protocol.getCommands().get(commandName);
            if(protocolItem!=null){
                try {
                    ConnectionManager.getInstance().sendCommand(protocolItem.generateQueryCommand());
                } catch (ProtocolException ignore) {

                }
            }
        }
    }

    /**
     * Encodes the parameter map through ProtocolTask against the current protocol and writes the
     * encoded buffer to the channel. Returns null when encoding reports an exception, so every
     * public setter built on this can return null even after passing its own checks.
     */
    private ChannelFuture sendCommand(Map<String, Object> param) {
        ConnectionManager instance = ConnectionManager.getInstance();
        CommandResult result = new ProtocolTask(instance.getProtocol(), null, param).encode();
        Logger.d("version版本：："+instance.getProtocol().getVersion());
        if (result.getException() != null) {
            return null;
        }

        ByteBuf writeResult = result.getWriteResult();
        byte[] bytes = new byte[writeResult.readableBytes()];
        writeResult.getBytes(0, bytes);
        return instance.sendCommand(writeResult);
    }

    /**
     * Turns each (address, value) pair into a JSON object with "address" and "value" keys and
     * sends the array as a string under "regs" with command type "BA". For example, the pair
     * (0x4054, 5) becomes an array holding one object with address 16468 and value 5. Pairs keep
     * the order of the list.
     */
    private ChannelFuture sendRegs(List<PickerPair<Integer,Integer>> list){
        JSONArray jsonArray = new JSONArray();
        for (PickerPair<Integer, Integer> integerIntegerPickerPair : list) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("address",integerIntegerPickerPair.getA());
            jsonObject.put("value",integerIntegerPickerPair.getB());
            jsonArray.add(jsonObject);
        }
        Map<String,Object> param = new HashMap<>();
        param.put("regs",jsonArray.toJSONString());
        param.put("commandType","BA");
        return sendCommand(param);
    }

    // Builds a raw "BB" register read frame; the length at offset 5 is patched in, then checksum and tail byte are appended
    private ChannelFuture sendReadRegs(List<Integer> list){
        // Tail byte, written after the checksum so that it is not part of the XOR.
        byte head = (byte)0xAE;
        ByteBuf byteBuf = PooledByteBufAllocator.DEFAULT.buffer();
        // Header bytes, then the command byte, then two zero bytes that reserve the length field,
        // then the register count as a 16-bit value, then one 16-bit address per register.
        byteBuf.writeBytes(new byte[]{(byte)0xFE,0x55,0x64,0x14})
                .writeBytes(ByteUtils.hexStringToBytes("BB"))
                .writeBytes(new byte[]{0x00,0x00})
                .writeShort(list.size());
        for (Integer a : list) {
            byteBuf.writeShort(a);
        }
        // Length counts every byte after the first seven, which are the header, the command byte
        // and the length field itself. With one address the writer index is 11, so the length is
        // 4: two bytes of count and two bytes of address.
        int len = byteBuf.writerIndex() - 7;
        byte[] dest = new byte[2];
        ByteUtils.setIntValue(dest,len, ByteOrder.BIG_ENDIAN);
        // Overwrites the two reserved zero bytes; setBytes leaves the writer index where it is, so
        // later bytes still append at the end.
        byteBuf.setBytes(5, dest);
        // Computed before the checksum and tail are written, so it covers the header through the
        // last address.
        byte b = getXorCheck(byteBuf);
        byteBuf.writeByte(b)
                .writeBytes(new byte[]{head});

        byte[] bytes = new byte[byteBuf.readableBytes()];
        byteBuf.getBytes(0, bytes);
        return ConnectionManager.getInstance().sendCommand(byteBuf);
    }

    // XOR over the readable bytes, seeded with 15; the reader index is left unchanged
    private byte getXorCheck(ByteBuf msgBuf){
        // Saved so that the loop, which consumes bytes with readByte, does not leave the buffer
        // looking empty for the send that follows.
        int readerIndex = msgBuf.readerIndex();
        // Seed value. For the two bytes 0x01 and 0x02 the result is 15^1 = 14, then 14^2 = 12.
        byte check = (byte)15;
        while (msgBuf.isReadable()) {
            check = (byte)(check ^((byte) msgBuf.readByte()));
        }
        msgBuf.readerIndex(readerIndex);
        return check;
    }

    /**
     * Reads 16652 (0x410C), 16503 (0x4077) and 16512 to 16518 (0x4080 to 0x4086), which are the
     * registers gridProtectionPart1Setting writes.
     */
    public void readGridProtectionSetting1(){
        List<Integer> list = new ArrayList<>();
        list.add(16652);
        list.add(16503);
        list.add(16512);
        list.add(16513);
        list.add(16514);
        list.add(16515);
        list.add(16516);
        list.add(16517);
        list.add(16518);
        sendReadRegs(list);
    }

    /**
     * Reads 16519 to 16527 (0x4087 to 0x408F), which are the nine registers
     * gridProtectionPart2Setting writes.
     */
    public void readGridProtectionSetting2(){
        List<Integer> list = new ArrayList<>();
        list.add(16519);
        list.add(16520);
        list.add(16521);
        list.add(16522);
        list.add(16523);
        list.add(16524);
        list.add(16525);
        list.add(16526);
        list.add(16527);
        sendReadRegs(list);
    }

    /**
     * Reads 16467 (0x4053, the bit register) together with 16541, 16544 and 16546 (0x409D, 0x40A0,
     * 0x40A2), which are the values freqPowerReductionSetting writes.
     */
    public void readFreqPowerReductionSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16467);
        list.add(16541);
        list.add(16544);
        list.add(16546);
        sendReadRegs(list);
    }

    /**
     * Reads 0x4053 plus 16665, 16666, 16667 and 16669 (0x4119, 0x411A, 0x411B, 0x411D), which are
     * the four values overVoltagePowerReductionSetting writes when enabled.
     */
    public void readOverVoltagePowerReductionSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16467);
        list.add(16665);
        list.add(16666);
        list.add(16667);
        list.add(16669);
        sendReadRegs(list);
    }

    /**
     * Reads 0x4053 and every register touched by the Q(U), cos phi and point setters: 0x4065,
     * 0x406B, 0x411E, 0x411F, 0x4066, 0x4117, 0x4118, 0x4116, 0x4115, 0x4114, 0x4113 and 0x411C.
     */
    public void readReactiveAdjustmentSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16467);
        list.add(16485);
        list.add(16491);
        list.add(16670);
        list.add(16671);
        list.add(16486);
        list.add(16663);
        list.add(16664);
        list.add(16662);
        list.add(16661);
        list.add(16660);
        list.add(16659);
        list.add(16668);
        sendReadRegs(list);
    }

    /**
     * Reads 16653 to 16658 (0x410D to 0x4112), which are the switch and five values
     * gridReconnectSetting writes.
     */
    public void readGridReconnectSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16653);
        list.add(16654);
        list.add(16655);
        list.add(16656);
        list.add(16657);
        list.add(16658);
        sendReadRegs(list);
    }

    /**
     * Reads only 16467, which is 0x4053. The bit setters need this register's current value as
     * their origin or val argument.
     */
    public void readComm4053(){
        List<Integer> list = new ArrayList<>();
        list.add(16467);
        sendReadRegs(list);
    }

    /**
     * Reads 16468 (0x4054), the register gridVolSagRegulationSetting writes.
     */
    public void readGridVolSagRegulationSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16468);
        sendReadRegs(list);
    }

    /**
     * Reads 16636 (0x40FC), the register oilerRatedPowerSetting writes.
     */
    public void readOilerRatedPowerSetting(){
        List<Integer> list = new ArrayList<>();
        list.add(16636);
        sendReadRegs(list);
    }

    /**
     * Command "69". Each null argument is replaced by the matching value cached in workMode, so
     * callers pass only the fields they change.
     */
    public ChannelFuture paramSet(String ele, String dc, String ah, String bat, String meter){
        if(workMode==null)return null;
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "69");
        param.put("elecCode", getValue(ele, workMode.getElecCode()));
        param.put("dcBatteryType", getValue(dc,workMode.getDcBatteryType()));
        param.put("ah", getValue(ah,workMode.getAh()));
        param.put("batteryProtocol", getValue(bat, workMode.getBatteryProtocol()));
        param.put("meterProtocol", getValue(meter,workMode.getMeterProtocol()));

        Logger.d("paramSet命令数据："+ param);
        return sendCommand(param);
    }

    /**
     * Command "67" with only the power factor, which falls back to workMode's value when null.
     */
    public ChannelFuture workParamSet3(String powerFactor){
        if(workMode==null)return null;
        Map<String,Object> param = new HashMap<>();
        param.put("powerFactor", getValue(powerFactor,workMode.getPowerFactor()));
        param.put("commandType", "67");
        return sendCommand(param);
    }

    /**
     * Command "66" carrying all thirteen work mode fields. Each null argument keeps workMode's
     * cached value, so the device gets a full set every time.
     */
    public ChannelFuture workModeSet(String style, String chargePower, String con, String elecPrice, String soc, String refluxs,
                             String adjustMethod, String gridSwitch, String batteryCharge,String price1,String price2,String price3,String price4){
        if(workMode==null)return null;
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "66");
        param.put("style", getValue(style,workMode.getStyle()));
        param.put("chargePower", getValue(chargePower,workMode.getChargePower()));
        param.put("con", getValue(con,workMode.getCon()));
        param.put("elecPrice", getValue(elecPrice,workMode.getElecPrice()));
        param.put("soc", getValue(soc,workMode.getSoc()));
        param.put("refluxs", getValue(refluxs,workMode.getRefluxs()));
        param.put("adjustMethod", getValue(adjustMethod,workMode.getAdjustMethod()));
        param.put("gridSwitch", getValue(gridSwitch,workMode.getGridSwitch()));
        param.put("batteryCharge", getValue(batteryCharge,workMode.getBatteryCharge()));
        param.put("price1", getValue(price1,workMode.getPrice1()));
        param.put("price2", getValue(price2,workMode.getPrice2()));
        param.put("price3", getValue(price3,workMode.getPrice3()));
        param.put("price4", getValue(price4,workMode.getPrice4()));
        Logger.d("workModeSet命令数据："+ param);
        return sendCommand(param);
    }

    /**
     * Acts only while connected and while a WifiProtocolDecoder is in the pipeline. It ends the
     * decoder's upgrade processor with false if that processor has not already ended, so calling
     * it twice or with no upgrade running does nothing.
     */
    public void cancelUpgrade(){
        if(ConnectionManager.getInstance().isConnected()){
            ChannelPipeline pipeline = ConnectionManager.getInstance().getChannel().pipeline();
            WifiProtocolDecoder wifiProtocolDecoder = pipeline.get(WifiProtocolDecoder.class);
            if(wifiProtocolDecoder!=null){
                WifiProtocolDecoder.UpgradeProcessor processor = wifiProtocolDecoder.getProcessor();
                if(!processor.isEnd()){
                    processor.end(false, null);
                }
            }
        }
    }

    /**
     * True only when connected, the decoder is in the pipeline and its upgrade processor has not
     * ended; false in every other case.
     */
    public boolean isUpgrading(){
        if(ConnectionManager.getInstance().isConnected()){
            ChannelPipeline pipeline = ConnectionManager.getInstance().getChannel().pipeline();
            WifiProtocolDecoder wifiProtocolDecoder = pipeline.get(WifiProtocolDecoder.class);
            if(wifiProtocolDecoder!=null){
                WifiProtocolDecoder.UpgradeProcessor processor = wifiProtocolDecoder.getProcessor();
                return !processor.isEnd();
            }
        }
        return false;
    }

    /**
     * Null falls back to String.valueOf(def), so a null default becomes the text "null". An empty
     * string is not null and is sent as it is.
     */
    private String getValue(String val, Object def){
        return val==null ? String.valueOf(def):val;
    }

    /**
     * Returns a pair of message and progress stream. A null message with a stream means the
     * upgrade started. A message with a null stream means the check failed or the decoder is
     * missing. A null pair means an exception was thrown.
     */
    public PickerPair<String, Observable<Integer>> updatePcu(String filePath){
        PickerPair<String, Observable<Integer>> stringObjectPickerPair = null;
        try {
            // The check gets "2000" here and "1000" in updateDsp; otherwise the two methods are
            // the same. A non-null result is taken as an error message and passed back without
            // starting.
            String result = UpgradeChecker.getInstance().check(getFragment().getContext(),"2000", filePath);
            if(result==null){
                // The channel is fetched without checking isConnected, so a disconnected state can
                // reach the catch block and give a null pair instead of the disconnected message.
                WifiProtocolDecoder wifiProtocolDecoder = ConnectionManager.getInstance().getChannel().pipeline().get(WifiProtocolDecoder.class);
                if(wifiProtocolDecoder!=null){
                    // Taken from the decoder before UpgradeChecker sends its start command; it is
                    // the stream handed back for progress.
                    Observable<Integer> observable = wifiProtocolDecoder.getObservable();
                    UpgradeChecker.getInstance().sendCommand();
                    stringObjectPickerPair = new PickerPair<>(result,observable);
                }else{
                    result = getFragment().getString(R.string.deviceDisconnected);
                    stringObjectPickerPair = new PickerPair<>(result,null);
                }
            }else{
                stringObjectPickerPair = new PickerPair<>(result,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringObjectPickerPair;
    }

    /**
     * Same flow as updatePcu but passes "1000" to the check; see there for what each shape of the
     * returned pair means.
     */
    public PickerPair<String, Observable<Integer>> updateDsp(String filePath){
        PickerPair<String, Observable<Integer>> stringObjectPickerPair = null;
        try {
            String result = UpgradeChecker.getInstance().check(getFragment().getContext(),"1000", filePath);
            if(result==null){
                WifiProtocolDecoder wifiProtocolDecoder = ConnectionManager.getInstance().getChannel().pipeline().get(WifiProtocolDecoder.class);
                if(wifiProtocolDecoder!=null){
                    Observable<Integer> observable = wifiProtocolDecoder.getObservable();
                    UpgradeChecker.getInstance().sendCommand();
                    stringObjectPickerPair = new PickerPair<>(result,observable);
                }else{
                    result = getFragment().getString(R.string.deviceDisconnected);
                    stringObjectPickerPair = new PickerPair<>(result,null);
                }
            }else{
                stringObjectPickerPair = new PickerPair<>(result,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringObjectPickerPair;
    }

    /**
     * Command "70" with no fields besides the command type and no cached state needed.
     */
    public ChannelFuture recovery(){
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "70");
        return sendCommand(param);
    }

    /**
     * Command "6A" with three fields, each falling back to workParam2 when null.
     */
    public ChannelFuture workModeSet2(String meterMonitor, String threePhase, String offGridSoc){
        if(workParam2==null)return null;
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "6A");
        param.put("meterMonitor", getValue(meterMonitor,workParam2.getMeterMonitor()));
        param.put("threePhase", getValue(threePhase,workParam2.getThreePhase()));
        param.put("offGridSoc", getValue(offGridSoc,workParam2.getOffGridSoc()));

        Logger.d("workModeSet2命令数据："+ param);
        return sendCommand(param);
    }

    /**
     * Uses the same command type "6A" as workModeSet2 but sends 23 fields. The first three match
     * workModeSet2, and every null argument falls back to the workParam2 value. Key order in the
     * HashMap does not matter, so putting commandType last has no effect.
     */
    public ChannelFuture workModeSet2_500(String meterMonitor, String threePhase, String offGridSoc, String socDiff,
                                            String pvSourceChoice, String backUpOrder, String oilerRatedPower, String backUpOutEnable,
                                            String cPowerLimit, String dPowerLimit, String batVolSettable, String batVolUpLimit,
                                            String batVolDownLimit, String shadowScan, String batActive, String acidBatEqVol,
                                            String acidBatFloatVol, String acidBatEOD, String eSCCurUpLimit, String parallelType,
                                            String parallelFlag, String parallelAddr, String batPowerAdjustable){

        if(workParam2==null)return null;
        Map<String,Object> param = new HashMap<>();

        param.put("meterMonitor", getValue(meterMonitor,workParam2.getMeterMonitor()));
        param.put("threePhase", getValue(threePhase,workParam2.getThreePhase()));
        param.put("offGridSoc", getValue(offGridSoc,workParam2.getOffGridSoc()));

        param.put("socDiff", getValue(socDiff,workParam2.getSocDiff()));
        param.put("pvSourceChoice", getValue(pvSourceChoice,workParam2.getPvSourceChoice()));
        param.put("backUpOrder", getValue(backUpOrder,workParam2.getBackUpOrder()));
        param.put("oilerRatedPower", getValue(oilerRatedPower,workParam2.getOilerRatedPower()));
        param.put("backUpOutEnable", getValue(backUpOutEnable,workParam2.getBackUpOutEnable()));
        param.put("cPowerLimit", getValue(cPowerLimit,workParam2.getcPowerLimit()));
        param.put("dPowerLimit", getValue(dPowerLimit,workParam2.getdPowerLimit()));
        param.put("batVolSettable", getValue(batVolSettable,workParam2.getBatVolSettable()));
        param.put("batVolUpLimit", getValue(batVolUpLimit,workParam2.getBatVolUpLimit()));
        param.put("batVolDownLimit", getValue(batVolDownLimit,workParam2.getBatVolDownLimit()));
        param.put("shadowScan", getValue(shadowScan,workParam2.getShadowScan()));
        param.put("batActive", getValue(batActive,workParam2.getBatActive()));
        param.put("acidBatEqVol", getValue(acidBatEqVol,workParam2.getAcidBatEqVol()));
        param.put("acidBatFloatVol", getValue(acidBatFloatVol,workParam2.getAcidBatFloatVol()));
        param.put("acidBatEOD", getValue(acidBatEOD,workParam2.getAcidBatEOD()));
        param.put("eSCCurUpLimit", getValue(eSCCurUpLimit,workParam2.geteSCCurUpLimit()));
        param.put("parallelType", getValue(parallelType,workParam2.getParallelType()));
        param.put("parallelFlag", getValue(parallelFlag,workParam2.getParallelFlag()));
        param.put("parallelAddr", getValue(parallelAddr,workParam2.getParallelAddr()));
        param.put("batPowerAdjustable", getValue(batPowerAdjustable,workParam2.getBatPowerAdjustable()));

        param.put("commandType", "6A");
        Logger.d("workModeSet2_500命令数据："+ param);
        return sendCommand(param);
    }

    /**
     * Read-modify-write on 0x4053: sets or clears bit 7 (128) of origin and writes the whole
     * register back. For example, origin 0x05 with flag true writes 0x85, and origin 0x85 with
     * flag false writes 0x05. Any other bit that is out of date in origin is written back as it
     * stands.
     */
    public ChannelFuture setItalyRemoteControl(int origin, boolean flag){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit7 = (int) Math.pow(2, 7);

        if(flag){
            int value = origin | bit7;
            list.add(new PickerPair<>(0x4053,value));
        }else{
            int value = origin & (~bit7);
            list.add(new PickerPair<>(0x4053,value));
        }
        return sendRegs(list);
    }

    /**
     * Same pattern as setItalyRemoteControl but on bit 6 (64): origin 0x05 becomes 0x45 when flag
     * is true.
     */
    public ChannelFuture setItalyLocalControl(int origin, boolean flag){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit6 = (int) Math.pow(2, 6);

        if(flag){
            int value = origin | bit6;
            list.add(new PickerPair<>(0x4053,value));
        }else{
            int value = origin & (~bit6);
            list.add(new PickerPair<>(0x4053,value));
        }
        return sendRegs(list);
    }

    public ChannelFuture onOff(String flag){
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "64");
        param.put("onOff", flag);
        return sendCommand(param);
    }

    /**
     * _7 holds 1, that is bit 0 of 0x4053. Enabling sets bit 0 in val and also writes the four
     * thresholds to 0x4119, 0x411A, 0x411B and 0x411D. Disabling clears bit 0 and writes only
     * 0x4053, so the thresholds keep their old values. For example, val 0x80 writes 0x81 when
     * enabled.
     */
    public ChannelFuture overVoltagePowerReductionSetting(boolean enable, Integer val1, Integer val2, Integer val3, Integer val4, int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int _7 = (int)Math.pow(2, 0);
        if(enable){
            int v = _7|val;
            list.add(new PickerPair<>(0x4053,v));
            list.add(new PickerPair<>(0x4119, val1));
            list.add(new PickerPair<>(0x411a, val2));
            list.add(new PickerPair<>(0x411b, val3));
            list.add(new PickerPair<>(0x411d, val4));
        }else{
            int v = val & (~_7);
            list.add(new PickerPair<>(0x4053,v));
        }
        return sendRegs(list);
    }

    /**
     * Bit 5 (32) of 0x4053 switches this feature. Enabling also writes val1 to val3 to 0x409D,
     * 0x40A0 and 0x40A2; disabling only clears the bit. For example, val 0x01 becomes 0x21 when
     * enabled.
     */
    public ChannelFuture freqPowerReductionSetting(boolean enable, Integer val1, Integer val2, Integer val3, int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int _5 = (int) Math.pow(2, 5);
        if(enable){
            int v = _5|val;
            list.add(new PickerPair<>(0x4053,v));
            list.add(new PickerPair<>(0x409D,val1));
            list.add(new PickerPair<>(0x40A0,val2));
            list.add(new PickerPair<>(0x40A2,val3));
        }else{
            int v = val & (~_5);
            list.add(new PickerPair<>(0x4053,v));
        }
        return sendRegs(list);
    }

    /**
     * Writes the value straight to 0x4054 with no bit handling; readGridVolSagRegulationSetting
     * reads the same register.
     */
    public ChannelFuture gridVolSagRegulationSetting(int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        list.add(new PickerPair<>(0x4054,val));
        return sendRegs(list);
    }

    /**
     * Only the two SOC limits fall back to cdConfig. All other arguments go out as given, null
     * included. The map keys are shortened forms that differ from the parameter names, for example
     * fcSaturdayEnable goes under "fcSatEnable" and fcWednesdayEnable under "fcWenEnable", so
     * renaming a key changes what the encoder is given.
     */
    public ChannelFuture cdSetting(String fcOpen,String fcSunEnable,String fcSaturdayEnable,String fcFridayEnable,
                                        String fcThursdayEnable,String fcWednesdayEnable,String fcTuesdayEnable,String fcMondayEnable,
                                        String fcSocLimit,
                                        String fdOpen,String fdSunEnable,String fdSaturdayEnable,String fdFridayEnable,
                                        String fdThursdayEnable,String fdWednesdayEnable,String fdTuesdayEnable,String fdMondayEnable,
                                        String fdSocLimit,

                                        String fcTimeGap,String fdTimeGap,String fcTimeRangeLen,String fdTimeRangeLen
                                        ){

        if(cdConfig==null)return null;
        Map<String,Object> param = new HashMap<>();
        param.put("fcOpen", fcOpen);
        param.put("fcSunEnable", fcSunEnable);
        param.put("fcSatEnable", fcSaturdayEnable);
        param.put("fcFriEnable", fcFridayEnable);
        param.put("fcThuEnable", fcThursdayEnable);
        param.put("fcWenEnable", fcWednesdayEnable);
        param.put("fcTusEnable", fcTuesdayEnable);
        param.put("fcMonEnable", fcMondayEnable);
        param.put("fcSocLimit", getValue(fcSocLimit,cdConfig.getFcSocLimit()));
        param.put("fdOpen", fdOpen);
        param.put("fdSunEnable", fdSunEnable);
        param.put("fdSatEnable", fdSaturdayEnable);
        param.put("fdFriEnable", fdFridayEnable);
        param.put("fdThuEnable", fdThursdayEnable);
        param.put("fdWenEnable", fdWednesdayEnable);
        param.put("fdTusEnable", fdTuesdayEnable);
        param.put("fdMonEnable", fdMondayEnable);
        param.put("fdSocLimit", getValue(fdSocLimit,cdConfig.getFdSocLimit()));

        param.put("fcTimeGap", fcTimeGap);
        param.put("fdTimeGap", fdTimeGap);
        param.put("fcTimeRangeLen", fcTimeRangeLen);
        param.put("fdTimeRangeLen", fdTimeRangeLen);

        param.put("commandType", "71");
        Logger.d("forced charge and dischatge："+param);
        return sendCommand(param);
    }

    /**
     * Command "A3". The four strings are sent as given, with no defaults and no checks here.
     */
    public ChannelFuture localWifiSetting(String mode, String ip, String subnetMask, String gateway){

        Map<String,Object> param = new HashMap<>();
        param.put("getIpType", mode);
        param.put("ip", ip);
        param.put("ipMask", subnetMask);
        param.put("ipGateway",gateway);
        param.put("commandType","A3");
        return sendCommand(param);
    }

    /**
     * Command "9F" carrying ip and port as strings, unchecked.
     */
    public ChannelFuture serverSet(String ip, String port){

        Map<String,Object> param = new HashMap<>();
        param.put("ip", ip);
        param.put("port", port);
        param.put("commandType","9F");
        return sendCommand(param);
    }

    /**
     * Command "9E". The map key for the password is "password", while the argument order is pwd,
     * ssid, style.
     */
    public ChannelFuture routerSet(String pwd, String ssid,String style){

        Map<String,Object> param = new HashMap<>();
        param.put("style", style);
        param.put("ssid", ssid);
        param.put("password", pwd);
        param.put("commandType","9E");
        // The log line records ssid and style but not the password.
        Logger.d("路由器设置: ssid="+ssid+", style="+style);
        return sendCommand(param);
    }

    /**
     * Command "94" with the new password under the key "passwd".
     */
    public ChannelFuture changWifiPwd(String pwd){
        Map<String,Object> param = new HashMap<>();
        param.put("commandType", "94");
        param.put("passwd", pwd);
        return sendCommand(param);
    }

    /**
     * Enabling writes 0x4077 and 0x410C before the seven values at 0x4080 to 0x4086, all in one
     * "BA" frame and in that order. Disabling writes only 0x410C with the byte-swapped pattern
     * 0x00FF, so the stored values stay as they were.
     */
    public ChannelFuture gridProtectionPart1Setting(boolean enable, boolean advanced, Integer val1, Integer val2, Integer val3, Integer val4, Integer val5, Integer val6, Integer val7){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();

        if(enable){
            // The advanced flag picks between two byte-swapped forms of the same pattern: 0xEE00
            // when true, 0x00EE when false.
            int intValue = advanced ? 0xEE00 : 0x00EE;
            list.add(new PickerPair<>(0x4077,intValue));
            list.add(new PickerPair<>(0x410C,0xFF00));
            list.add(new PickerPair<>(0x4080,val1));
            list.add(new PickerPair<>(0x4081,val2));
            list.add(new PickerPair<>(0x4082,val3));
            list.add(new PickerPair<>(0x4083,val4));
            list.add(new PickerPair<>(0x4084,val5));
            list.add(new PickerPair<>(0x4085,val6));
            list.add(new PickerPair<>(0x4086,val7));
        }else{
            list.add(new PickerPair<>(0x410C,0x00FF));
        }
        return sendRegs(list);
    }

    /**
     * Writes nine values to the consecutive registers 0x4087 to 0x408F with no enable switch, so
     * all nine are always sent together.
     */
    public ChannelFuture gridProtectionPart2Setting(Integer val1, Integer val2, Integer val3, Integer val4, Integer val5, Integer val6, Integer val7, Integer val8, Integer val9){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        list.add(new PickerPair<>(0x4087,val1));
        list.add(new PickerPair<>(0x4088,val2));
        list.add(new PickerPair<>(0x4089,val3));
        list.add(new PickerPair<>(0x408A,val4));
        list.add(new PickerPair<>(0x408B,val5));
        list.add(new PickerPair<>(0x408C,val6));
        list.add(new PickerPair<>(0x408D,val7));
        list.add(new PickerPair<>(0x408E,val8));
        list.add(new PickerPair<>(0x408F,val9));
        return sendRegs(list);
    }

    /**
     * Sets bit 2 and clears bit 1 of 0x4053, so this mode and the cos phi mode opened by
     * cosPSettingOpen are never both on after this call. For example, val 0x02 becomes 0x06 and
     * then 0x04. It then writes the seven parameters to 0x4116, 0x4115, 0x4114, 0x4113, 0x411C,
     * 0x411E and 0x411F.
     */
    public ChannelFuture qUSettingOpen(int period, int K, int sleepPX, int sleepPP, int Ld, int Hu, int Hd, int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit2 = (int) Math.pow(2, 2);//开启
        int bit1 = (int) Math.pow(2, 1);

        val = val | bit2;
        val = val & (~bit1);

        list.add(new PickerPair<>(0x4053,val));

        list.add(new PickerPair<>(0x4116,period));
        list.add(new PickerPair<>(0x4115,K));
        list.add(new PickerPair<>(0x4114,sleepPX));
        list.add(new PickerPair<>(0x4113,sleepPP));
        list.add(new PickerPair<>(0x411C,Ld));
        list.add(new PickerPair<>(0x411E,Hu));
        list.add(new PickerPair<>(0x411F,Hd));

        return sendRegs(list);
    }

    /**
     * Clears only bit 2 of val and writes 0x4053; for example, 0x07 becomes 0x03. The parameter
     * registers are left as they are.
     */
    public ChannelFuture qUSettingClose(int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit2 = (int) Math.pow(2, 2);//开启

        val = val & (~bit2);
        list.add(new PickerPair<>(0x4053,val));

        return sendRegs(list);
    }

    /**
     * The mirror of qUSettingOpen: sets bit 1 and clears bit 2, so val 0x04 becomes 0x02. It then
     * writes C, B_L and PsetRmp to 0x4117, 0x4118 and 0x406B. The same 0x406B is also written by
     * qPointSetting and cosPointSetting.
     */
    public ChannelFuture cosPSettingOpen(int C, int B_L, int PsetRmp, int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit2 = (int) Math.pow(2, 2);//关闭
        int bit1 = (int) Math.pow(2, 1);//开启

        val = val | bit1;
        val = val & (~bit2);

        list.add(new PickerPair<>(0x4053,val));

        list.add(new PickerPair<>(0x4117,C));
        list.add(new PickerPair<>(0x4118,B_L));
        list.add(new PickerPair<>(0x406B,PsetRmp));
        return sendRegs(list);
    }

    /**
     * Clears only bit 1 of val and writes 0x4053; for example, 0x03 becomes 0x01.
     */
    public ChannelFuture cosPSettingClose(int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        int bit1 = (int) Math.pow(2, 1);

        val = val & (~bit1);
        list.add(new PickerPair<>(0x4053,val));
        return sendRegs(list);
    }

    /**
     * Writes sleepPX to 0x4065 and eNPX to 0x406B, the register that cosPointSetting and
     * cosPSettingOpen also write.
     */
    public ChannelFuture qPointSetting(int sleepPX, int eNPX){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        list.add(new PickerPair<>(0x4065,sleepPX));
        list.add(new PickerPair<>(0x406B,eNPX));
        return sendRegs(list);
    }

    /**
     * Writes sleepPP to 0x4066 and eNPX to the shared 0x406B.
     */
    public ChannelFuture cosPointSetting(int sleepPP, int eNPX){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        list.add(new PickerPair<>(0x4066,sleepPP));
        list.add(new PickerPair<>(0x406B,eNPX));
        return sendRegs(list);
    }

    /**
     * Same switch pattern as gridProtectionPart1Setting: enabling writes 0xFF00 to 0x410D and then
     * five values to 0x410E to 0x4112. Disabling writes only 0x00FF to 0x410D.
     */
    public ChannelFuture gridReconnectSetting(boolean enable, Integer val1, Integer val2, Integer val3, Integer val4, Integer val5){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();

        if(enable){
            list.add(new PickerPair<>(0x410D,0xFF00));
            list.add(new PickerPair<>(0x410E,val1));
            list.add(new PickerPair<>(0x410F,val2));
            list.add(new PickerPair<>(0x4110,val3));
            list.add(new PickerPair<>(0x4111,val4));
            list.add(new PickerPair<>(0x4112,val5));
        }else{
            list.add(new PickerPair<>(0x410D,0x00FF));
        }
        return sendRegs(list);
    }

    /**
     * Writes the value straight to 0x40FC, the register readOilerRatedPowerSetting reads.
     */
    public ChannelFuture oilerRatedPowerSetting(int val){
        List<PickerPair<Integer, Integer>> list = new ArrayList<>();
        list.add(new PickerPair<>(0x40FC,val));
        return sendRegs(list);
    }
}
