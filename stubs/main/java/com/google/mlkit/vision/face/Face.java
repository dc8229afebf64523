// Stand-in for ML Kit's Face (com.google.mlkit:face-detection is not on Maven Central): a face that
// a run places in front of the camera with FaceDetection.placeInView. Landmarks and classification
// are not modelled, as with ML Kit's default options: their getters return null.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Integer trackingId;

    /** A face at boundingBox (upright image pixels), turned by these angles in degrees. */
    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
            Integer trackingId) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Pitch: positive when the face looks up. */
    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    /** Yaw: positive when the face turns towards the image's right (the person's left). */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** Roll. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return null;
    }

    public Float getLeftEyeOpenProbability() {
        return null;
    }

    public Float getRightEyeOpenProbability() {
        return null;
    }

    public Float getSmilingProbability() {
        return null;
    }
}
