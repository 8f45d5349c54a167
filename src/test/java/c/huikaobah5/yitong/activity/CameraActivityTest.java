/*
 * Drives CameraActivity under Robolectric with the test acting as the gallery, camera and crop
 * apps: it reads each started intent, writes a one-colour PNG where that app would, and feeds the
 * result back. One test goes from the Me tab through a gallery pick and crop to the uploaded
 * avatar shown in Home. The other answers the permission request, shoots, and checks that the crop
 * input is still the shot after the activity is recreated. Native graphics mode makes the pixel
 * colour checks possible.
 */
package c.huikaobah5.yitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import backend.BackendServer;
import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.utils.UserInfoUtil;
import c.mylib.utils.SharedPreferencesUtil;

/** Changing the avatar from the Me tab; the gallery, camera and crop apps are played by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /** The file of a picture in the media store. */
    private static File file(Uri uri) {
        // Resolves a media-store Uri to its file through the DATA column, reading the first row
        // without checking that one exists.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return new File(c.getString(0));
        }
    }

    /** A picture of one colour, saved where the given app would put it. */
    private static void writePicture(Uri uri, int color) throws IOException {
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        file(uri).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file(uri))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The picture that the crop app is asked to crop. */
    private static Bitmap cropInput(Intent crop) throws IOException {
        // The crop input is read from the file behind the crop intent's data Uri, so the colour
        // written last to that file shows which picture was passed on.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        try (InputStream in = new FileInputStream(file(crop.getData()))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A picture from the gallery, cropped, is uploaded and comes back from the stand-in as the Me tab's avatar. */
    @Test
    public void galleryPictureBecomesTheMeTabAvatar() throws IOException {
        BackendServer server = Backend.server();
        Backend.login("13500000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The Me tab must be shown before its avatar can be clicked; the avatar click starts
        // CameraActivity, whose intent is taken from Home's shadow.
        home.findViewById(R.id.main_bottom_set_ll).performClick();
        ImageView avatar = home.findViewById(R.id.act_userinfo_head_img);
        avatar.performClick();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Home stays paused while the camera screen is in front, so the resume below refreshes the
        // avatar as returning to Home would.
        controller.pause();

        camera.findViewById(R.id.local_pic).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "green.png");
        // Inserting a row yields a Uri backed by a file path, and the green picture is written
        // there before the pick result hands that Uri back.
        Uri picture = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        writePicture(picture, Color.GREEN);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The crop app, with return-data, returns the cropped picture as the "data" extra.
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertTrue(crop.getBooleanExtra("return-data", false));
        // Plays the crop app by scaling its input to outputX by outputY; if either extra is
        // missing it becomes 0, which createScaledBitmap rejects.
        Bitmap cropped = Bitmap.createScaledBitmap(cropInput(crop), crop.getIntExtra("outputX", 0),
                crop.getIntExtra("outputY", 0), true);
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // Once CameraActivity is finishing, the stored user info is read for the uploaded head
        // photo URL.
        Backend.await(camera::isFinishing);

        String url = UserInfoUtil.getInstance(home, new SharedPreferencesUtil(home)).getUserInfo().getHeadPhoto();
        assertTrue(url, url.startsWith(server.url() + "/files/head/"));
        controller.resume();
        Backend.await(() -> {
            Drawable d = avatar.getDrawable();
            Bitmap shown = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            // The centre pixel is checked so that any scaling of the shown bitmap does not matter;
            // a drawable that is not a BitmapDrawable keeps the loop waiting.
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.GREEN;
        });
    }

    /** The camera needs its permissions, then the crop gets the photo it took, also when the screen was recreated meanwhile. */
    @Test
    public void cameraAsksPermissionsThenCropsTheShot() throws IOException {
        Backend.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        camera.findViewById(R.id.take_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant is delivered by hand with two results, so the request is expected to hold two
        // permissions, the first being CAMERA.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent shoot = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // No result data is returned, so the activity has to find the photo through the
        // EXTRA_OUTPUT Uri it put into the capture intent.
        writePicture(shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.BLUE);
        shadowOf(camera).receiveResult(shoot, Activity.RESULT_OK, null);
        assertEquals(Color.BLUE, cropInput(shadowOf(camera).getNextStartedActivityForResult().intent).getPixel(150, 150));

        // A second shot, this time red: recreating the activity before its result arrives checks
        // that the new instance still knows where the photo is, since the crop must read red and
        // not the earlier blue.
        camera.findViewById(R.id.take_photo).performClick();
        shoot = shadowOf(camera).getNextStartedActivityForResult().intent;
        writePicture(shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.RED);
        CameraActivity recreated = controller.recreate().get();
        // Called directly with the activity's request code, because the recreated instance has no
        // started capture to receive a result for.
        recreated.onActivityResult(CameraActivity.REQUEST_TAKE_PHOTO, Activity.RESULT_OK, null);
        assertEquals(Color.RED, cropInput(shadowOf(recreated).getNextStartedActivityForResult().intent).getPixel(150, 150));
    }
}
