/*
 * Walks the commissioning screens under Robolectric, from picking the home Wi-Fi to the device
 * registration screen. join sets the SSID that the shadowed WifiManager reports, and label renders
 * a QR code of the access point name and password into a PNG file. The test steps through select
 * Wi-Fi, before scan, capture, after scan, after connect and add device. It hands activity results
 * back by hand and changes the joined network between steps, as a user switching networks would.
 */
package com.lordetix.sehi.ui.fragment.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordetix.inverter.R;
import com.lordetix.sehi.LocalScreenTest;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import com.lordetix.sehi.ui.activity.DtuAddAfterConnectWifi;
import com.lordetix.sehi.ui.activity.DtuAddAfterScanActivity;
import com.lordetix.sehi.ui.activity.DtuAddBeforeScanActivity;
import com.lordetix.sehi.ui.activity.DtuAddSelectWifiActivity;
import com.lordetix.sehi.ui.scan.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job B22: commissioning a new device, from the home network to the device's registration screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommissioningTest extends LocalScreenTest {
    /**
     * Fifteen characters long. In the label it is followed directly by the device password, and
     * the scanner must split the text there.
     */
    static final String AP = "ST000A1B2C3D4E5";

    WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Each call replaces the connection info, so the screen opened next reads whichever SSID was
     * joined last.
     */
    void join(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** The device label: a QR code of the access point's name and password, as a picture file. */
    Uri label(String text) throws Exception {
        // Each of the 200 by 200 matrix cells becomes one pixel, black where the cell is set and
        // white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect and the scanner gets the
            // exact pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void commissionsTheDeviceOntoTheHomeNetwork() throws Exception {
        // Location and camera are granted up front so no permission prompt interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        join("HomeNet");
        DtuAddSelectWifiActivity select = open(DtuAddSelectWifiActivity.class);
        assertEquals("HomeNet", select.wifi_ssid.getText().toString());
        select.wifi_pwd.setText("Home#Pass1");
        select.go_connect.performClick();
        DtuAddBeforeScanActivity before = follow(select, DtuAddBeforeScanActivity.class);

        // the scan: the camera stand-in hands the scanner a picture of the label
        before.goScan.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(before).getNextStartedActivityForResult();
        // The capture screen is opened with the requested intent plus the label file as its data,
        // so it decodes that picture. It is expected to finish at once.
        CaptureActivity capture = open(CaptureActivity.class, new Intent(scan.intent).setData(label(AP + "Dev#Pass1")));
        assertTrue(capture.isFinishing());
        // The capture's result code and intent go back to the scan screen, as the system would
        // deliver them.
        shadowOf(before).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        DtuAddAfterScanActivity afterScan = follow(before, DtuAddAfterScanActivity.class);
        assertEquals(AP, afterScan.wifiName.getText().toString());
        assertEquals("Dev#Pass1", afterScan.wifiPassWd.getText().toString());

        // the user joins the device's access point in the system settings
        afterScan.go_connect_wifi.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(afterScan).getNextStartedActivityForResult();
        // The device's access point is joined before the settings result comes back, so the next
        // screen finds the device network connected.
        join(AP);
        // The settings screen returns a cancelled result with no data, and the flow still moves on
        // to the connect screen.
        shadowOf(afterScan).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        DtuAddAfterConnectWifi connect = follow(afterScan, DtuAddAfterConnectWifi.class);
        // getText returns a CharSequence, so contentEquals compares it with the success string.
        runUntil(() -> connect.getString(R.string.setting_param_success).contentEquals(connect.send_param_info.getText()));
        // The B1 record sent to the device now carries the home network name and password typed on
        // the first screen, plus the server address and port.
        assertEquals("HomeNet", device.values("B1").getString("ssid"));
        assertEquals("Home#Pass1", device.values("B1").getString("password"));
        assertEquals("203.0.113.10", device.values("B1").getString("ip"));
        assertEquals("19042", device.values("B1").getString("port"));

        // back on the home network, the device is registered under its serial number
        join("HomeNet");
        connect.go_add_device.performClick();
        DtuAddActivity add = follow(connect, DtuAddActivity.class);
        // The serial shown is the access point name with one more character, F, at its end.
        assertEquals("ST000A1B2C3D4E5F", add.device_sn.getText().toString());
    }
}
