// Stand-in for the face/ID-card SDK helpers (not served by any registry): a device id kept in preferences, and JPEG bytes saved to a file.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ConUtil {
    public static String getUUIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("megvii_sdk", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** Returns the file's path; when writing fails the file does not exist. */
    public static String saveJPGFile(Context context, byte[] data, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
        }
        return file.getAbsolutePath();
    }
}
