/*
 * Second instruction screen. It reads the direction saved by step 1, draws a random one that
 * differs from it, and saves that back for the next step. It then shows the matching animation and
 * text, and on tap opens LivePreviewActivity for step 2 once camera permission is held.
 */
package au.com.brisaren.mridv.facedetector;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import au.com.brisaren.mridv.R;
import au.com.brisaren.mridv.model.FaceMatrix;

import java.util.Vector;

import pl.droidsonroids.gif.GifImageView;

public class FaceMatrixActivitySecond extends AppCompatActivity {

    Button okayButton;
    GifImageView gifImageView;
    TextView stepTextView;
    TextView stepDetailView;
    Context mContext = this;
    String faceMatrix;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        this.setTheme(R.style.Theme_OneClickVerify);
        // Same file name expression as the other step screens, so step 1's saved direction is read
        // from the same file.
        preferences = getSharedPreferences(String.valueOf(R.string.app_name), MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_matrix_second);
        okayButton = findViewById(R.id.next_button_second);
        gifImageView = findViewById(R.id.gif_loader_second);
        stepTextView = findViewById(R.id.step_text_second);
        stepDetailView = findViewById(R.id.step_detail_second);
        stepTextView.setText("Step 2 of 4");

        // Null if step 1 saved nothing; the list then holds null, no drawn value equals it, and
        // the first draw stands.
        faceMatrix = preferences.getString("face_matrix_string",null);
        Vector usedFaceMatrixVectors = new Vector();
        usedFaceMatrixVectors.add(faceMatrix);
        // Example: with LEFT stored, draws repeat until RIGHT or UP comes up. Only that one prior
        // value is excluded, and the loop ends only if FaceMatrix.getRandom can return a different
        // value.
        do {
            faceMatrix = FaceMatrix.getRandom().toString();
        }while (usedFaceMatrixVectors.contains(faceMatrix));
        usedFaceMatrixVectors.add(faceMatrix);
        // Replaces the stored direction, so the following screen excludes this step's choice
        // rather than step 1's.
        preferences.edit().putString("face_matrix_string", faceMatrix).apply();
        preferences.edit().commit();

        // Only UP, LEFT and RIGHT change the image and text; other values keep the layout's
        // defaults.
        switch (faceMatrix){
            case "UP":
                gifImageView.setImageResource(R.drawable.head_up);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look up");
                break;
            case "LEFT":
                gifImageView.setImageResource(R.drawable.head_left);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look left");
                break;
            case "RIGHT":
                gifImageView.setImageResource(R.drawable.head_right);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look right");
                break;
        }

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // The intent is built from the activity context here, where the other step
                    // screens use the application context.
                    Intent livePreviewIntent = new Intent(mContext, LivePreviewActivity.class);
                    livePreviewIntent.putExtra("step","2");
                    livePreviewIntent.putExtra("faceMatrix",faceMatrix);
                    livePreviewIntent.putExtra("photo","false");
                    startActivity(livePreviewIntent);
                } else {
                    requestForPermission();
                }
            }
        });
    }

    /**
     * Camera and external storage are requested together under code 1; navigation depends only on
     * camera.
     */
    public void requestForPermission(){
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

}
