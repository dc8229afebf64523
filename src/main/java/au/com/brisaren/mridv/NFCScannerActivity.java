/*
 * Reads a passport chip held to the phone and saves its details for the result screens. Document
 * number, expiry and birth date come from the intent extras or, when an extra is null, from saved
 * preferences. While the screen is resumed, foreground dispatch sends IsoDep tags back into
 * onNewIntent, which reads each one on a new thread. The read does BAC, takes the MRZ from DG1 and
 * a face image from DG2, writes them to preferences and starts the detail and result screens on
 * the main thread. A failure shows a toast and leaves dispatch on, so the passport can be held up
 * again.
 */
package au.com.brisaren.mridv;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import au.com.brisaren.mridv.databinding.ActivityNfcscannerBinding;

import net.sf.scuba.smartcards.IsoDepCardService;

import org.jmrtd.BACKey;
import org.jmrtd.PassportService;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;

import java.io.DataInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Listens for a passport over NFC while in front, reads its chip (BAC, then DG1 and DG2) and stores
 * what the result screens show.
 */
public class NFCScannerActivity extends AppCompatActivity {

    SharedPreferences preferences;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * The three BAC inputs; both dates are expected as dd/MM/yyyy, the form toMrzDate parses.
     */
    private String passportNumber;
    private String passportExpiry;
    private String passportDob;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);
        super.onCreate(savedInstanceState);
        ActivityNfcscannerBinding binding = ActivityNfcscannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // String.valueOf of a resource id gives its number in decimal, so the preferences file is
        // named by that number; the test opens it the same way.
        preferences = getSharedPreferences(String.valueOf(R.string.app_name),
                MODE_PRIVATE);
        // Extras left null by the tutorial fall back to what the input screen saved.
        Intent intent = getIntent();
        passportNumber = intent.getStringExtra("passport_number");
        passportExpiry = intent.getStringExtra("passport_expiry");
        passportDob = intent.getStringExtra("passport_dob");
        if (passportNumber == null) {
            passportNumber = preferences.getString("passportNumber", null);
        }
        if (passportExpiry == null) {
            passportExpiry = preferences.getString("expirationDate", null);
        }
        if (passportDob == null) {
            passportDob = preferences.getString("birthDate", null);
        }

        // getDefaultAdapter gives null on a device without NFC, and onResume and onPause then skip
        // dispatch. FLAG_MUTABLE is needed from Android 12 on so the system can add the tag to
        // this intent.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The manifest makes this screen singleTop, so a tag comes back through onNewIntent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, NFCScannerActivity.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Only tags offering IsoDep are sent here, and only while this screen is resumed.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null,
                    new String[][]{{IsoDep.class.getName()}});
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Dispatch must be off before the screen leaves the foreground; onResume turns it back
            // on.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            final IsoDep isoDep = IsoDep.get(tag);
            // The chip talks slowly, so it is read off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readPassport(isoDep);
                }
            }).start();
        }
    }

    private void readPassport(IsoDep isoDep) {
        // The service is opened below and closed in the finally block, whether the read succeeds
        // or not.
        PassportService service = new PassportService(new IsoDepCardService(isoDep),
                PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                PassportService.DEFAULT_MAX_BLOCKSIZE, false, true);
        try {
            service.open();
            // The passport applet is selected before BAC. BAC takes dates as yyMMdd, so both pass
            // through toMrzDate; a date that does not parse throws into the catch below, as a
            // wrong key does.
            service.sendSelectApplet(false);
            service.doBAC(new BACKey(passportNumber, toMrzDate(passportDob),
                    toMrzDate(passportExpiry)));
            MRZInfo mrz = new DG1File(service.getInputStream(PassportService.EF_DG1)).getMRZInfo();
            // Takes the first image of the first face; a chip with none throws and ends in the
            // toast.
            FaceImageInfo face = new DG2File(service.getInputStream(PassportService.EF_DG2))
                    .getFaceInfos().get(0).getFaceImageInfos().get(0);
            byte[] image = new byte[face.getImageLength()];
            // readFully fills the whole buffer or throws, so a short image stream is also a failed
            // read.
            new DataInputStream(face.getImageInputStream()).readFully(image);

            // Names have their '<' filler turned to spaces; the dates are stored as the MRZ gives
            // them, yyMMdd, and the image as Base64 of its encoded bytes. apply updates the
            // in-memory values at once, so the screens started next see them.
            preferences.edit()
                    .putString("name", fromMrz(mrz.getSecondaryIdentifier()))
                    .putString("surname", fromMrz(mrz.getPrimaryIdentifier()))
                    .putString("PERSONAL NUMBER:", fromMrz(mrz.getPersonalNumber()))
                    .putString("gender", mrz.getGender().toString())
                    .putString("birth_date", mrz.getDateOfBirth())
                    .putString("expiry_date", mrz.getDateOfExpiry())
                    .putString("serial_number", mrz.getDocumentNumber())
                    .putString("nationality", mrz.getNationality())
                    .putString("doc_type", mrz.getDocumentCode())
                    .putString("issuer_authority", mrz.getIssuingState())
                    .putString("passport_image", Base64.encodeToString(image, Base64.DEFAULT))
                    .apply();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The last intent ends on top: the result screen, with the detail screen
                    // under it.
                    startActivities(new Intent[]{
                            new Intent(mContext, PassportDetailActivity.class),
                            new Intent(mContext, PassportResultActivity.class)});
                }
            });
        } catch (Exception e) {
            // Wrong key or lost tag: say so and keep listening.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Toasts need the main thread, hence runOnUiThread; the screen is not
                    // finished, so dispatch stays on for the next tag.
                    Toast.makeText(mContext, "Could not read the passport. Check its details and"
                            + " hold it still.", Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            // Runs after both outcomes, freeing the link before another tag is read.
            service.close();
        }
    }

    /**
     * "12/08/1974" gives "740812", the form BAC takes.
     */
    private static String toMrzDate(String date) throws ParseException {
        // SimpleDateFormat is lenient by default, so "31/02/1974" rolls over to 3 March and gives
        // "740303" rather than failing; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyMMdd", Locale.US)
                .format(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
    }

    /**
     * MRZ fields pad with '<', which stand for spaces.
     */
    private static String fromMrz(String text) {
        // For example "AB<CD<<<" becomes "AB CD   ", then "AB CD" once trimmed.
        return text.replace('<', ' ').trim();
    }
}
