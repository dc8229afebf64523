// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection is not on Maven
// Central): only tracking is an option here; head angles come with every face, as in ML Kit.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    final boolean trackingEnabled;

    private FaceDetectorOptions(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public static class Builder {
        private boolean trackingEnabled;

        /** Faces get a tracking id that stays the same across frames; without it, null. */
        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(trackingEnabled);
        }
    }
}
