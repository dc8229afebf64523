/*
 * Draws FaceMatrixOverlay and FaceGraphic onto a Canvas subclass that records each oval's colour
 * and each text instead of painting, so one draw reads as a string such as "green: Hold position".
 * The graphics set static flags on LivePreviewActivity and fire the CustomModel and
 * FaceMatrixModel singleton listeners when a pose is met. setUp therefore resets the flags and
 * installs fresh counting listeners before each test, so counts do not leak from one test to the
 * next. reported collects the boolean each graphic passes to its callback.
 */
package au.com.brisaren.mridv.facedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;
import au.com.brisaren.mridv.model.CustomModel;
import au.com.brisaren.mridv.model.FaceMatrix;
import au.com.brisaren.mridv.model.FaceMatrixModel;

import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the face graphics apply as they draw. */
@RunWith(RobolectricTestRunner.class)
public class FaceRulesTest {

    /**
     * Built with no attribute set.
     */
    private final GraphicOverlay overlay = new GraphicOverlay(RuntimeEnvironment.getApplication(), null);
    /**
     * Every entry in the shown tests is true, including the draws that come out yellow.
     */
    private final List<Boolean> reported = new ArrayList<>();
    private final List<String> drawn = new ArrayList<>();
    /**
     * photos and matches count calls to the CustomModel and FaceMatrixModel listeners.
     */
    private int photos;
    private int matches;
    // Keeps each oval's colour and each text drawn.
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawOval(float left, float top, float right, float bottom, Paint paint) {
            // Any colour other than green or yellow is recorded as "?", which no expected string
            // contains.
            drawn.add(paint.getColor() == Color.GREEN ? "green" : paint.getColor() == Color.YELLOW ? "yellow" : "?");
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
        }
    };

    @Before
    public void setUp() {
        LivePreviewActivity.isPhotoClicked = false;
        LivePreviewActivity.isFaceMatrixDetected = false;
        // setListener replaces the singleton's listener, so the counters belong to this test
        // instance.
        CustomModel.getInstance().setListener(() -> photos++);
        FaceMatrixModel.getInstance().setListener(() -> matches++);
    }

    private static Face face(float pitch, float yaw, float roll) {
        // The box and tracking id are fixed; only the three angles vary.
        return new Face(new Rect(0, 0, 40, 40), pitch, yaw, roll, 7);
    }

    /** The oval's colour and the hint for a head at this pitch and yaw. */
    private String pose(FaceMatrix faceMatrix, float pitch, float yaw) {
        drawn.clear();
        // drawn is cleared first so the string reflects one draw. The oval is drawn before the
        // text, so the colour comes first.
        new FaceMatrixOverlay(overlay, face(pitch, yaw, 0), faceMatrix, reported::add).draw(canvas);
        return String.join(": ", drawn);
    }

    @Test
    public void leftIsYaw24To35() {
        // For LEFT, yaw from 24 to 35 inclusive is green. Yaw 19, 23 and -30 ask to turn left, and
        // 36 asks to turn right. Pitch changes only the hint: -3 gives tilt up, 3 gives tilt down,
        // 0 gives hold.
        assertEquals("yellow: Turn head left", pose(FaceMatrix.LEFT, 0, 19));
        assertEquals("yellow: Turn head left", pose(FaceMatrix.LEFT, 0, 23));
        assertEquals("yellow: Turn head right", pose(FaceMatrix.LEFT, 0, 36));
        assertEquals("yellow: Turn head left", pose(FaceMatrix.LEFT, 0, -30));
        // Out-of-range poses neither set the flag nor call the listener.
        assertFalse(LivePreviewActivity.isFaceMatrixDetected);
        assertEquals(0, matches);
        assertEquals("green: Hold position", pose(FaceMatrix.LEFT, 0, 24));
        assertEquals("green: Tilt head up", pose(FaceMatrix.LEFT, -3, 35));
        assertEquals("green: Tilt head down", pose(FaceMatrix.LEFT, 3, 30));
        assertTrue(LivePreviewActivity.isFaceMatrixDetected);
        // Three green draws give 3 matches, so every in-range draw fires the listener again.
        assertEquals(3, matches);
    }

    @Test
    public void rightIsYawMinus35ToMinus25() {
        // RIGHT mirrors LEFT: yaw -25 to -35 is green, -19 and -24 ask for right, and -36 asks for
        // left.
        assertEquals("yellow: Turn head right", pose(FaceMatrix.RIGHT, 0, -19));
        assertEquals("yellow: Turn head right", pose(FaceMatrix.RIGHT, 0, -24));
        assertEquals("yellow: Turn head left", pose(FaceMatrix.RIGHT, 0, -36));
        assertEquals("green: Hold position", pose(FaceMatrix.RIGHT, 0, -25));
        assertEquals("green: Tilt head up", pose(FaceMatrix.RIGHT, -3, -35));
        assertEquals(2, matches);
    }

    @Test
    public void upIsPitch20To25() {
        // UP checks pitch from 20 to 25: 19 asks to tilt up and 26 asks to tilt down. Pitch 20
        // with yaw 30 is still green, so yaw plays no part.
        assertEquals("yellow: Tilt head up", pose(FaceMatrix.UP, 19, 0));
        assertEquals("yellow: Tilt head down", pose(FaceMatrix.UP, 26, 0));
        assertEquals("green: Hold position", pose(FaceMatrix.UP, 20, 30));
        assertEquals("green: Hold position", pose(FaceMatrix.UP, 25, 0));
        assertEquals(2, matches);
        assertEquals(List.of(true, true, true, true), reported);
    }

    @Test
    public void centredFaceTakesThePhotoOnce() {
        // Pitch 3 or roll -3 takes no photo, while 2.9 on all three angles does, so the centred
        // limit lies between 2.9 and 3.
        new FaceGraphic(overlay, face(3, 0, 0), reported::add).draw(canvas);
        new FaceGraphic(overlay, face(0, 0, -3), reported::add).draw(canvas);
        assertEquals(0, photos);
        assertFalse(LivePreviewActivity.isPhotoClicked);
        FaceGraphic centred = new FaceGraphic(overlay, face(2.9f, -2.9f, 2.9f), reported::add);
        centred.draw(canvas);
        // The second draw leaves photos at 1, with isPhotoClicked already true.
        centred.draw(canvas);
        assertEquals(1, photos);
        assertTrue(LivePreviewActivity.isPhotoClicked);
        assertEquals(List.of(true, true, true, true), reported);
    }
}
