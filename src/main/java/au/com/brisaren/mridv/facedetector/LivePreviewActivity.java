/*
 * Runs the front camera preview for one face-matrix step and moves on when the shared models say
 * so. The intent gives the step number as a string, whether a photo is already taken, and the
 * FaceMatrix name the detector checks for. Frames go from CameraSource to FaceDetectorProcessor,
 * which reports faces here; two app-wide models carry the rest: CustomModel turning true saves the
 * current frame as a photo, and FaceMatrixModel turning true opens the next screen and resets
 * both. The camera is opened on resume, freed on pause and released with the processor on destroy.
 */
package au.com.brisaren.mridv.facedetector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import au.com.brisaren.mridv.R;
import au.com.brisaren.mridv.databinding.ActivitySnapperBinding;
import au.com.brisaren.mridv.mlkit.camera.CameraSource;
import au.com.brisaren.mridv.model.CustomModel;
import au.com.brisaren.mridv.model.FaceMatrix;
import au.com.brisaren.mridv.model.FaceMatrixModel;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The front camera's preview for one face-matrix step: a centred face takes the photo, then the
 * step's head movement opens the next step (after step 4, the photo).
 */
public class LivePreviewActivity extends AppCompatActivity implements OnFaceDetectedListener {

    private static final String TAG = "LivePreviewActivity";
    /**
     * Indexed by step minus one: step "1" opens FaceMatrixActivitySecond, step "4" FullImageView;
     * any other step throws.
     */
    private static final Class<?>[] NEXT_SCREENS = {FaceMatrixActivitySecond.class,
            FaceMatrixActivityThird.class, FaceMatrixActivityFourth.class, FullImageView.class};

    // Read and set by FaceGraphic and FaceMatrixOverlay as they draw.
    public static boolean isPhotoClicked;
    /**
     * Static, so reset on every create; otherwise a match left from an earlier step would block
     * this one.
     */
    public static boolean isFaceMatrixDetected;

    ActivitySnapperBinding binding;
    CameraSource cameraSource;
    private FaceDetectorProcessor faceDetectorProcessor;
    private String step;
    /**
     * Starts true, so the first frame without a face already warns.
     */
    private boolean isFaceInView = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);
        super.onCreate(savedInstanceState);
        binding = ActivitySnapperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        step = getIntent().getStringExtra("step");
        // parseBoolean is true only for "true" in any case; a missing extra gives false.
        isPhotoClicked = Boolean.parseBoolean(getIntent().getStringExtra("photo"));
        isFaceMatrixDetected = false;
        // valueOf throws for a missing or unknown name.
        faceDetectorProcessor = new FaceDetectorProcessor(this,
                FaceMatrix.valueOf(getIntent().getStringExtra("faceMatrix")), this);
        cameraSource = new CameraSource(this, binding.graphicsOverlay);
        // Set before the camera starts, since the frame callback calls the processor.
        cameraSource.setMachineLearningFrameProcessor(faceDetectorProcessor);

        // Each model holds one listener, so setting it here replaces the one any earlier screen
        // set.
        CustomModel.getInstance().setListener(() -> {
            if (CustomModel.getInstance().getState()) {
                takePhoto();
            }
        });
        // FaceMatrixOverlay reports a match on every frame that has one; only the first counts.
        FaceMatrixModel.getInstance().setListener(() -> {
            if (FaceMatrixModel.getInstance().getState() && !isFaceMatrixDetected) {
                isFaceMatrixDetected = true;
                startActivity(new Intent(this, NEXT_SCREENS[Integer.parseInt(step) - 1]));
                finish();
                // Resetting fires both listeners again, but with the states false and the flag set
                // they do nothing.
                CustomModel.getInstance().changeState(false);
                FaceMatrixModel.getInstance().changeState(false);
            }
        });
        binding.cancelButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraSourcePreviewSnapper.start(cameraSource);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraSourcePreviewSnapper.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.cameraSourcePreviewSnapper.release();
    }

    /** Tells the user when the face leaves the view, once until it comes back. */
    @Override
    public void onFaceDetected(boolean isFaceDetected) {
        // Frames reporting true, false, false, true, false toast on the second and fifth only.
        if (isFaceInView && !isFaceDetected) {
            Toast.makeText(this, "No face in view", Toast.LENGTH_SHORT).show();
        }
        isFaceInView = isFaceDetected;
    }

    /** Saves the frame on screen, upright, as the JPEG file myImage that FullImageView shows. */
    private void takePhoto() {
        YuvImage frame = faceDetectorProcessor.lastFrame;
        Matrix matrix = new Matrix();
        // The rotation belongs to the same frame as lastFrame, so the saved photo comes out
        // upright.
        matrix.postRotate(faceDetectorProcessor.lastRotation);
        Bitmap bitmap = Bitmap.createBitmap(toArgb(frame), frame.getWidth(), frame.getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = openFileOutput("myImage", MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "Could not save the photo", e);
        }
    }

    /** NV21 (full-range YCrCb, chroma for each 2x2 block) to ARGB pixels. */
    private static int[] toArgb(YuvImage frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        byte[] nv21 = frame.getYuvData();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                // Chroma follows the width*height luma bytes as interleaved V,U pairs, one row for
                // every two image rows; x & ~1 makes both pixels of a pair share one. For a 4x2
                // frame, pixel (3,1) reads luma at 7 and V,U at 10 and 11.
                int chroma = width * height + y / 2 * width + (x & ~1);
                int v = (nv21[chroma] & 0xff) - 128;
                int u = (nv21[chroma + 1] & 0xff) - 128;
                // Fixed-point factors over 1024 (1436/1024 is about 1.402): with luma 100 and v
                // 20, r is 100 + (28720 >> 10) = 128. In g the whole sum is shifted, since + binds
                // tighter than >>.
                int r = clamp(luma + (1436 * v >> 10));
                int g = clamp(luma - (352 * u + 731 * v >> 10));
                int b = clamp(luma + (1815 * u >> 10));
                argb[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return argb;
    }

    private static int clamp(int channel) {
        // Keeps each channel within 0..255 so it cannot spill into its neighbour in the packed
        // pixel.
        return Math.max(0, Math.min(255, channel));
    }
}
