/*
 * Draws one ML Kit face as an oval on the graphic overlay and checks its head Euler angle against
 * the requested direction. The oval uses the green-background paint when the angle is in range for
 * LEFT, RIGHT or UP and the yellow one otherwise; a match also sets the FaceMatrixModel singleton
 * state and the static LivePreviewActivity.isFaceMatrixDetected flag, neither of which is cleared
 * here. A hint from helpText is drawn above the oval. Each draw reports to the listener whether a
 * face was present.
 */
package au.com.brisaren.mridv.facedetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;
import au.com.brisaren.mridv.model.FaceMatrix;
import au.com.brisaren.mridv.model.FaceMatrixModel;

import com.google.mlkit.vision.face.Face;

/** Graphic instance for rendering {@link Face} position and head pose hints within the associated
 * graphic overlay view. */
public class FaceMatrixOverlay extends GraphicOverlay.Graphic {
    private static final float FACE_POSITION_RADIUS = 0.5f;
    private static final float ID_TEXT_SIZE = 30.0f;
    private static final float ID_Y_OFFSET = 40.0f;
    private static final float BOX_STROKE_WIDTH = 5.0f;

    private static final int NUM_COLORS = 10;
    /**
     * Each row is {text, background}; the paints below take only the background column.
     */
    private static final int[][] COLORS =
            new int[][] {
                    // {Text color, background color}
                    {Color.BLACK, Color.WHITE},
                    {Color.WHITE, Color.MAGENTA},
                    {Color.BLACK, Color.LTGRAY},
                    {Color.WHITE, Color.RED},
                    {Color.WHITE, Color.BLUE},
                    {Color.WHITE, Color.DKGRAY},
                    {Color.BLACK, Color.CYAN},
                    {Color.BLACK, Color.YELLOW},
                    {Color.WHITE, Color.BLACK},
                    {Color.BLACK, Color.GREEN}
            };

    private final Paint facePositionPaint;
    private final Paint[] idPaints;
    private final Paint[] boxPaints;
    private final Paint[] labelPaints;

    /**
     * Kept volatile and copied into a local in draw so one frame uses a single, consistent face
     * reference.
     */
    private volatile Face face;
    private FaceMatrix faceMatrix;
    private OnFaceDetectedListener faceDetectedListener;

    final float MIN_LEFT_YAW_Y = -20;
    final float MAX_LEFT_YAW_Y = -36;
    final float MIN_RIGHT_YAW_Y = -0.5f;
    final float MAX_RIGHT_YAW_Y = -1;
    final float MIN_CENTER_YAW_Y = -0.12f;
    final float MAX_CENTER_YAW_Y = 0.12f;
    final float MIN_CENTER_PITCH_X = -0.15f;
    final float MAX_CENTER_PITCH_X = 0.15f;
    final float MIN_UP_PITCH_X = -1f;
    final float MAX_UP_PITCH_X = -0.30f;
    final float MIN_DOWN_PITCH_X = 0.30f;
    final float MAX_DOWN_PITCH_X = 1f;
    final float MIN_ROLL_Z = -1.5f;
    final float MAX_ROLL_Z = 1.5f;

    final Float CURRENT_THRESHOLD = 0.0f;
    final Float TOTAL_THRESHOLD = 50.0f;

    FaceMatrixOverlay(
            GraphicOverlay overlay, Face face, FaceMatrix faceMatrix,
            OnFaceDetectedListener faceDetectedListener) {

        super(overlay);

        this.face = face;
        this.faceMatrix = faceMatrix;
        this.faceDetectedListener = faceDetectedListener;

        final int selectedColor = Color.WHITE;

        facePositionPaint = new Paint();
        facePositionPaint.setColor(selectedColor);

        int numColors = COLORS.length;
        idPaints = new Paint[numColors];
        boxPaints = new Paint[numColors];
        labelPaints = new Paint[numColors];
        for (int i = 0; i < numColors; i++) {
            idPaints[i] = new Paint();
            idPaints[i].setColor(COLORS[i][1]);
            idPaints[i].setTextSize(ID_TEXT_SIZE);

            boxPaints[i] = new Paint();
            boxPaints[i].setColor(COLORS[i][1]);
            boxPaints[i].setStyle(Paint.Style.STROKE);
            boxPaints[i].setStrokeWidth(BOX_STROKE_WIDTH);

            labelPaints[i] = new Paint();
            labelPaints[i].setColor(COLORS[i][1] /* background color */);
            labelPaints[i].setStyle(Paint.Style.FILL);
        }
    }

    /** Draws the face annotations for position on the supplied canvas. */
    @Override
    public void draw(Canvas canvas) {

        Face face = this.face;
        // With no face, nothing is drawn and the listener is told false.
        if (face == null) {
            faceDetectedListener.onFaceDetected(false);
            return;
        }

        // Draws an oval around the detected face, with a help text above it.
        float x = translateX(face.getBoundingBox().centerX());
        float y = translateY(face.getBoundingBox().centerY());

        float left = x - scale((face.getBoundingBox().width() / 2.0f));
        float top = y - scale((face.getBoundingBox().height() / 2.0f));
        float right = x + scale((face.getBoundingBox().width() / 2.0f));
        float bottom = y + scale((face.getBoundingBox().height() / 2.0f));

        // The label sits two text lines above the oval top, plus 35 more when a tracking id
        // exists: top - 95 with an id, top - 60 without.
        float lineHeight = ID_TEXT_SIZE;
        float yLabelOffset = -lineHeight;

        // Decide color based on face ID
        int colorID = face.getTrackingId() == null ? 0 : Math.abs(face.getTrackingId() % NUM_COLORS);

        float trackingIdOffset = face.getTrackingId() == null ? 0.0f : -35.0f;
        yLabelOffset += -lineHeight;


            switch (this.faceMatrix) {

                case LEFT:
                    if (isLeftRotate(face.getHeadEulerAngleY())) {
                        // Index 9 is the green-background paint, used for a matching pose; index
                        // 7, yellow, marks a pose still off target.
                        canvas.drawOval(left, top, right, bottom, boxPaints[9]);
                        FaceMatrixModel.getInstance().changeState(true);
                        LivePreviewActivity.isFaceMatrixDetected = true;
                    } else {
                        canvas.drawOval(left, top, right, bottom, boxPaints[7]);
                    }
                    break;
                case RIGHT:
                    if (isRightRotate(face.getHeadEulerAngleY())) {
                        canvas.drawOval(left, top, right, bottom, boxPaints[9]);
                        FaceMatrixModel.getInstance().changeState(true);
                        LivePreviewActivity.isFaceMatrixDetected = true;
                    } else {
                        canvas.drawOval(left, top, right, bottom, boxPaints[7]);
                    }
                    break;
                case UP:
                    if (isUpRotate(face.getHeadEulerAngleX())) {
                        canvas.drawOval(left, top, right, bottom, boxPaints[9]);
                        FaceMatrixModel.getInstance().changeState(true);
                        LivePreviewActivity.isFaceMatrixDetected = true;
                    } else {
                        canvas.drawOval(left, top, right, bottom, boxPaints[7]);
                    }
                    break;
                default:
                    canvas.drawOval(left, top, right, bottom, boxPaints[7]);

            }
        // The hint starts one text size right of the oval's left edge; isFaceFound is passed as
        // true, since a null face already returned above.
        canvas.drawText(

                helpText( true , this.faceMatrix,
                        face.getHeadEulerAngleY(),
                        face.getHeadEulerAngleX(),
                        face.getHeadEulerAngleZ())
                ,

                left + ID_TEXT_SIZE,
                top + trackingIdOffset + yLabelOffset,
                idPaints[colorID]);

        // Reached only after drawing, so the listener hears true once per frame with a face.
        faceDetectedListener.onFaceDetected(true);

    }

    /**
     * Positive yaw counts as left: 24 to 35 degrees inclusive, e.g. 30 matches and 23.9 does not.
     */
    public boolean isLeftRotate(Float headEulerAngleY) {
        return headEulerAngleY >= 24 && headEulerAngleY <= 35;
    }

    /**
     * Right is the mirrored band, yaw from -35 to -25 inclusive.
     */
    public boolean isRightRotate(Float headEulerAngleY) {
        return headEulerAngleY >= -35 && headEulerAngleY <= -25;
    }

    /**
     * Up uses pitch (X angle) between 20 and 25 inclusive.
     */
    public boolean isUpRotate(Float headEulerAngleX) {
        return headEulerAngleX >= 20 && headEulerAngleX <= 25;
    }

    /**
     * Bands match the is*Rotate checks, but LEFT and RIGHT also want pitch within ±2, so yaw 30
     * with pitch 5 gives a green oval with the hint "Tilt head down".
     */
    private String helpText( boolean isFaceFound , FaceMatrix faceMatrix,

                           Float yaw , Float pitch , Float roll) {

        switch ( faceMatrix ){

            case UP:

                if (! isFaceFound) {
                    return "Position head center";
                }

                // Pitch 15 asks to tilt up; pitch 27 falls through to "Tilt head down".
                if ( pitch < 20 ) {
                    return "Tilt head up";
                }

                if ( pitch > 25 ) {
                    return "Tilt head down";
                }

                return "Hold position";

            case LEFT:

                if (! isFaceFound) {
                    return "Position head center";
                }

                // Yaw 10 is short of the 24 floor, so it asks to turn further left.
                if ( yaw < 24) {
                    return "Turn head left";
                }

                if ( yaw > 35) {
                    return "Turn head right";
                }

                if (pitch < -2) {
                    return "Tilt head up";
                }

                if (pitch > 2) {
                    return "Tilt head down";
                }

                return "Hold position";

            case RIGHT:

                if (! isFaceFound) {
                    return "Position head center";
                }

                // Yaw -10 is above -25, so the head is not yet turned far enough right.
                if ( yaw > -25) {
                    return "Turn head right";
                }

                if ( yaw < -35) {
                    return "Turn head left";
                }

                if (pitch < -2) {
                    return "Tilt head up";
                }

                if (pitch > 2) {
                    return "Tilt head down";
                }

                return "Hold position";

            // Any other direction gets a neutral hint, matching the yellow oval drawn for it.
            default : return "Hold position";

        }

    }


}
