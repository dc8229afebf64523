/*
 * Gathers the passport number, expiry date and birth date, keeping each in three places: the
 * on-screen field, a member field and shared preferences. Values arriving as extras are first
 * written to preferences. The fields and members are then filled back from preferences, so a later
 * visit without extras shows the last saved input. Typing in the number field and picking a date
 * both update the member and the preference as they happen. Next validates the three fields and
 * forwards the member values to NFCTutorialActivity; Cancel opens WebViewActivity, and the back
 * key is ignored.
 */
package au.com.brisaren.mridv;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.brisaren.mridv.model.DocType;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Collects the passport details from the user and sends him to the NFC tutorial screen
 */
public class PassportInputActivity extends AppCompatActivity {
    public static final String MRZ_RESULT = "MRZ_RESULT";
    public static final String DOC_TYPE = "DOC_TYPE";
    private static final String TAG = PassportInputActivity.class.getSimpleName();
    private static final int APP_CAMERA_ACTIVITY_REQUEST_CODE = 150;
    private static String userId = "";
    /**
     * Preference keys for the three fields; they are separate from the extra names, such as
     * passport_number, used when passing values between activities.
     */
    private static final String KEY_PASSPORT_NUMBER = "passportNumber";
    private static final String KEY_EXPIRATION_DATE = "expirationDate";
    private static final String KEY_BIRTH_DATE = "birthDate";
    private EditText passportNumberView;
    private EditText expirationDateView;
    private EditText birthDateView;
    private Button scanPassportButton;
    private Button cancelButton;
    private DocType docType = DocType.PASSPORT;
    TextView okay_text;
    private String passportNumber;
    private String passportDob;
    private String passportExpiry;
    /**
     * Starts at the current time and is shared by both date pickers, so each picker opens on the
     * last date chosen in either one.
     */
    final Calendar myCalendar = Calendar.getInstance();
    Context mContext = this;
    SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);

        // An absent extra leaves its member null, which the checks below use to keep the value
        // already saved.
        Intent intent = getIntent();
        passportNumber = intent.getStringExtra("passport_number");
        passportDob = intent.getStringExtra("passport_dob");
        passportExpiry = intent.getStringExtra("passport_expiry");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_passport_input);

        preferences = getSharedPreferences(String.valueOf(R.string.app_name),
                MODE_PRIVATE);
        // Incoming extras are stored under the KEY_ constants, so the reload below shows them.
        // Without extras, the values saved last time are shown instead.
        if(passportDob != null) {
            preferences.edit().putString(KEY_BIRTH_DATE, passportDob).apply();
        }
        if(passportExpiry != null) {
            preferences.edit().putString(KEY_EXPIRATION_DATE, passportExpiry).apply();
        }
        if(passportNumber != null) {
            preferences.edit().putString(KEY_PASSPORT_NUMBER, passportNumber).apply();
        }

        passportNumberView = findViewById(R.id.input_passport_number);
        // These texts are replaced further down by the values read back from preferences, which
        // equal the extras whenever extras were given.
        if(passportNumber != null) {
            passportNumberView.setText(passportNumber);
        }
        expirationDateView = findViewById(R.id.input_expiration_date);
        if(passportExpiry != null) {
            expirationDateView.setText(passportExpiry);
        }
        birthDateView = findViewById(R.id.input_date_of_birth);
        if(passportDob != null) {
            birthDateView.setText(passportDob);
        }
        scanPassportButton = findViewById(R.id.scan_passport_button);
        scanPassportButton.setText("Next");
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);

        scanPassportButton.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Continues only when all three fields are non-blank. The values forwarded
                        // are those shown: received as extras, restored, typed or picked here.
                        if (validate()){
                            Intent intent = new Intent(
                                    mContext, NFCTutorialActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("passport_number", passportNumber);
                            bundle.putString("passport_expiry", passportExpiry);
                            bundle.putString("passport_dob", passportDob);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });

        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(
                                mContext, WebViewActivity.class);
                        startActivity(intent);
                    }
                });

        // A missing key gives null, which an EditText shows as empty text; the members get the
        // same values so Next can forward them even if nothing is edited.
        passportNumberView.setText(preferences.getString(KEY_PASSPORT_NUMBER, null));
        expirationDateView.setText(preferences.getString(KEY_EXPIRATION_DATE, null));
        birthDateView.setText(preferences.getString(KEY_BIRTH_DATE, null));
        passportNumber = preferences.getString(KEY_PASSPORT_NUMBER, null);
        passportExpiry = preferences.getString(KEY_EXPIRATION_DATE, null);
        passportDob = preferences.getString(KEY_BIRTH_DATE, null);

        // The watcher is added after the fields are filled, so loading the saved values does not
        // trigger a write back into preferences.
        passportNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores on every change, so the saved number matches the field even if the
                // activity is left without pressing Next.
                preferences.edit().putString(KEY_PASSPORT_NUMBER, editable.toString()).apply();
                passportNumber = editable.toString();
            }
        });
        final DatePickerDialog.OnDateSetListener expiryDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, matching Calendar.MONTH, so it passes straight
                // through; the MM pattern later prints it one-based.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateExpiryDate();
            }
        };
        expirationDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(PassportInputActivity.this, expiryDate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        final DatePickerDialog.OnDateSetListener dobDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateOfBirthDate();
            }
        };
        birthDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(PassportInputActivity.this, dobDate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
    /**
     * Trims before checking, so a field holding only spaces counts as empty; the error is cleared
     * first so a field that now has text loses its earlier message.
     */
    public static boolean hasText(EditText editText, String requiredField) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (text.length() == 0) {
            editText.setError(requiredField);
            return false;
        }
        return true;
    }
    private boolean validate() {
        // All three checks run even after one fails, so every empty field shows its message after
        // a single tap.
        boolean valid = true;
        if (!hasText( passportNumberView, "Passport number cannot be empty")) {
            valid = false;
        }
        if (!hasText( expirationDateView, "Please select expiry date")) {
            valid = false;
        }
        if (!hasText( birthDateView, "Please select date of birth")) {
            valid = false;
        }
        return valid;
    }
    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void updateExpiryDate() {
        // dd/MM/yyyy pads day and month to two digits, so day 5 with monthOfYear 2 prints as 05/03
        // followed by the four-digit year; Locale.US fixes the formatting whatever the device
        // locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        expirationDateView.setText(sdf.format(myCalendar.getTime()));
        String expiryDate = expirationDateView.getText().toString();
        System.out.println(expiryDate);
        passportExpiry = expiryDate;
        // This field has no text watcher, so the preference is written here directly.
        preferences.edit().putString(KEY_EXPIRATION_DATE, expirationDateView.getText().toString()).apply();
    }
    private void updateDateOfBirthDate() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Same format and storage as the expiry date, but under the birth-date key.
        birthDateView.setText(sdf.format(myCalendar.getTime()));
        String dob = birthDateView.getText().toString();
        System.out.println(dob);
        passportDob = dob;
        preferences.edit().putString(KEY_BIRTH_DATE, birthDateView.getText().toString()).apply();
    }

    /**
     * These lifecycle methods only call the superclass; field values are already saved to
     * preferences as they change.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
