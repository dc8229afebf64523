/*
 * Shows full screen the bitmap saved in the app-private file "myImage". The stream is opened in
 * try-with-resources so it closes after decoding; an I/O failure prints the stack trace and leaves
 * the bitmap null.
 */
package au.com.brisaren.mridv.facedetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.brisaren.mridv.R;

import java.io.FileInputStream;
import java.io.IOException;

public class FullImageView extends AppCompatActivity {

    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullimage);

        ImageView imgFullImage = findViewById(R.id.imgFullImage);

        Bitmap bitmap = null;

        try (FileInputStream fis = context.openFileInput("myImage")) {
            // decodeStream returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(fis);

        } catch (IOException e) {

            e.printStackTrace();

        }

        // A null bitmap from either failure path leaves the ImageView empty.
        imgFullImage.setImageBitmap( bitmap );

    }

}
