package au.com.brisaren.mridv.model;

/** App-wide state: true once the head has made the step's movement. */
public class FaceMatrixModel {

    public interface OnFaceMatrixStateListener {
        void stateChanged();
    }

    private static final FaceMatrixModel instance = new FaceMatrixModel();
    private OnFaceMatrixStateListener listener;
    private boolean state;

    public static FaceMatrixModel getInstance() {
        return instance;
    }

    public void setListener(OnFaceMatrixStateListener listener) {
        this.listener = listener;
    }

    public void changeState(boolean state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged();
        }
    }

    public boolean getState() {
        return state;
    }
}
