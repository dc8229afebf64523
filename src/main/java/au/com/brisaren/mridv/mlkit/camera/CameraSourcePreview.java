/*
 * Lays a CameraSource's preview into this view and starts it once two things have happened, in
 * either order: start was called and the surface exists. Whichever comes second calls
 * startPreviewIfReady. On layout the surface takes the image's upright proportions, scaled to
 * cover the view and centred, so the overflow falls outside the view's bounds and is cut off.
 */
package au.com.brisaren.mridv.mlkit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows a CameraSource's preview on a SurfaceView, filling this view and cropping the overflow as
 * GraphicOverlay maps it.
 */
public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private boolean startRequested;
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                startPreviewIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera itself is stopped through stop, from the activity's onPause.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
        // Opening the camera sets the image size that the requested layout then uses; the surface
        // may already exist, hence the call after.
        cameraSource.start();
        startRequested = true;
        requestLayout();
        startPreviewIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startPreviewIfReady() {
        if (startRequested && surfaceAvailable) {
            try {
                cameraSource.startPreview(surfaceView.getHolder());
            } catch (IOException e) {
                Log.e(TAG, "Could not start the camera preview", e);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Until the camera has given a size, the surface just fills the view.
        if (cameraSource != null && cameraSource.imageWidth > 0) {
            // A 1080x1920 view and a 480x640 image give scale max(2.25, 3.0) = 3.0, so the surface
            // is 1440x1920 placed at x = -180.
            float scale = Math.max((float) width / cameraSource.imageWidth, (float) height / cameraSource.imageHeight);
            width = Math.round(cameraSource.imageWidth * scale);
            height = Math.round(cameraSource.imageHeight * scale);
        }
        int x = (right - left - width) / 2;
        int y = (bottom - top - height) / 2;
        surfaceView.layout(x, y, x + width, y + height);
    }
}
