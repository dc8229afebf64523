/*
 * Shows the passport data stored in shared preferences: a photo loaded from the file path kept
 * under passport_image_path, which PassportResultActivity writes, and a block of labelled text
 * fields. The Next button opens FaceMatrixActivityFirst.
 */
package au.com.brisaren.mridv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.brisaren.mridv.facedetector.FaceMatrixActivityFirst;

public class PassportDetailActivity extends AppCompatActivity {

    SharedPreferences preferences;
    private Button nextButton;
    private ImageView ivPhoto;
    private TextView tvResult;

    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_detail);
        // The file name is the numeric resource id turned into text, not the app name it points
        // to; PassportInputActivity and PassportResultActivity build it the same way, so all three
        // share one preferences file.
        preferences = getSharedPreferences(String.valueOf(R.string.app_name),
                MODE_PRIVATE);
        ivPhoto = findViewById(R.id.view_photo);
        tvResult = findViewById(R.id.text_result);
        nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,
                        FaceMatrixActivityFirst.class);
                startActivity(intent);
            }
        });
        // Runs after the views are found, since it writes into ivPhoto and tvResult.
        setResultToView();

    }

    private void setResultToView() {
        String passportImagePath = preferences.getString("passport_image_path",
                null);
        Bitmap bitmap = getBitmapFromAbsolutePath(passportImagePath);
        ivPhoto.setImageBitmap(bitmap);

        // A missing key returns null and string concatenation prints it, so an absent name yields
        // the line NAME: null.
        String result = "";
        result += "NAME: " + preferences.getString("name", null) + "\n";
        result += "SURNAME: " + preferences.getString("surname", null) + "\n";
        result += "PERSONAL NUMBER: " + preferences.getString("PERSONAL NUMBER:", null) + "\n";
        result += "GENDER: " + preferences.getString("gender", null) + "\n";
        result += "BIRTH DATE: " + preferences.getString("birth_date", null) + "\n";
        result += "EXPIRY DATE: " + preferences.getString("expiry_date", null) + "\n";
        result += "SERIAL NUMBER: " + preferences.getString("serial_number", null) + "\n";
        result += "NATIONALITY: " + preferences.getString("nationality", null) + "\n";
        result += "DOC TYPE: " + preferences.getString("doc_type", null) + "\n";
        result += "ISSUER AUTHORITY: " + preferences.getString("issuer_authority", null) + "\n";


        tvResult.setText(result);

    }

    /**
     * BitmapFactory.decodeFile returns null when the path is null or the file cannot be decoded,
     * which leaves the image view empty; ARGB_8888 keeps four bytes per pixel with full alpha.
     */
    public static Bitmap getBitmapFromAbsolutePath(String absolutePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(absolutePath, opt);
    }
}
