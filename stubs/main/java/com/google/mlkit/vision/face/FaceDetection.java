// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection is not on Maven Central, and
// its face model would outgrow this app): the detectors it gives report, for each frame, the faces
// that a run has placed in front of the camera with placeInView.
package com.google.mlkit.vision.face;

import java.util.Arrays;
import java.util.List;

public class FaceDetection {

    static volatile List<Face> facesInView = Arrays.asList();

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }

    /** The faces in front of the camera from now on; none for an empty view. */
    public static void placeInView(Face... faces) {
        facesInView = Arrays.asList(faces);
    }
}
