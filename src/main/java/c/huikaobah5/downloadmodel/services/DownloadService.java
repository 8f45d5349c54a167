/*
 * A bound service that downloads videos through the FileDownloader library and renames each file
 * once it finishes. A caller binds, receives a MyBinder and calls startDownload with a
 * SiteVideoInfo. initDownload creates a task that writes to a temporary name built from the video
 * id, adds it to the shared task list and to the single queue set, and starts that queue. When the
 * shared listener reports completion, the task's tag supplies the final name and extension for the
 * rename. On destroy, every listed task is paused and the list is saved to shared preferences
 * under "downloadList".
 */
package c.huikaobah5.downloadmodel.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.mylib.utils.DiskFielsUtil;
import c.mylib.utils.SharedPreferencesUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {

    private SharedPreferencesUtil sharedPreferencesUtil;
    public static final String TAG = "DownloadService";
    private DiskFielsUtil diskFielsUtil;
    /**
     * Every task created by initDownload, kept for the service's lifetime so onDestroy can pause
     * and persist them.
     */
    private List<BaseDownloadTask> baseDownloadTasks;
    /**
     * Created on first use by initDownloadQueueSet and reused for all later tasks, which all
     * report to fileDownloadListener.
     */
    private FileDownloadQueueSet queueSet;

    /**
     * 通过binder实现调用者与Service之间的通信
     */
    public class MyBinder extends Binder {
        /**
         * initDownload reads siteVideoInfo at once, so it must not be null.
         */
        public void startDownload(SiteVideoInfo siteVideoInfo){
            initDownload(siteVideoInfo);
        }

        public void setDownloadStatus(List<BaseDownloadTask> baseDownloadTask,int downloadStatus){

        }
    }

    /**
     * Static, so getStart returns the same value for every instance of the service.
     */
    private static boolean start;

    public static boolean getStart(){
        return start;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        // Runs before any task is created through FileDownloader.getImpl() in initDownload.
        FileDownloader.setup(this);
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        baseDownloadTasks = new ArrayList<>();

    }

    @Override
    public IBinder onBind(Intent intent) {//捕捉本地调用该service的activity中的ServiceConnection传递过来的Intent
        Log.d(TAG, "onBind: ");
        // Each bind gets a new binder, but every binder calls into this same service instance.
        return new MyBinder();
    }

    private void setDownload( List<BaseDownloadTask> baseDownloadTasks){
        // The queue is built only when none exists yet; if one is already present, the given tasks
        // are not added.
        if (queueSet == null) {
            initDownloadQueueSet();

            for (BaseDownloadTask baseDownloadTask : baseDownloadTasks) {
                setQuueSetTask(baseDownloadTask);
            }

        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind: ");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Tasks are paused first, then the same list is passed to saveData under the key
        // downloadList.
        stopAll();
        saveList();
        super.onDestroy();
    }

    private void stopAll(){
        // A null or empty list skips the loop; otherwise pause is called on every task whatever
        // its state.
        if (baseDownloadTasks != null && baseDownloadTasks.size() > 0){
            for (BaseDownloadTask baseDownloadTask :
                    baseDownloadTasks) {
                baseDownloadTask.pause();
            }
        }
    }

    private void saveList(){

        sharedPreferencesUtil.saveData("downloadList", baseDownloadTasks);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化下载操作
     *
     * */
    private void initDownload(SiteVideoInfo siteVideoInfo){

        Log.d(TAG, "initDownload: "+siteVideoInfo.getDownloadUrl());

        // Makes sure queueSet exists before setQuueSetTask uses it.
        initDownloadQueueSet();

        // Example: a video id of 42 downloads to /sdcard/download/video/42.yitongdownload until
        // completion renames it; the SiteVideoInfo tag is what completed reads back later.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(siteVideoInfo.getDownloadUrl())
                .setPath(getPath()+getFileName(siteVideoInfo.getVideoLibId()))
                .setTag(siteVideoInfo);
        baseDownloadTasks.add(baseDownloadTask);
        setQuueSetTask(baseDownloadTask);

        startDownload( baseDownloadTask);
    }

    private void setQuueSetTask( BaseDownloadTask baseDownloadTask){
        // downloadSequentially makes the queue run its tasks one after another rather than in
        // parallel.
        queueSet.downloadSequentially(baseDownloadTask);

    }

    private void startDownload( BaseDownloadTask baseDownloadTask){
        // The task argument is ignored; the whole queue set is started.
        queueSet.start();
    }

    private void initDownloadQueueSet(){
        if (queueSet == null) {
            queueSet = new FileDownloadQueueSet(fileDownloadListener);
        }
        // One automatic retry per task; this is set on every call, including when the queue
        // already exists.
        queueSet.setAutoRetryTimes(1);
    }

    /**
     * One listener shared by every task in queueSet; it only logs, except for completion.
     */
    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.d(TAG, "pending: " + task.getPath()+"---"+task.getFilename());
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.d(TAG, "completed: " + task.getPath()+"---"+task.getFilename());
            // Only completion triggers the rename, so paused or failed downloads keep the
            // temporary .yitongdownload name.
            readyFileName(task);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //下载过程中暂停
            Log.d(TAG, "paused: ");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            //下载出错
            Log.d(TAG, "error: ");
        }

        @Override
        protected void warn(BaseDownloadTask task) {

            //在下载队列中(排队中)
            Log.d(TAG, "warn: ");
        }
    };

    private void readyFileName(BaseDownloadTask task){
        // The tag set in initDownload; the cast assumes every task in the queue was created there.
        SiteVideoInfo siteVideoInfo= (SiteVideoInfo) task.getTag();
        // Example: name Lesson1 with extension .mp4 gives /sdcard/download/video/Lesson1.mp4, so
        // the extension must carry its own dot.
        renameFile(task.getPath(), getToName(siteVideoInfo.getVideoLibName(),siteVideoInfo.getVideoLibExt()));
    }

    private void renameFile(String filePathName, String newPathName) {

        File file = new File(filePathName);    //原文件完整绝对路径

        // A missing path or a directory ends the rename with a printed message instead of an
        // exception.
        if (!file.exists() || file.isDirectory()) {
            System.out.println("File does not exist: " + filePathName);
            return;
        }
        File newFile= new File(newPathName);
        // renameTo reports failure by returning false rather than throwing, and the outcome is
        // only printed.
        if (file.renameTo(newFile)) {
            System.out.println("File has been renamed.");
        } else {
            System.out.println("Error renmaing file");
        }
    }


    private String getFileName(String videoLibId){
        // The temporary name depends only on the video id, so two downloads of the same id share
        // one path.
        return videoLibId+".yitongdownload";
    }

    private String getToName(String videoLibName,String videoLibExt){
        return getPath()+videoLibName+videoLibExt;
    }

    private String getPath(){
        return "/sdcard/download/video/";
    }
}
