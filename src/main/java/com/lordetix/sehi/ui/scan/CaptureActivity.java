package com.lordetix.sehi.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lordetix.inverter.R;

import java.io.IOException;
import java.io.InputStream;

import app.qrcode.QrCodeReader;

/**
 * QR scanner screen. Each camera frame goes to onFrame, which decodes it with the app's
 * QrCodeReader; the first code read goes back to the caller as the SCAN_RESULT extra with
 * RESULT_OK. Back cancels. The frame source is a plain stand-in for the camera: the image whose
 * Uri is the starting intent's data (e.g. a photo of the device label).
 */
public class CaptureActivity extends AppCompatActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final QrCodeReader reader = new QrCodeReader();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setGravity(Gravity.CENTER);
        prompt.setText(R.string.tip_scan_device);
        setContentView(prompt);
        Uri frame = getIntent().getData();
        if (frame != null) {
            Bitmap bitmap = readFrame(frame);
            if (bitmap != null) {
                onFrame(bitmap);
            }
        }
    }

    private Bitmap readFrame(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Decodes one frame. A frame with a QR code ends the scan with its text; any other frame is
     * skipped and false returned.
     */
    public boolean onFrame(Bitmap frame) {
        String text = decode(frame);
        if (text == null) {
            return false;
        }
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        finish();
        return true;
    }

    /**
     * The text of the QR code in the image, or null when none can be read.
     */
    public String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return reader.decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
