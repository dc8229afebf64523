/*
 * Runs the third liveness step: it reads the head-pose direction saved under "face_matrix_string",
 * draws a different random direction, saves that back under the same key, and shows the matching
 * animation and instruction. Tapping the button starts LivePreviewActivity with step "3", the
 * chosen direction and photo "false" when camera permission is granted, and otherwise asks for
 * permissions.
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

public class FaceMatrixActivityThird extends AppCompatActivity {

    Button okayButton;
    TextView stepTextView;
    TextView stepDetailView;

    SharedPreferences preferences;
    Context mContext = this;

    String faceMatrix;

    GifImageView gifImageView;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);

        // The preferences file name is the decimal text of the resource id, not the app name
        // itself, so only code that builds the name the same way reads this file.
        preferences = getSharedPreferences( String.valueOf(R.string.app_name), Context.MODE_PRIVATE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_face_matrix_third);

        okayButton = findViewById(R.id.next_button_third);
        gifImageView = findViewById(R.id.gif_loader_third);
        stepTextView = findViewById(R.id.step_text_third);
        stepDetailView = findViewById(R.id.step_detail_third);

        stepTextView.setText("Step 3 of 4");

        // Pick a random face matrix other than the previous step's and store it.
        faceMatrix = preferences.getString("face_matrix_string", null);

        // When nothing was saved yet, the vector holds null, which no toString result equals, so
        // the loop below ends after its first draw.
        Vector<String> prevMatrix = new Vector();
        prevMatrix.add(faceMatrix);

        // Redraws until the result differs from the previous direction, e.g. previous "LEFT" and
        // draw "LEFT" retries. This needs FaceMatrix to have more than one value, or the loop
        // never ends.
        do {
            faceMatrix = FaceMatrix.getRandom().toString();
        } while(prevMatrix.contains(faceMatrix));

        prevMatrix.add(faceMatrix);

        preferences.edit().putString("face_matrix_string", faceMatrix).apply();

        preferences.edit().commit();

        // Only "UP", "LEFT" and "RIGHT" change the view; any other name leaves the GIF and detail
        // text as the layout defines them.
        switch (faceMatrix) {

            case "UP" :
                gifImageView.setImageResource(R.drawable.head_up);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look up");
                break;
            case "LEFT" :
                gifImageView.setImageResource(R.drawable.head_left);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look left");
                break;
            case "RIGHT" :
                gifImageView.setImageResource(R.drawable.head_right);
                stepDetailView.setText("Look straight at the camera \n\nThen slowly look right");
        }


        okayButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the camera permission gates the next screen, although the request below
                // also asks for both storage permissions.
                if (ContextCompat.checkSelfPermission( mContext , Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(mContext, LivePreviewActivity.class);
                    intent.putExtra( "step" ,  "3");
                    intent.putExtra( "faceMatrix" ,  faceMatrix);
                    intent.putExtra( "photo" ,  "false");

                    startActivity(intent);
                }
                else {
                    requestForPermission();
                }

            }
        });


    }


    public void requestForPermission() {

        // This class has no permission-result override, so after the user grants access they must
        // tap the button again to go on.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);

    }

}
