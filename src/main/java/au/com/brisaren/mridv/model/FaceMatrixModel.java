package au.com.brisaren.mridv.model;

/**
 * App-wide state: true once the head has made the step's movement. It works as CustomModel does,
 * with an instance of its own.
 */
public class FaceMatrixModel extends CustomModel {

    private static final FaceMatrixModel instance = new FaceMatrixModel();

    public static FaceMatrixModel getInstance() {
        return instance;
    }
}
