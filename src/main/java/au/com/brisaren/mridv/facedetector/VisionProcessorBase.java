package au.com.brisaren.mridv.facedetector;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs a detector on camera frames, one at a time (frames that come while one is being detected
 * are dropped), and draws each result on the overlay.
 */
public abstract class VisionProcessorBase<T> {

    private boolean isProcessing;
    private boolean isShutdown;

    // The frame whose result is drawn, with its clockwise turn to upright.
    YuvImage lastFrame;
    int lastRotation;

    public VisionProcessorBase(Context context) {
    }

    /** Takes an NV21 frame; its bytes are copied, so the camera may reuse the buffer. */
    public void processFrame(byte[] data, int width, int height, int rotation, GraphicOverlay graphicOverlay) {
        if (isProcessing || isShutdown) {
            return;
        }
        isProcessing = true;
        byte[] frame = data.clone();
        detectInImage(InputImage.fromByteArray(frame, width, height, rotation, InputImage.IMAGE_FORMAT_NV21))
                .addOnSuccessListener(results -> {
                    isProcessing = false;
                    if (isShutdown) {
                        return;
                    }
                    lastFrame = new YuvImage(frame, ImageFormat.NV21, width, height, null);
                    lastRotation = rotation;
                    graphicOverlay.clear();
                    onSuccess(results, graphicOverlay);
                    graphicOverlay.postInvalidate();
                })
                .addOnFailureListener(e -> {
                    isProcessing = false;
                    onFailure(e);
                });
    }

    public void stop() {
        isShutdown = true;
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(T results, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);
}
