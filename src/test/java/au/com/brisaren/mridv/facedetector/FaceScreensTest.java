/*
 * Starts the four face-matrix step screens and FullImageView under Robolectric and checks what
 * they show, which movement each picks and what they start. first() starts step one and checks
 * that its movement matches both its faceMatrix field and the face_matrix_string preference it
 * saved, then returns the activity for the tests that click OK. Whether OK opens the live preview
 * or asks for permissions depends on whether CAMERA was granted to the application.
 */
package au.com.brisaren.mridv.facedetector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.brisaren.mridv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

/** The face-matrix steps and the full-screen image. */
@RunWith(RobolectricTestRunner.class)
public class FaceScreensTest {

    private static FaceMatrixActivityFirst first() {
        FaceMatrixActivityFirst a = Robolectric.setupActivity(FaceMatrixActivityFirst.class);
        assertEquals("Step 1 of 4", ((TextView) a.findViewById(R.id.step_text_first)).getText().toString());
        String movement = a.getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE)
                .getString("face_matrix_string", null);
        assertEquals(a.faceMatrix, movement);
        // The detail text shows the movement in lower case, so LEFT appears as "left".
        assertEquals("Look straight at the camera \n\nThen slowly look " + movement.toLowerCase(),
                ((TextView) a.findViewById(R.id.step_detail_first)).getText().toString());
        return a;
    }

    @Test
    public void okWithCameraOpensLivePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceMatrixActivityFirst a = first();
        a.findViewById(R.id.next_button_first).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LivePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The extras are all strings: step is "1" and photo is "false", not an int or a boolean.
        assertEquals("1", next.getStringExtra("step"));
        assertEquals(a.faceMatrix, next.getStringExtra("faceMatrix"));
        assertEquals("false", next.getStringExtra("photo"));
    }

    @Test
    public void okWithoutCameraAsksForIt() {
        // No permission is granted, and Robolectric treats ungranted permissions as denied. The
        // request then shows up as a started intent with the REQUEST_PERMISSIONS action.
        FaceMatrixActivityFirst a = first();
        a.findViewById(R.id.next_button_first).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(a).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The order is checked too: camera, then read and write storage.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void laterStepsNeverRepeatThePreviousMovement() {
        // Each later step reads the movement the previous step saved and must pick a different
        // one. The preference is rewritten before every screen starts, because the screens save
        // their own pick to it.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE);
        for (int i = 0; i < 15; i++) {
            prefs.edit().putString("face_matrix_string", "UP").commit();
            assertNotEquals("UP", Robolectric.setupActivity(FaceMatrixActivitySecond.class).faceMatrix);
            prefs.edit().putString("face_matrix_string", "LEFT").commit();
            assertNotEquals("LEFT", Robolectric.setupActivity(FaceMatrixActivityThird.class).faceMatrix);
            prefs.edit().putString("face_matrix_string", "RIGHT").commit();
            assertNotEquals("RIGHT", Robolectric.setupActivity(FaceMatrixActivityFourth.class).faceMatrix);
        }
    }

    @Test
    public void fullImageViewShowsMyImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888);
        // FullImageView reads the private app file named myImage, which is also the name the live
        // preview saves its photo under.
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput("myImage", Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FullImageView a = Robolectric.setupActivity(FullImageView.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgFullImage)).getDrawable()).getBitmap();
        // PNG is lossless, so the full 50x70 size comes back.
        assertEquals(50, shown.getWidth());
        assertEquals(70, shown.getHeight());
    }
}
