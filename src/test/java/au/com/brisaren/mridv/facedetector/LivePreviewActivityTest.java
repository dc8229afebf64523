/*
 * Runs LivePreviewActivity against a Robolectric camera: setUp registers one front-facing camera
 * and places no face in view. open starts the activity for a step and fires surfaceCreated so the
 * camera source starts. frame places faces, feeds one NV21 frame to the camera's preview callback,
 * idles the main looper so detection results are handled, then draws the window so the graphics'
 * rules run. The tests check the saved photo, the next screen, camera release on pause and the
 * no-face toast.
 */
package au.com.brisaren.mridv.facedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LivePreviewActivity activity;

    @Before
    public void setUp() {
        // ML Kit needs its context initialised before a detector can be created.
        MlKitContext.initializeIfNeeded(context);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera index 0 is the front-facing camera.
        ShadowCamera.addCameraInfo(0, front);
        FaceDetection.placeInView();
    }

    /** Opens the preview as step N's screen does, and its surface comes up. */
    private ActivityController<LivePreviewActivity> open(String step, String faceMatrix) {
        Intent intent = new Intent(context, LivePreviewActivity.class).putExtra("step", step)
                .putExtra("faceMatrix", faceMatrix).putExtra("photo", "false");
        ActivityController<LivePreviewActivity> controller =
                Robolectric.buildActivity(LivePreviewActivity.class, intent).setup();
        activity = controller.get();
        // The preview's first child is its SurfaceView. Robolectric never creates the surface, so
        // the callbacks are called by hand, and that is what starts the camera.
        SurfaceView surface = (SurfaceView) activity.binding.cameraSourcePreviewSnapper.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return controller;
    }

    private Camera camera() {
        // The private camera field is read by reflection. It is a new object after the camera is
        // reopened, so read it again after each resume.
        return ReflectionHelpers.getField(activity.cameraSource, "camera");
    }

    /** One 640x480 camera frame, all red, with these faces in view; then the screen is drawn, which
     * Robolectric does not do by itself. */
    private void frame(Face... faces) {
        // An NV21 frame is a 640*480 Y plane followed by interleaved V,U pairs at quarter
        // resolution, 460800 bytes in all. Luma 76 fills bytes 0 to 307199, and each pair from
        // 307200 on gets V 255 and U 85. These values give the red checked in the photo test.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, 0, 640 * 480, (byte) 76);
        for (int i = 640 * 480; i < nv21.length; i += 2) {
            nv21[i] = (byte) 255;
            nv21[i + 1] = (byte) 85;
        }
        FaceDetection.placeInView(faces);
        shadowOf(camera()).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(screen));
    }

    private static Face face(float pitch, float yaw) {
        // The box is centred in the 640x480 frame: (220+420)/2 = 320 and (140+340)/2 = 240.
        return new Face(new Rect(220, 140, 420, 340), pitch, yaw, 0, 1);
    }

    private String nextScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so null means nothing has started since
        // the last call.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void centredFaceTakesPhotoThenStepMovementOpensNextStep() throws Exception {
        open("1", "LEFT");
        // The first centred frame takes the photo. It is saved as myImage at the full 640x480
        // frame size, with a red centre pixel.
        frame(face(0, 0));
        Bitmap photo = BitmapFactory.decodeStream(activity.openFileInput("myImage"));
        assertEquals(640, photo.getWidth());
        assertEquals(480, photo.getHeight());
        int pixel = photo.getPixel(320, 240);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15 && Color.blue(pixel) < 15);

        // LEFT needs yaw from 24 to 35, so -30 opens nothing and leaves the activity running.
        frame(face(0, -30));
        assertNull(nextScreen());
        assertFalse(activity.isFinishing());

        frame(face(0, 30));
        // Yaw 30 is in range, so the activity opens step two and finishes itself.
        assertEquals(FaceMatrixActivitySecond.class.getName(), nextScreen());
        assertTrue(activity.isFinishing());
        // Another matching frame starts nothing further.
        frame(face(0, 30));
        assertNull(nextScreen());
    }

    @Test
    public void stepFourOpensThePhoto() {
        open("4", "UP");
        frame(face(0, 0));
        // For UP, pitch -22 is out of range and 22 is in. At step four a match opens FullImageView
        // instead of another step.
        frame(face(-22, 0));
        assertNull(nextScreen());
        frame(face(22, 0));
        assertEquals(FullImageView.class.getName(), nextScreen());
    }

    @Test
    public void cameraPreviewsWhileInFrontAndIsFreedOnPause() {
        ActivityController<LivePreviewActivity> controller = open("3", "UP");
        Camera camera = camera();
        assertTrue(shadowOf(camera).isPreviewing());
        controller.pause();
        // Pausing releases the camera. Resuming opens a new Camera, so camera() is read again.
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        assertTrue(shadowOf(camera()).isPreviewing());
    }

    @Test
    public void noFaceIsToldOncePerAbsence() {
        open("2", "RIGHT");
        // Two empty frames in a row show one toast. A face followed by another empty frame shows a
        // second, so the toast fires once per absence.
        frame();
        frame();
        assertEquals("No face in view", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        frame(face(10, 10));
        frame();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
