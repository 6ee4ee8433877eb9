/*
 * Checks the local-mode rules against the device server that the base class runs, each test
 * shaping that server's register values before the app connects. The tests cover how the reported
 * version and serial are read and whether commissioning is allowed, how warn codes are numbered,
 * and which advanced settings the PCU version shows. They also cover how a device that answers
 * only RC4 is still reached, and what the screens show when no device listens or the device goes
 * away. One test skips the screens and drives the echo check on an EmbeddedChannel with a frozen
 * clock.
 */
package com.lordetix.sehi.localControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.lordetix.inverter.R;
import com.lordetix.sehi.LocalScreenTest;
import com.lordetix.sehi.core.entity.LocalWarn;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolManager;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;
import com.lordetix.sehi.ui.activity.DtuAddAfterConnectWifi;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.fragment.local.localset.LocalSetAdvanced;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;


/** The rules local mode rests on: handshake, device versions, warn codes, the echo check, failures. */
public class LocalRulesTest extends LocalScreenTest {
    /**
     * A serial without "ST" is cut to 16 characters; version 991 reads as protocol 601 (the nearest
     * lower table, 500); it may not be commissioned (readInternalVersion 991).
     */
    @Test
    public void version991ReadsAs601ButIsNotCommissioned() throws Exception {
        // Version 991 lies above the 500 table, so the protocol falls back to 500 while the device
        // reports 601.
        device.values("98").put("pcuVersion", 991);
        // 19 characters without "ST"; the first 16 are "LX20240001234567", which the assertion
        // below expects.
        device.values("98").put("sn", "LX20240001234567890");
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone reports being on the network named in the wifiName extra, which the screen
        // needs before it talks to the device.
        shadowOf(info).setSSID("ST000A1B2C3D4E5");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        DtuAddAfterConnectWifi connect = open(DtuAddAfterConnectWifi.class, new Intent()
                .putExtra("wifiName", "ST000A1B2C3D4E5").putExtra("ssid", "HomeNet").putExtra("pwd", "Home#Pass1"));
        // The screen ends on the version_low message instead of sending the network settings.
        runUntil(() -> connect.getString(R.string.version_low).contentEquals(connect.send_param_info.getText()));
        assertEquals("LX20240001234567", InverterDataHandler.deviceConnection.sn);
        assertEquals(601, InverterDataHandler.deviceConnection.device.getInternalVersion());
        assertEquals(500, ConnectionManager.getInstance().getProtocol().getVersion().getInternalVersion());
        // No B0 write reached the device, so commissioning was refused.
        assertFalse(device.writes.contains("B0"));
    }

    /** 1E codes are offset by the inverter model (98-1-0), 1E-1 codes by 752, 1F words by 16 each. */
    @Test
    public void warnCodesAreOffsetByModel() throws Exception {
        // Model 27 is the value the first battery warning's description must mention.
        device.values("98").put("model", 27);
        device.values("1E").put("batAlarms", JSONArray.parseArray("[1]"));
        device.values("1E").put("bmsProtection", JSONArray.parseArray("[3]"));
        // Word 2 is one 16-code step past word 1, so its bit 1 gives code 17.
        device.values("1F").put("faultWord2", JSONArray.parseArray("[1]"));
        // An empty word adds no code to sysWarnCodes.
        device.values("1F").put("faultWord5", JSONArray.parseArray("[]"));
        connected();
        // The handler is taken from the live channel's pipeline, where the codes are collected.
        InverterDataHandler handler = ConnectionManager.getInstance().getChannel().pipeline().get(InverterDataHandler.class);
        runUntil(() -> handler.batWarnCodes != null && handler.sysWarnCodes != null);
        // The alarm code comes first; 755 is the protection code 3 plus the 752 offset.
        assertEquals("769,755", handler.batWarnCodes);
        assertEquals("17", handler.sysWarnCodes);
        List<LocalWarn> bat = handler.getBatWarns();
        assertTrue(bat.get(0).getDesc().contains("model 27"));
        assertEquals("Battery protection", bat.get(1).getSignalName());
        assertEquals("System fault, word 2", handler.getSysWarns().get(0).getSignalName());
    }

    /** PCU 300: three-phase output (259+) in the short 6A form; the 500 and 603 settings stay hidden. */
    @Test
    public void pcuVersionGatesTheAdvancedSettings() throws Exception {
        device.values("98").put("pcuVersion", 300);
        // page() enters the installer password and waits until the page has read the device.
        LocalSetAdvanced page = page(setHome().advancedSetting, LocalSetAdvanced.class);
        assertEquals(View.VISIBLE, page.mBtnThreePhraseOut.getVisibility());
        assertEquals(View.GONE, page.view_500_settings.getVisibility());
        assertEquals(View.GONE, page.view_603_Italy_localRemoteControl.getVisibility());
        // The click must write "1" to threePhase in the device's 9D values, polled below.
        page.three_phrase_out.performClick();
        runUntil(() -> "1".equals(device.values("9D").getString("threePhase")));
        // At PCU 300 the 6A command keeps only its short three-field form.
        assertEquals(3, ((ProtocolDefinition) ConnectionManager.getInstance().getProtocol()).getCommands().get("6A").getFields().size());
    }

    /** The echo check: no answer in 3 s, or an answer with another body, fails the command. */
    @Test
    public void echoCheckFailsOnSilenceOrAnotherBody() throws Exception {
        // The protocol decoder and the receive processor sit together, so encoded replies reach
        // the echo check.
        EmbeddedChannel channel = new EmbeddedChannel(new TcpMessageReceiveProcessor(), new WifiProtocolDecoder());
        // With time frozen, scheduled timeouts run only when advanceTimeBy moves the clock.
        channel.freezeTime();
        ChannelPromise silent = channel.newPromise();
        // The command enters as a user event; the processor writes it out and keeps the promise.
        channel.pipeline().fireUserEventTriggered(new ControlCommand(b0("HomeNet"), silent));
        ((ByteBuf) channel.readOutbound()).release();
        // At 2900 ms the 3 s limit has not passed, so the promise is still open.
        channel.advanceTimeBy(2900, TimeUnit.MILLISECONDS);
        channel.runScheduledPendingTasks();
        assertFalse(silent.isDone());
        // The further 100 ms reaches 3000 ms, and the timeout fails the promise.
        channel.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        channel.runScheduledPendingTasks();
        assertEquals("timeout", silent.cause().getMessage());

        // The second command is answered, but with a body that differs from what was sent.
        ChannelPromise other = channel.newPromise();
        channel.pipeline().fireUserEventTriggered(new ControlCommand(b0("HomeNet"), other));
        ((ByteBuf) channel.readOutbound()).release();
        // The reply is encoded with the osim protocol at its default version, the same framing the
        // decoder reads.
        ProtocolDefinition osim = (ProtocolDefinition) ProtocolManager.getProtocol("osim", ProtocolVersion.DEFAULT);
        // Only the SSID differs from the sent B0, which is enough to fail the command.
        channel.writeInbound(osim.getEncoder().encode(b0("OtherNet")));
        assertEquals("command execute fail", other.cause().getMessage());
    }

    /**
     * Builds the fields of a B0 command, varying only the SSID, so that a sent and an echoed body
     * can be made to match or differ.
     */
    static HashMap<String, Object> b0(String ssid) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("commandType", "B0");
        values.put("style", "1");
        values.put("ssid", ssid);
        values.put("password", "Home#Pass1");
        values.put("ip", "203.0.113.10");
        values.put("port", "19042");
        return values;
    }

    /** A device that speaks RC4 only: after two plain queries go unanswered the app queries it encrypted, and connects. */
    @Test
    public void rc4DeviceConnectsAfterThePlainQueries() throws Exception {
        // The device ignores plain queries, so connecting depends on the app falling back to
        // encrypted ones.
        device.rc4Only = true;
        connected();
        // The CipherHandler in the pipeline must have switched encryption on.
        assertTrue(ConnectionManager.getInstance().getChannel().pipeline().get(com.lordetix.sehi.localControl.CipherHandler.class).encryptEnabled);
    }

    /** Nothing listening on the device's address: the connect dialog says so and nothing stays connecting. */
    @Test
    public void connectFailsWithoutADevice() throws Exception {
        // The device is stopped before the screen opens, so the connect attempt finds nothing
        // listening.
        device.stop();
        LocalActivity local = open(LocalActivity.class);
        local.findViewById(R.id.btn_connect).performClick();
        runUntil(() -> local.getString(R.string.connect_fail).contentEquals(((TextView) local.tipDialog2.findViewById(R.id.tipMsg)).getText()));
        // After the failure the manager must be back to UNCONNECTED, not left connecting.
        assertEquals(ConnectionManager.ConnectionStatus.UNCONNECTED, ConnectionManager.getInstance().getStatus());
    }

    /** The device going away: the home screen says so, offers to connect again and clears its values. */
    @Test
    public void lostConnectionIsShown() throws Exception {
        LocalActivity local = connected();
        com.lordetix.sehi.ui.fragment.local.LocalHomeF home = top(local, com.lordetix.sehi.ui.fragment.local.LocalHomeF.class);
        // The device stops after live data has arrived, so the loss is seen on an open connection.
        device.stop();
        // The button text turning back to connect marks the loss being handled.
        runUntil(() -> local.getString(R.string.connect).contentEquals(home.btn_connect.getText()));
        assertEquals(local.getString(R.string.device_type_default), home.toolbar_title.getText().toString());
        assertEquals(local.getString(R.string.deviceDisconnected), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Values are cleared after the loss is shown, so this needs its own wait.
        runUntil(() -> local.viewModel.inputCurrent.get().isEmpty());
        // The static deviceConnection is dropped too, which the base class's stopDevice also waits
        // for.
        assertEquals(null, InverterDataHandler.deviceConnection);
    }
}
