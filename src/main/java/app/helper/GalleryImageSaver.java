/*
 * Writes a bitmap as a JPEG at quality 100 into a Pictures subfolder and shows the path in a
 * toast. On Android 10 and later it inserts a MediaStore row and streams into the returned URI. On
 * earlier versions it writes the file directly under external storage and broadcasts a
 * media-scanner intent. Both branches name the file after the current time in milliseconds.
 */
package app.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lordetix.inverter.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GalleryImageSaver {
    /**
     * 保存图片到系统相册
     *
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配android10
            // DISPLAY_NAME gets no extension here. The toast appends ".jpg" itself, so a name of
            // 12345 is reported as Pictures/sehi/12345.jpg.
            String fileName = System.currentTimeMillis() + "";
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            String DIRECTORY_PICTURES = "Pictures";
            String RELATIVE_PATH = DIRECTORY_PICTURES + File.separator + "sehi";
            // RELATIVE_PATH puts the entry under the shared Pictures collection, so this branch
            // needs no direct file path.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, RELATIVE_PATH); // 保存路径
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.WIDTH, bmp.getWidth());
            values.put(MediaStore.Images.Media.HEIGHT, bmp.getHeight());
            Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert == null) {
                return;
            }
            // The stream is flushed and closed in finally, even on the FileNotFoundException path.
            // That path still returns before the toast.
            OutputStream os = null;
            try {
                os = resolver.openOutputStream(insert);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } finally {
                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Toast.makeText(context, context.getResources().getString(R.string.chartSavedPathIs) + DIRECTORY_PICTURES + "/" + "sehi/" + fileName + ".jpg", Toast.LENGTH_LONG).show();
        } else {
            // If the folder is missing it is created with mkdirs. If that fails, the
            // FileOutputStream constructor throws FileNotFoundException and the method returns.
            File fileFolder = new File(Environment.getExternalStorageDirectory(), "Pictures/sehi");
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(fileFolder, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // 其次把文件插入到系统图库
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            Toast.makeText(context, context.getResources().getString(R.string.chartSavedPathIs) + "Pictures/sehi/" + fileName, Toast.LENGTH_LONG).show();
        }
    }
}
