package au.com.brisaren.mridv.model;

import java.util.Random;

/**
 * Head movement asked of the user in one face-matching step. The face-matrix screens switch on
 * these names.
 */
public enum FaceMatrix {
    UP,
    LEFT,
    RIGHT;

    private static final Random RANDOM = new Random();

    public static FaceMatrix getRandom() {
        return values()[RANDOM.nextInt(values().length)];
    }
}
