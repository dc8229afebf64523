// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection is not on Maven Central): for
// each frame it reports the faces placed in view (FaceDetection.placeInView) in a completed Task,
// with their tracking ids only when the options enable tracking.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        for (Face face : FaceDetection.facesInView) {
            faces.add(new Face(face.getBoundingBox(), face.getHeadEulerAngleX(), face.getHeadEulerAngleY(),
                    face.getHeadEulerAngleZ(), options.trackingEnabled ? face.getTrackingId() : null));
        }
        return Tasks.forResult(faces);
    }

    public void close() {
    }
}
