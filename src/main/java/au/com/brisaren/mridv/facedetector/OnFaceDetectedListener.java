package au.com.brisaren.mridv.facedetector;

/** Told, for each processed frame, whether a face is in view. */
public interface OnFaceDetectedListener {
    void onFaceDetected(boolean isFaceDetected);
}
