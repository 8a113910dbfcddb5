/*
 * Names the app's download folder, "downloads" inside internal files storage. Nothing here creates
 * the folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import com.jalroro.mania.R;

public abstract class DownloadInfo {

    public static File getDownloadDir(Context context) {
        return new File(context.getFilesDir(), "downloads");
    }

    /**
     * A line that says where downloads are saved.
     */
    public static String getStatusText(Context context) {
        return context.getString(R.string.download_location, getDownloadDir(context).getPath());
    }
}
