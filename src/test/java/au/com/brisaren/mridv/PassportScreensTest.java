/*
 * Seeds the shared preferences that the result and detail screens read, starts each screen under
 * Robolectric, and checks the text it builds, the photo it shows and the screen it opens next.
 * jpeg makes a solid-colour image of a given size, so a shown or saved bitmap can be matched by
 * its dimensions alone. The result screen decodes the Base64 photo in passport_image, writes it to
 * cacheDir/local and stores that path as passport_image_path. The detail test instead seeds that
 * file and path itself.
 */
package au.com.brisaren.mridv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.brisaren.mridv.facedetector.FaceMatrixActivityFirst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The screens after the chip is read: PassportResultActivity and PassportDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class PassportScreensTest {

    /**
     * Quality 90 is lossy, but only the width and height are compared, and JPEG keeps those
     * exactly.
     */
    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The same file name the activities use: the id of app_name as decimal text.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                String.valueOf(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * The cast assumes the ImageView holds a BitmapDrawable; any other drawable fails here.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void resultShowsStoredPhotoAndFieldsAndCachesThePhoto() {
        // Dates are stored in YYMMDD form (901231, 300105), and the result text shows them as
        // stored.
        prefs().edit().putString("passport_image", Base64.encodeToString(jpeg(60, 80), Base64.DEFAULT))
                .putString("name", "JANE").putString("surname", "CITIZEN")
                .putString("birth_date", "901231").putString("expiry_date", "300105")
                .putString("serial_number", "PA1234567").commit();
        PassportResultActivity a = Robolectric.setupActivity(PassportResultActivity.class);
        // Each field sits on its own line as LABEL: value, and the last line also ends with a
        // newline.
        assertEquals("NAME: JANE\nSURNAME: CITIZEN\nBIRTH DATE: 901231\nEXPIRY DATE: 300105\n"
                        + "PASSPORT NUMBER: PA1234567\n",
                ((TextView) a.findViewById(R.id.detail_result)).getText().toString());
        ImageView photo = a.findViewById(R.id.view_photo_result);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // A width of 60 shows that the displayed bitmap is the seeded photo.
        assertEquals(60, shown(photo).getWidth());
        // The cached file is decoded back to check that the whole 60x80 image was written, not
        // just the path.
        File cached = new File(a.getCacheDir(), "local");
        assertEquals(cached.getAbsolutePath(), prefs().getString("passport_image_path", null));
        Bitmap saved = BitmapFactory.decodeFile(cached.getPath());
        assertEquals(60, saved.getWidth());
        assertEquals(80, saved.getHeight());
    }

    @Test
    public void resultWithoutPhotoHidesIt() {
        // Nothing is seeded, because each Robolectric test starts with a fresh application and
        // empty preferences.
        PassportResultActivity a = Robolectric.setupActivity(PassportResultActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.view_photo_result).getVisibility());
        assertEquals(a.getString(R.string.no_passport_photo),
                ((TextView) a.findViewById(R.id.detail_result)).getText().toString());
        // With no photo, the path key is never written.
        assertFalse(prefs().contains("passport_image_path"));
    }

    @Test
    public void detailShowsFieldsAndCachedPhotoAndNextOpensFaceMatching() throws Exception {
        // The file is written before the activity is created, since the activity loads the photo
        // as it starts.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(jpeg(30, 40));
        }
        prefs().edit().putString("passport_image_path", cached.getAbsolutePath())
                .putString("name", "JANE").putString("surname", "CITIZEN").putString("gender", "FEMALE")
                .putString("nationality", "AUS").putString("issuer_authority", "AUS").commit();
        PassportDetailActivity a = Robolectric.setupActivity(PassportDetailActivity.class);
        String text = ((TextView) a.findViewById(R.id.text_result)).getText().toString();
        // Lines are checked by index: 0 name, 3 gender, 8 doc type, 9 issuer. Doc type was not
        // seeded and prints as the text null.
        assertEquals("NAME: JANE", text.split("\n")[0]);
        assertEquals("GENDER: FEMALE", text.split("\n")[3]);
        assertEquals("DOC TYPE: null", text.split("\n")[8]);
        assertEquals("ISSUER AUTHORITY: AUS", text.split("\n")[9]);
        // A width of 30 tells this photo apart from the 60-wide one used by the result test.
        assertEquals(30, shown(a.findViewById(R.id.view_photo)).getWidth());
        a.findViewById(R.id.next_button).performClick();
        assertEquals(FaceMatrixActivityFirst.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
