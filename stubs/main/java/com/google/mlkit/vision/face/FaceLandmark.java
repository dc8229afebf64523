// Stand-in for ML Kit's FaceLandmark (com.google.mlkit:face-detection is not on Maven Central): the
// landmark types, with ML Kit's values. No landmark is ever made here (Face.getLandmark gives null).
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public abstract class FaceLandmark {

    public static final int MOUTH_BOTTOM = 0;
    public static final int LEFT_CHEEK = 1;
    public static final int LEFT_EAR = 3;
    public static final int LEFT_EYE = 4;
    public static final int MOUTH_LEFT = 5;
    public static final int NOSE_BASE = 6;
    public static final int RIGHT_CHEEK = 7;
    public static final int RIGHT_EAR = 9;
    public static final int RIGHT_EYE = 10;
    public static final int MOUTH_RIGHT = 11;

    public abstract PointF getPosition();
}
