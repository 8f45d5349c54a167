/*
 * Lets the user pick a gallery image or take a photo, crops it to a 200 by 200 square with the
 * system crop screen, then either uploads it as a round head image or hands it back to the caller.
 * The "flag" extra read in init decides: 0 uploads, and any other value returns the bitmap and its
 * saved path with result code 12. Each source checks permissions first, and a denied request
 * closes the screen. onActivityResult chains the steps: gallery and camera results go to
 * startPhotoZoom, and the crop result goes to setPicToView. A successful upload stores the new
 * head photo URL in the user info and finishes.
 */
package c.huikaobah5.yitong.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.http.requestEntity.HeadImgRequest;
import c.huikaobah5.yitong.http.responseEntity.HeadImgResponse;
import c.huikaobah5.yitong.http.responseEntity.UserInfo;
import c.huikaobah5.yitong.utils.BitMapHelp;
import c.huikaobah5.yitong.utils.ConstantUtils;
import c.huikaobah5.yitong.utils.FileUtil;
import c.mylib.http.HttpUrlConstant;
import c.mylib.utils.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends AppBaseActivity implements View.OnClickListener{
    private static final String TAG = "CameraActivity";
    private Bitmap photo;
    /**
     * Three distinct request codes let onActivityResult tell the gallery, camera and crop results
     * apart.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x65;//拍照
    public static final int REQUEST_LOCAL_IMG = 0x66;//本地相册
    public static final int RESULT_CUT_IMG = 0x67;//裁剪照片

    @BindView(R.id.local_pic)
    TextView local_pic;

    @BindView(R.id.take_photo)
    TextView take_photo;

    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * 0 by default and when the extra is absent; 0 means round and upload, anything else means
     * return the picture.
     */
    private int flag = 0;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("flag", 0);
        }
        // This runs after ButterKnife.bind, so these plain listeners replace the debounced ones
        // the binding installed.
        setOnClickEvent();
    }

    protected void setOnClickEvent() {
        local_pic.setOnClickListener(this);
        take_photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * The saved cropped image; takePhoto uses a local of the same name for the photo folder
     * instead.
     */
    String sdcardPath;
    /**
     * Camera output path, set by takePhoto and read when REQUEST_TAKE_PHOTO returns.
     */
    String allPath;

    /** The camera app may be in front while the system recreates this screen: allPath must outlive it. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("allPath", allPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        allPath = savedInstanceState.getString("allPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case decides by data being present or by the photo file having bytes, not by
        // resultCode.
        switch (requestCode) {
            case REQUEST_LOCAL_IMG:
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case REQUEST_TAKE_PHOTO:
            // Example: if the camera was cancelled, the file is empty or absent and length returns
            // 0 either way, so no crop starts.
            File file = new File(allPath);//拿到存照片的路径
                //加判断 如果照片小于Lenth 的话就是空的,就可以过滤剪切了
                if(file.length() > 0){
                    Uri uri = Uri.fromFile(file);
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case RESULT_CUT_IMG:
                if (data != null){
                    setPicToView(data);
                }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 拍照
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //打开照相机的Intent
        String sdcardPath = ConstantUtils.PATH; //自定义一个文件夹
        Log.d(TAG, "takePhoto: "+FileUtil.makeDir(sdcardPath));
        // If the folder cannot be made, nothing is launched and a toast asks the user to insert an
        // SD card.
        if (FileUtil.makeDir(sdcardPath)) {
            //自定义一个文件名 ，这里用时间戳实现了
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-ddHH-mm-ss");
            // Names have one-second resolution, so two photos taken in the same second get the
            // same name.
            String filename = timeStampFormat.format(new Date()) + ".jpg";

            allPath = ConstantUtils.PATH + "/" + filename;
            File f = new File(sdcardPath, filename); //格式化成文件
            // Below Android N a file Uri goes to the camera; from N a MediaStore entry is inserted
            // instead and allPath is replaced by that entry's real file path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f)); //为打开的照相机设置一个外部存储的路径
                startActivityForResult(intent,REQUEST_TAKE_PHOTO);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                Uri uri = getApplication().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                allPath = FileUtil.getRealFilePath(this, uri);
                // Lets the camera app read the content Uri it is given as output.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent,REQUEST_TAKE_PHOTO);
            }
            overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
        }else {
            toast("插入sd卡 先");
        }
    }

    // 从本地图库外部存储中获取图像
    private void getLocalPohot() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_LOCAL_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /***
     * 调用系统的裁剪
     * 比例 1:1
     *
     */
    public void startPhotoZoom(Uri uri) {
        // return-data is true below, so the crop screen sends the bitmap back in the result
        // extras, where setPicToView reads it under the key data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true"); //是否可裁剪 --->设为true
        intent.putExtra("aspectX", 1); //X方向上的比例
        intent.putExtra("aspectY", 1); //Y方向上的比例
        // Example: aspect 1:1 with output 200 by 200 yields a square bitmap 200 pixels on each
        // side.
        intent.putExtra("outputX", 200); //裁剪区的宽
        intent.putExtra("outputY", 200); //裁剪区的高
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            intent.setDataAndType(uri, "image/*");
        } else {//从N开始以上  需要特殊处理
           // From N the incoming Uri is turned into a file path and back into a MediaStore content
           // Uri before cropping.
           uri  = FileUtil.getImageContentUri(this, FileUtil.getRealFilePath(this, uri));
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  // 以jpg格式输出
            intent.putExtra("noFaceDetection", true);  // 不需要脸部识别
        }

        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_CUT_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * 保存裁剪后的图片，然后上传头像或返回结果。
     *
     * @param data
     */
    private void setPicToView(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null){
            try {
                // The cropped bitmap; it is assigned to photo in both branches.
                Bitmap bitmap = bundle.getParcelable("data");
                photo = bitmap;
                if (flag == 0){
                    // The round version is saved and then uploaded, because submitHead reads
                    // photo.
                    photo = BitMapHelp.toRoundBitmap(photo);
                    // 保存图片到本地
                    sdcardPath = BitMapHelp.saveBitmapToFile(photo);
                    submitHead();
                }else {
                    // 保存图片到本地
                    sdcardPath =  BitMapHelp.saveBitmapToFile(bitmap);
                    Intent dataI = new Intent();
                    dataI.putExtra("result", photo);
                    dataI.putExtra("imgUrl", sdcardPath);
                    CameraActivity.this.setResult(12, dataI);
                    finish();
                }
            } catch (IOException e) {
                // Only saving the file throws IOException here, and on failure nothing is uploaded
                // or returned.
                e.printStackTrace();
                toast("图片保存失败");
            }
        }
    }

    @OnClick({R.id.local_pic,R.id.take_photo,R.id.cancel})
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.local_pic:
                // The gallery needs storage permission; request code 2 is matched in
                // doRequesrPermission.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    getLocalPohot();
                } else {
                    requestPermission(2,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                break;
            case R.id.take_photo:
                Log.d(TAG, "onClick: "+checkPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE));
                // The camera needs both camera and storage permission; request code 1 is matched
                // in doRequesrPermission.
                if (checkPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Log.d(TAG, "onClick: ");
                    takePhoto();
                } else {
                    requestPermission(1,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    protected void doRequesrPermission(int requseCode, String[] permisssions, int[] grantResults) {
        switch (requseCode){
            case 1:
                // Only the first entry is checked, which for code 1 is CAMERA; any other outcome
                // closes the screen.
                if (permisssions[0].equals(Manifest.permission.CAMERA) &&
                        grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    takePhoto();
                }else {
                    CameraActivity.this.finish();
                }
                break;
            case 2:

                if (permisssions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&
                        grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    getLocalPohot();
                }else {
                    CameraActivity.this.finish();
                }
                break;
        }
    }

    //将bitmap转化为byte[]；
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void submitHead() {
        byte[] bits = Bitmap2Bytes(photo);
        // The PNG bytes go into the JSON body as Base64 text.
        String base64Str = new String(Base64.encode(bits));

        HeadImgRequest headImgRequest = new HeadImgRequest();
        headImgRequest.setImgBase64Str(base64Str);
        // The file name is the user's phone number followed by headimage.png.
        headImgRequest.setFileName(getUserInfo().getMobilePhone()+"headimage.png");
        Log.d(TAG, "submitHead: "+getJsonStringByObject(headImgRequest));

        // Request code 1 sends the reply to initJson.
        postOfOusWithToken( HttpUrlConstant.UPDATEHEADPHOTO,1, getJsonStringByObject(headImgRequest));

    }

    @Override
    public void requestJsonSucceed(int requestCode, String response) {
        super.requestJsonSucceed(requestCode, response);

        Log.d(TAG, "requestJsonSucceed: "+response);
        switch (requestCode){
            case 1:
                initJson(response);
                break;
        }
    }

    private void initJson(String str){
        // A null or empty reply does nothing and the screen stays open.
        if (str == null || str.equals("")){

        } else {
            HeadImgResponse headImgResponse = getTByJsonString(str, HeadImgResponse.class);
            // Only a 200 code with data updates the stored head photo and finishes; any other
            // reply leaves the screen open.
            if (headImgResponse != null && headImgResponse.code200() && headImgResponse.getData() != null){
                UserInfo userInfo = getUserInfo();
                userInfo.setHeadPhoto(headImgResponse.getData().getNewHeadPhotoUrl());
                userInfoUtil.saveUser(userInfo);
                finish();
            }
        }
    }

    @Override
    public void requestError(int requestCode, String exception) {
        super.requestError(requestCode, exception);
        // Any request error is shown as a toast and closes the screen.
        toast(exception);
        finish();
    }
}
