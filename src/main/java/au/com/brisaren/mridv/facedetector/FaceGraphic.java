/*
 * Overlay graphic for one detected face while the capture has not happened yet. On each draw it
 * reports to the listener whether a face is present. The first time the head is held straight, it
 * signals the capture by calling CustomModel's changeState(true) and setting
 * LivePreviewActivity.isPhotoClicked, the static flag FaceDetectorProcessor reads to switch later
 * frames to FaceMatrixOverlay.
 */
package au.com.brisaren.mridv.facedetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;
import au.com.brisaren.mridv.model.CustomModel;

import com.google.mlkit.vision.face.Face;

public class FaceGraphic extends GraphicOverlay.Graphic {

    private OnFaceDetectedListener faceDetectedListener;

    /**
     * Tracking ids are reduced modulo this value to index the paint arrays, which are sized from
     * COLORS.length, so the two must stay equal.
     */
    private static final int NUM_COLORS = 10;
    private static final int[][] COLORS =
            new int[][] {
                    // {Text color, background color}
                    new int[] {Color.BLACK, Color.WHITE},
                    new int[] {Color.WHITE, Color.MAGENTA},
                    new int[] {Color.BLACK, Color.LTGRAY},
                    new int[] {Color.WHITE, Color.RED},
                    new int[] {Color.WHITE, Color.BLUE},
                    new int[] {Color.WHITE, Color.DKGRAY},
                    new int[] {Color.BLACK, Color.CYAN},
                    new int[] {Color.BLACK, Color.YELLOW},
                    new int[] {Color.WHITE, Color.BLACK},
                    new int[] {Color.BLACK, Color.GREEN}
            };

    private final Paint[] idPaints;
    private final Paint[] boxPaints;
    private final Paint[] labelPaints;

    /**
     * draw reads this once into a local, so every check in one pass sees the same face.
     */
    private volatile Face face;

    private final Paint facePositionPaint;

    private static final float ID_Y_OFFSET = 40.0f;
    private static final float ID_TEXT_SIZE = 30.0f;
    private static final float BOX_STROKE_WIDTH = 5.0f;

    private static final float FACE_POSITION_RADIUS = 0.5f;

    /**
     * Same values as the bands in FaceDetectorProcessor, but held as a separate copy, so changing
     * one does not change the other.
     */
    final Float MIN_LEFT_YAW = 0.5f;
    final Float MAX_LEFT_YAW = 1f;

    final Float MIN_RIGHT_YAW = -0.5f;
    final Float MAX_RIGHT_YAW = -1f;

    final Float MIN_CENTER_YAW = -0.12f;
    final Float MAX_CENTER_YAW = 0.12f;

    final Float MIN_CENTER_PITCH = -0.15f;
    final Float MAX_CENTER_PITCH = 0.15f;

    final Float MIN_UP_PITCH = MAX_RIGHT_YAW;
    final Float MAX_UP_PITCH = -0.3f;

    final Float MIN_DOWN_PITCH = 0.30f;
    final Float MAX_DOWN_PITCH = MAX_LEFT_YAW;

    final Float CURRENT_THRESHOLD = 0.0f;
    final Float TOTAL_THRESHOLD = 50f;

    FaceGraphic(GraphicOverlay overlay, Face face, OnFaceDetectedListener listener) {
        super(overlay);

        this.face = face;
        this.faceDetectedListener = listener;

        final int selectedColor = Color.WHITE;

        facePositionPaint = new Paint();
        facePositionPaint.setColor(selectedColor);

        int numColors = COLORS.length;
        idPaints = new Paint[numColors];
        boxPaints = new Paint[numColors];
        labelPaints = new Paint[numColors];
        // All three paints for an entry take the background color, COLORS[i][1]; the text color
        // column is not read here.
        for (int i = 0; i < numColors; i++) {
            idPaints[i] = new Paint();
            idPaints[i].setColor(COLORS[i][1]);
            idPaints[i].setTextSize(ID_TEXT_SIZE);

            boxPaints[i] = new Paint();
            boxPaints[i].setColor(COLORS[i][1] /* background color */);
            boxPaints[i].setStyle(Paint.Style.STROKE);
            boxPaints[i].setStrokeWidth(BOX_STROKE_WIDTH);

            labelPaints[i] = new Paint();
            labelPaints[i].setColor(COLORS[i][1] /* background color */);
            labelPaints[i].setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void draw(Canvas canvas) {

        // A null face reports no face to the listener and returns before any other step.
        Face face = this.face;
        if (face == null) {
            faceDetectedListener.onFaceDetected(false);
            return;
        }
        translateX(face.getBoundingBox().centerX());
        translateY(face.getBoundingBox().centerY());

        scale(face.getBoundingBox().width() / 2f);
        scale(face.getBoundingBox().height() / 2f);
        scale(face.getBoundingBox().width() / 2f);
        scale(face.getBoundingBox().height() / 2f);

        // A face held straight on all three axes triggers the photo capture once.
        boolean centered = (face.getHeadEulerAngleX() > -3 && face.getHeadEulerAngleX() < 3) &&
                (face.getHeadEulerAngleY() > -3 && face.getHeadEulerAngleY() < 3) &&
                (face.getHeadEulerAngleZ() > -3 && face.getHeadEulerAngleZ() < 3);

        // The flag check makes this fire once: after the first straight pose, later centered draws
        // skip both calls. Example: angles X 1.2, Y -2.9, Z 0.5 are all inside (-3, 3) and count;
        // a Y of -3.0 does not.
        if(centered){
            if(!LivePreviewActivity.isPhotoClicked){
                CustomModel.getInstance().changeState(true);
                LivePreviewActivity.isPhotoClicked = true;
            }
        }

        int id = 0;
        // A null tracking id maps to paint 0. Otherwise Java's % keeps the sign, so abs folds
        // negatives: id 23 gives 3, and id -7 gives 7.
        if(face.getTrackingId() != null){
            id = Math.abs(face.getTrackingId() % NUM_COLORS);
        }

        // A null tracking id prints as ID: null.
        String idText = "ID: " + face.getTrackingId();
        idPaints[id].measureText(idText);

        faceDetectedListener.onFaceDetected(true);
    }
}
