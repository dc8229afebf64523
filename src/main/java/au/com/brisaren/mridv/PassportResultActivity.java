/*
 * Displays the passport photo and a few fields saved in shared preferences, but only when the
 * passport_image entry exists; otherwise the photo view is hidden and the detail text is left as
 * the layout sets it. The photo is stored as a Base64 string, which is decoded to bytes and then
 * to a bitmap. saveBitmap then writes a JPEG copy into the app cache directory and records its
 * path under passport_image_path for PassportDetailActivity to load.
 */
package au.com.brisaren.mridv;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PassportResultActivity extends AppCompatActivity {

    SharedPreferences preferences;
    private ImageView passportPhoto;
    private TextView passportDetail;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_result);

        preferences = getSharedPreferences(String.valueOf(R.string.app_name),
                MODE_PRIVATE);
        passportPhoto = findViewById(R.id.view_photo_result);
        passportDetail = findViewById(R.id.detail_result);

        if (preferences.contains("passport_image")) {
            byte[] b = Base64.decode(preferences.getString("passport_image", null), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            passportPhoto.setImageBitmap(bitmap);
            // Runs on every launch that finds the image, so the cached copy follows the latest
            // stored photo.
            saveBitmap(bitmap, "local");
            String detail = "";
            detail += "NAME: " + preferences.getString("name", null) + "\n";
            detail += "SURNAME: " + preferences.getString("surname", null) + "\n";
            detail += "BIRTH DATE: " + preferences.getString("birth_date", null) + "\n";
            detail += "EXPIRY DATE: " + preferences.getString("expiry_date", null) + "\n";
            // The passport number line is read from the serial_number key.
            detail += "PASSPORT NUMBER: " + preferences.getString("serial_number", null) + "\n";

            passportDetail.setText(detail);



        } else {
            passportPhoto.setVisibility(View.GONE);
        }

    }

    /**
     * The file is always named by displayName inside the cache directory, so each call overwrites
     * the previous copy; a failing createNewFile is only printed, and the stream below still
     * creates or truncates the file.
     */
    private void saveBitmap(Bitmap bitmap, String displayName) {
        File imageFile = new File(mContext.getCacheDir(), displayName);

        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compress image to JPEG, quality scale 0 - 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] image = stream.toByteArray();

        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            outputStream.write(image);
            outputStream.flush();
            outputStream.close();

            // The path is stored only after the write succeeds; if writing throws, the path stored
            // earlier is kept.
            preferences.edit().putString("passport_image_path",
                    imageFile.getAbsolutePath()).apply();

            preferences.edit().commit();
            System.out.println(imageFile.getAbsolutePath());

            System.out.println(outputStream.getClass().getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
