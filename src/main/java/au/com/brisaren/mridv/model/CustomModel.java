package au.com.brisaren.mridv.model;

/** App-wide state: true once a centred face has been seen, so that the photo is taken. */
public class CustomModel {

    public interface OnCustomStateListener {
        void stateChanged();
    }

    private static final CustomModel instance = new CustomModel();
    private OnCustomStateListener listener;
    private boolean state;

    public static CustomModel getInstance() {
        return instance;
    }

    public void setListener(OnCustomStateListener listener) {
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
