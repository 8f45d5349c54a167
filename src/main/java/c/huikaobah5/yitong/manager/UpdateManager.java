/*
 * Offers an app update and, if the user accepts, downloads and installs a new APK. checkUpdateInfo
 * shows a prompt dialog whose confirm button opens a second dialog with a progress bar and starts
 * a background thread. That thread streams the file from apkUrl into the app's files directory and
 * posts DOWN_UPDATE, DOWN_OVER or DOWN_ERROR to mHandler. The handler moves the bar using the
 * shared progress field, hands the saved file to the system installer, or closes the dialog and
 * shows a toast. The download thread and installApk share the static saveFileName, so installApk
 * can only find the file after a download has set that name.
 */
package c.huikaobah5.yitong.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import c.mylib.utils.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    //更新消息
    private String updateMsg = "有最新的软件包哦，亲快下载吧~";
    private String apkUrl;
    private AlertDialog.Builder builder1;

    private Activity activity;
    private Context mContext;
    private ProgressBar mProgress;
    private CommonDialog downloadDialog;
    /**
     * Percentage that the download thread writes before each DOWN_UPDATE message and that the
     * handler reads to move mProgress.
     */
    private int progress;
    private Thread downLoadThread;
    /**
     * Checked after each chunk is written; while it stays false, the copy loop runs until the
     * stream ends.
     */
    private boolean interceptFlag = false;

    //状态
    private boolean HaveUpdated = false;

    //表述 消息的
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_ERROR = 3;
    private static String savePath = "/sdcard/updatedemo/";
    /**
     * Full path of the downloaded APK, set by the download thread and read by installApk; it is
     * null until a download has connected.
     */
    private static String saveFileName;

    public UpdateManager(Context context, String updateApk) {
        this.mContext = context;
        this.apkUrl = updateApk;
    }

    /**
     * 检测软件更新
     */
    public void checkUpdateInfo(boolean needUpdate, String msg) {
        showNoticeDialog(needUpdate, msg);
    }

    /**
     * 显示软件更新对话框
     */
    private void showNoticeDialog(boolean needUpdate, String msg) {
        // needUpdate picks the cancel label: the first setCancel call offers a skip option, and
        // when an update is required a second call follows with false and a different label.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.show();
        dialog.setCancel(true, "暂不升级");
        if (needUpdate) {
            dialog.setCancel(false, "慷慨升级");
        }
        dialog.setCancelable(false);
        dialog.setDialogText(updateMsg + "\n" + msg);
        dialog.setCanceledOnTouchOutside(false);
        // Confirming sets HaveUpdated, opens the progress dialog (which immediately starts the
        // download), and then closes this prompt.
        dialog.setBtnOnClick(v -> {
            HaveUpdated = true;
            showDownloadDialog();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
        dialog.setOnCancelListener(dialogInterface -> {

        });
    }

    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        downloadDialog = dialog;
        dialog.show();
        // The progress bar is taken from the dialog before downloadApk runs, so DOWN_UPDATE
        // messages find mProgress already assigned.
        mProgress = dialog.getmProgress();
        dialog.showProgress();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancel(false, "软件版本更新");
        dialog.setDialogText("软件版本更新");
        // The OK button is hidden and the dialog cannot be cancelled; the only place this class
        // dismisses it is the DOWN_ERROR case.
        dialog.getDialog_ok().setVisibility(View.GONE);
        dialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        downloadApk();

    }

    /**
     * 得到app缓存目录
     */
    public String getDiskFielsDir(Context context) {
        // Returns a path ending in '/'. When external storage is mounted or not removable and the
        // app-specific external directory for a subdirectory named by the external storage path
        // plus /sgh resolves, that directory is used; otherwise the internal files directory is
        // used. Returns null if a NullPointerException is raised on the way.
        String savePath = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) { // 如果外部存储可用
                String path = Environment.getExternalStorageDirectory() + "/sgh";
                if (!TextUtils.isEmpty(path) && context.getExternalFilesDir(path) != null) {
                    savePath = context.getExternalFilesDir(path).getPath() + "/";
                } else {
                    savePath = context.getFilesDir().getPath() + "/";
                }

            } else { // 如果外部存储不可用
                savePath = context.getFilesDir().getPath() + "/";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return savePath;
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 启动APK下载线程
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                saveFileName = getDiskFielsDir(mContext) + "/yizhibo.apk";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }

                File ApkFile = new File(saveFileName);
                FileOutputStream fos = new FileOutputStream(ApkFile);

                int count = 0;
                byte buf[] = new byte[1024];

                do {
                    int numread = is.read(buf);
                    count += Math.max(numread, 0);
                    // Example: after 512000 of 1024000 bytes, 512000/1024000 = 0.5, and times 100
                    // gives 50.
                    progress = (int) (((float) count / length) * 100);
                    //传输进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at the end of the stream, which ends the loop and triggers
                    // installation through DOWN_OVER.
                    if (numread <= 0) {
                        Log.d(TAG, "run: numread:" + numread);
                        //下载完成
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);
                //点击取消
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_ERROR);
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    Log.d(TAG, "handleMessage: DOWN_OVER");
                    installApk();
                    break;
                case DOWN_ERROR:
                    downloadDialog.dismiss();
                    Toast.makeText(mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断是否是wifi网络
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkfile = new File(saveFileName);
        Log.d(TAG, "installApk: " + apkfile.toString());
        Log.d(TAG, "installApk: " + apkfile.exists());
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A new-task flag is required because startActivity is called on mContext, which need not
        // be an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkfile),
                "application/vnd.android.package-archive");

        mContext.startActivity(i);
    }
}
