/*
 * Runs ML Kit face detection on each camera frame and turns the results into overlay graphics and
 * a face-present signal. The base class hands each frame to detectInImage, then passes the Task's
 * outcome to onSuccess or onFailure. onSuccess tells the listener whether any face was found, then
 * adds one graphic per face: FaceGraphic before LivePreviewActivity.isPhotoClicked is set, and
 * FaceMatrixOverlay after. FaceGraphic sets that shared static flag when a head is held straight,
 * so the same processor switches overlay type mid-stream. The remaining predicates and helpText
 * sort head angles into left, right, up, down and center bands.
 */
package au.com.brisaren.mridv.facedetector;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;
import au.com.brisaren.mridv.model.FaceMatrix;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.util.List;
import java.util.Locale;

public class FaceDetectorProcessor extends VisionProcessorBase<List<Face>> {

    private static final String TAG = "FaceDetectorProcessor";
    private static final String MANUAL_TESTING_LOG = "LogTagForTest";

    Context mContext;

    private FaceMatrix faceMatrix;
    private final FaceDetector detector;
    private final OnFaceDetectedListener faceDetectedListener;

    public FaceDetectorProcessor(Context context, FaceMatrix faceMatrix, OnFaceDetectedListener faceDetectedListener) {
        super(context);
        this.faceDetectedListener = faceDetectedListener;
        this.faceMatrix = faceMatrix;
        mContext = context;
        // Options are read once, here, and the detector is final, so a later change to the
        // preferences needs a new processor to take effect.
        FaceDetectorOptions faceDetectorOptions = PreferenceUtils.getFaceDetectorOptions(context);
        Log.v(MANUAL_TESTING_LOG, "Face detector options: " + faceDetectorOptions);
        detector = FaceDetection.getClient(faceDetectorOptions);
    }

    @Override
    public void stop() {
        // The base class stops first, then the ML Kit client is closed; the final detector cannot
        // be reopened, so the processor is not reusable after stop.
        super.stop();
        detector.close();
    }

    @Override
    protected Task<List<Face>> detectInImage(InputImage image) {
        return detector.process(image);
    }

    @Override
    protected void onSuccess(List<Face> faces, GraphicOverlay graphicOverlay) {

        // The listener hears once per frame result, before any graphics are added: false for an
        // empty list, true for one or more faces.
        if(faces.size() == 0){
            faceDetectedListener.onFaceDetected(false);
        }else {
            faceDetectedListener.onFaceDetected(true);
        }

        for (Face face : faces) {
            // Read for each face, so once FaceGraphic flips the static flag during a draw, later
            // frames get FaceMatrixOverlay instead.
            if(LivePreviewActivity.isPhotoClicked){
                graphicOverlay.add(new FaceMatrixOverlay(graphicOverlay, face, faceMatrix, faceDetectedListener));
            }else {
                graphicOverlay.add(new FaceGraphic(graphicOverlay, face, faceDetectedListener));
            }
            logExtrasForTesting(face);
        }
    }

    /**
     * Only logs, and a null face is skipped. Landmarks, eye-open and smiling probabilities and the
     * tracking id can each be absent depending on the detector options, so each is null-checked
     * before logging.
     */
    private static void logExtrasForTesting(Face face) {
        if (face != null) {
            Log.v(MANUAL_TESTING_LOG, "face bounding box: " + face.getBoundingBox().flattenToString());
            Log.v(MANUAL_TESTING_LOG, "face Euler Angle X: " + face.getHeadEulerAngleX());
            Log.v(MANUAL_TESTING_LOG, "face Euler Angle Y: " + face.getHeadEulerAngleY());
            Log.v(MANUAL_TESTING_LOG, "face Euler Angle Z: " + face.getHeadEulerAngleZ());

            // All landmarks.
            int[] landMarkTypes =
                    new int[] {
                            FaceLandmark.MOUTH_BOTTOM,
                            FaceLandmark.MOUTH_RIGHT,
                            FaceLandmark.MOUTH_LEFT,
                            FaceLandmark.RIGHT_EYE,
                            FaceLandmark.LEFT_EYE,
                            FaceLandmark.RIGHT_EAR,
                            FaceLandmark.LEFT_EAR,
                            FaceLandmark.RIGHT_CHEEK,
                            FaceLandmark.LEFT_CHEEK,
                            FaceLandmark.NOSE_BASE
                    };
            // Titles pair with landMarkTypes by index, so both arrays must keep the same length
            // and order.
            String[] landMarkTitles =
                    new String[] {
                            "MOUTH_BOTTOM",
                            "MOUTH_RIGHT",
                            "MOUTH_LEFT",
                            "RIGHT_EYE",
                            "LEFT_EYE",
                            "RIGHT_EAR",
                            "LEFT_EAR",
                            "RIGHT_CHEEK",
                            "LEFT_CHEEK",
                            "NOSE_BASE"
                    };
            for (int i = 0; i < landMarkTypes.length; i++) {
                FaceLandmark landmark = face.getLandmark(landMarkTypes[i]);
                if (landmark == null) {
                    Log.v(MANUAL_TESTING_LOG,
                            "No landmark of type: " + landMarkTitles[i] + " has been detected");
                } else {
                    PointF landmarkPosition = landmark.getPosition();
                    // Locale.US keeps the decimal separator a dot whatever the device locale is.
                    String landmarkPositionStr =
                            String.format(Locale.US, "x: %f , y: %f",
                                    landmarkPosition.x, landmarkPosition.y);
                    Log.v(MANUAL_TESTING_LOG,
                            "Position for face landmark: "
                                    + landMarkTitles[i]
                                    + " is :"
                                    + landmarkPositionStr);
                }
            }
            if (face.getLeftEyeOpenProbability() != null) {
                Log.v(
                        MANUAL_TESTING_LOG,
                        "face left eye open probability: " + face.getLeftEyeOpenProbability());
            }
            if (face.getRightEyeOpenProbability() != null) {
                Log.v(
                        MANUAL_TESTING_LOG,
                        "face right eye open probability: " + face.getRightEyeOpenProbability());
            }
            if (face.getSmilingProbability() != null) {
                Log.v(MANUAL_TESTING_LOG, "face smiling probability: " + face.getSmilingProbability());
            }
            if (face.getTrackingId() != null) {
                Log.v(MANUAL_TESTING_LOG, "face tracking id: " + face.getTrackingId());
            }
        }
    }

    @Override
    protected void onFailure(Exception e) {
        Log.e(TAG, "Face detection failed " + e);
    }

    public static final float CONFIDENCE_THRESHOLD = 0.4f;
    public static final int EULER_Y = 1;
    public static final int EULER_Z = 2;
    public static final int EULER_X = 0;
    /**
     * Yaw bands are open intervals on the value passed in: left is (0.5, 1), right is (-1, -0.5),
     * where MAX_RIGHT_YAW is the far end, and center is (-0.12, 0.12).
     */
    final Float MIN_LEFT_YAW = 0.5f;
    final Float MAX_LEFT_YAW = 1f;

    final Float MIN_RIGHT_YAW = -0.5f;
    final Float MAX_RIGHT_YAW = -1f;

    final Float MIN_CENTER_YAW = -0.12f;
    final Float MAX_CENTER_YAW = 0.12f;

    final Float MIN_CENTER_PITCH = -0.15f;
    final Float MAX_CENTER_PITCH = 0.15f;

    /**
     * Up pitch borrows -1 from MAX_RIGHT_YAW, giving the band (-1, -0.3); down pitch borrows 1
     * from MAX_LEFT_YAW, giving (0.3, 1).
     */
    final Float MIN_UP_PITCH = MAX_RIGHT_YAW;
    final Float MAX_UP_PITCH = -0.3f;

    final Float MIN_DOWN_PITCH = 0.30f;
    final Float MAX_DOWN_PITCH = MAX_LEFT_YAW;

    final Float CURRENT_THRESHOLD = 0.0f;
    final Float TOTAL_THRESHOLD = 50f;


    /**
     * All bounds are strict, so an edge value such as 0.5 falls in no band; a null argument throws
     * NullPointerException when it is unboxed.
     */
    public boolean isLeftYaw(Float eulerY) {
        return eulerY > MIN_LEFT_YAW && eulerY < MAX_LEFT_YAW;
    }

    /**
     * Example: -0.7 passes both tests and counts as right; -1.0 and -0.4 do not.
     */
    public boolean isRightYaw(Float eulerY){
        return eulerY < MIN_RIGHT_YAW && eulerY > MAX_RIGHT_YAW;
    }

    public boolean isCenterYaw(Float eulerY){
        return eulerY > MIN_CENTER_YAW && eulerY < MAX_CENTER_YAW;
    }

    public boolean isUpPitch(Float eulerX){
        return eulerX > MIN_UP_PITCH && eulerX < MAX_UP_PITCH;
    }

    public boolean isDownPitch(Float eulerX){
        return eulerX > MIN_DOWN_PITCH && eulerX < MAX_DOWN_PITCH;
    }

    public boolean isCenterPitch(Float eulerX){
        return eulerX > MIN_CENTER_PITCH && eulerX < MAX_CENTER_PITCH;
    }


    /**
     * Picks one hint for the requested direction. Checks run in order and the first failing one
     * wins, so centering comes before yaw and yaw before pitch. Example for LEFT with centered
     * true: eulerY 0.3 gives Turn head left; eulerY 0.6 with eulerX 0.2 gives Tilt head up; eulerY
     * 0.6 with eulerX 0 gives Hold position. A null faceMatrix throws NullPointerException at the
     * switch.
     */
    private String helpText(boolean centered, FaceMatrix faceMatrix, Float eulerY, Float eulerX) {

        String helpText = "Hold position";

        switch (faceMatrix) {
            case LEFT:
                if (!centered)
                    helpText = "Position head center";
                else if (eulerY < MIN_LEFT_YAW)
                    helpText = "Turn head left";
                else if (eulerX > MAX_CENTER_PITCH)
                    helpText = "Tilt head up";
                else if (eulerX < MIN_CENTER_PITCH)
                    helpText = "Tilt head down";
                break;
            case RIGHT:
                if (!centered)
                    helpText = "Position head center";
                else if (eulerY > MIN_RIGHT_YAW)
                    helpText = "Turn head right";
                else if (eulerX > MAX_CENTER_PITCH)
                    helpText = "Tilt head up";
                else if (eulerX < MIN_CENTER_PITCH)
                    helpText = "Tilt head down";
                break;
            // UP checks yaw only against the center band's upper edge, then checks pitch against
            // the up band: eulerX -0.1 is above -0.3 and gives Tilt head up, while eulerX -1.2
            // gives Head too far up.
            case UP:
                if (!centered)
                    helpText = "Position head center";
                else if (eulerY > MAX_CENTER_YAW)
                    helpText = "Head too far left";
                else if (eulerX > MAX_UP_PITCH)
                    helpText = "Tilt head up";
                else if (eulerX < MIN_UP_PITCH)
                    helpText = "Head too far up";
                break;
            // Any direction other than LEFT, RIGHT or UP gets the fixed hint.
            default:
                helpText = "Hold position";
                break;
        }

        return helpText;
    }
}
