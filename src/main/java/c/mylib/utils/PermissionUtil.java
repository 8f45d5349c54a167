/*
 * Checks runtime permissions against a stored Context and can return the ones not yet granted.
 * getInstance lazily creates one shared instance and keeps the Context from its first call,
 * ignoring contexts passed later.
 */
package c.mylib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private Context context;
    private static PermissionUtil permissionUtil;

    public static PermissionUtil getInstance(Context context){
        if (permissionUtil == null){
            permissionUtil = new PermissionUtil(context);
        }
        return permissionUtil;
    }

    public PermissionUtil(Context context) {
        this.context = context;
    }

    /**
     * check permission
     *
     * @param permissions
     * @return
     */
    public boolean checkPermission(String[] permissions) {
        // Stops at the first permission that is not granted. An empty array returns true.
        boolean isOk = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                isOk = false;
                break;
            }
        }
        return isOk;
    }

    /**
     * Get the permission that is not authorized
     *
     * @param permissions
     * @return The permission that is not authorized
     */
    public String[] getNoPermission(String[] permissions) {
        List<String> noPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED)
                noPermissions.add(permission);
        }
        // Keeps the input order. Example: with only CAMERA granted, asking for CAMERA and
        // RECORD_AUDIO returns just RECORD_AUDIO, and an empty array means all are granted.
        return noPermissions.toArray(new String[0]);
    }
}
