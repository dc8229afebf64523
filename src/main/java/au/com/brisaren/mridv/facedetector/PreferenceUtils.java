package au.com.brisaren.mridv.facedetector;

import android.content.Context;

import com.google.mlkit.vision.face.FaceDetectorOptions;

/** Settings for the face detector. */
public class PreferenceUtils {

    /** Head angles come with every face; tracking ids tell faces apart across frames. */
    public static FaceDetectorOptions getFaceDetectorOptions(Context context) {
        return new FaceDetectorOptions.Builder().enableTracking().build();
    }
}
