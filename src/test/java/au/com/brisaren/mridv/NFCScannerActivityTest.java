/*
 * Robolectric tests for the passport scanner, against a shadowed chip set up with the specimen MRZ
 * and a 40x30 JPEG. scan opens the screen with the three extras, delivers a mock tag through
 * onNewIntent, then runs the main looper until the background read has either started a screen or
 * shown a toast. The tests cover a good read, a wrong document number, and details taken from
 * preferences when the extras are null.
 */
package au.com.brisaren.mridv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import au.com.brisaren.mridv.stubs.ShadowPassportChip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPassportChip.class)
public class NFCScannerActivityTest {

    // The specimen passport of ICAO 9303 part 4.
    private static final String MRZ = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"
            + "L898902C36UTO7408122F1204159ZE184226B<<<<<10";

    private Context context;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Done before each test so every scan meets the same chip.
        ShadowPassportChip.insert(MRZ, jpeg.toByteArray());
        context = RuntimeEnvironment.getApplication();
        // Declaring NFC lets getDefaultAdapter give an adapter, so the screen turns on foreground
        // dispatch.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The same file name the activity builds from the resource id.
        preferences = context.getSharedPreferences(String.valueOf(R.string.app_name),
                Context.MODE_PRIVATE);
    }

    /** Opens the scanner as the tutorial does, holds the chip to it and waits for the outcome. */
    private NFCScannerActivity scan(String number, String expiry, String dob) throws Exception {
        Intent intent = new Intent(context, NFCScannerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("passport_number", number);
        bundle.putString("passport_expiry", expiry);
        bundle.putString("passport_dob", dob);
        intent.putExtras(bundle);
        ActivityController<NFCScannerActivity> controller =
                Robolectric.buildActivity(NFCScannerActivity.class, intent).setup();
        // A mock tag with one technology and an empty extras bundle; the activity only hands it to
        // IsoDep.get.
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{3},
                new Bundle[]{new Bundle()}, 0L);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag));
        ShadowActivity shadow = shadowOf(controller.get());
        // Up to 3000 rounds of 10 ms, about 30 seconds; each idle runs what the read thread posted
        // with runOnUiThread. If neither outcome comes, scan returns anyway and the asserts fail.
        for (int i = 0; i < 3000 && shadow.peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    @Test
    public void chipIsStoredAndResultOpensOverDetail() throws Exception {
        // Number and dates match the chip's MRZ, so BAC succeeds.
        ShadowActivity shadow = shadowOf(scan("L898902C3", "15/04/2012", "12/08/1974"));

        assertEquals("ANNA MARIA", preferences.getString("name", null));
        assertEquals("ERIKSSON", preferences.getString("surname", null));
        assertEquals("ZE184226B", preferences.getString("PERSONAL NUMBER:", null));
        assertEquals("FEMALE", preferences.getString("gender", null));
        // Dates come back as the MRZ's yyMMdd, not the dd/MM/yyyy typed in.
        assertEquals("740812", preferences.getString("birth_date", null));
        assertEquals("120415", preferences.getString("expiry_date", null));
        assertEquals("L898902C3", preferences.getString("serial_number", null));
        assertEquals("UTO", preferences.getString("nationality", null));
        assertEquals("P", preferences.getString("doc_type", null));
        assertEquals("UTO", preferences.getString("issuer_authority", null));
        byte[] image = Base64.decode(preferences.getString("passport_image", null),
                Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(image, 0, image.length);
        // Decoding to the same size shows the Base64 round trip kept the JPEG intact.
        assertEquals(40, photo.getWidth());
        assertEquals(30, photo.getHeight());
        // Robolectric hands back the last started first: the one on top.
        assertEquals(PassportResultActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(PassportDetailActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongNumberIsRefusedAndScreenKeepsListening() throws Exception {
        // The last character differs from the chip's number, so the BAC key is wrong.
        NFCScannerActivity activity = scan("L898902C4", "15/04/2012", "12/08/1974");

        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Nothing is written when the read fails.
        assertTrue(preferences.getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The screen was never paused, so dispatch still points at it for the next tag.
        assertSame(activity, shadowOf(NfcAdapter.getDefaultAdapter(activity)).getEnabledActivity());
    }

    @Test
    public void nullExtrasFallBackToSavedDetails() throws Exception {
        // These are the keys onCreate reads when an extra is null.
        preferences.edit().putString("passportNumber", "L898902C3")
                .putString("expirationDate", "15/04/2012")
                .putString("birthDate", "12/08/1974").apply();

        // A null put into the bundle makes getStringExtra give null, which triggers the fallback.
        scan(null, null, null);

        // A field read from the chip shows BAC succeeded with the saved details.
        assertEquals("ERIKSSON", preferences.getString("surname", null));
    }
}
