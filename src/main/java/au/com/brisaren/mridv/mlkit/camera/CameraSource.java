package au.com.brisaren.mridv.mlkit.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import au.com.brisaren.mridv.facedetector.VisionProcessorBase;
import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;

import java.io.IOException;

/**
 * Runs the front camera (the first camera when there is none) and hands each preview frame, NV21,
 * to the frame processor, which draws its results on the overlay.
 */
public class CameraSource {

    private final Context context;
    private final GraphicOverlay graphicOverlay;
    private VisionProcessorBase<?> frameProcessor;
    private Camera camera;

    // The upright frame size, which CameraSourcePreview lays the preview out to.
    int imageWidth;
    int imageHeight;

    public CameraSource(Context context, GraphicOverlay graphicOverlay) {
        this.context = context;
        this.graphicOverlay = graphicOverlay;
    }

    public void setMachineLearningFrameProcessor(VisionProcessorBase<?> processor) {
        frameProcessor = processor;
    }

    /** Opens the camera; frames come once the preview is shown on a surface (startPreview). */
    public void start() {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        Camera.Size size = parameters.getPreviewSize();
        int width = size.width;
        int height = size.height;

        // The clockwise turn that makes the frame upright on this display, as ML Kit takes it.
        int degrees = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int rotation = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        // The front camera's preview is mirrored, which reverses the turn on screen.
        camera.setDisplayOrientation(front ? (360 - rotation) % 360 : rotation);
        imageWidth = rotation % 180 == 0 ? width : height;
        imageHeight = rotation % 180 == 0 ? height : width;
        graphicOverlay.setImageSourceInfo(imageWidth, imageHeight, front);

        camera.addCallbackBuffer(new byte[width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
        camera.setPreviewCallbackWithBuffer((data, frameCamera) -> {
            frameProcessor.processFrame(data, width, height, rotation, graphicOverlay);
            frameCamera.addCallbackBuffer(data);
        });
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    /** Stops the frames and frees the camera for other apps. */
    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        frameProcessor.stop();
    }
}
