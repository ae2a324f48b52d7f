/*
 * Returns the offline map directory on external storage, creating the amapsdk and offlineMap
 * folders when missing.
 */
package app.torvelin.presenter.route;

import android.os.Environment;

import java.io.File;

/**
 * 离线地图的存放地址
 */

public class OfflineMapPath {
    public static String getOfflineMapDir() {
        String offlineMapPath = "";
        // When external storage is not mounted nothing is created and the empty string is
        // returned, so callers must check for it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = Environment.getExternalStorageDirectory();
            File amapsdk = new File(storageDir, "amapsdk");
            if (!amapsdk.exists()) {
                amapsdk.mkdir();
            }

            File offlineMapDir = new File(amapsdk, "offlineMap");
            if (!offlineMapDir.exists()) {
                offlineMapDir.mkdir();
            }

            // The trailing slash lets callers append a file name directly, giving <external
            // storage>/amapsdk/offlineMap/.
            offlineMapPath = offlineMapDir.toString() + "/";

        }
        return offlineMapPath;
    }

}
