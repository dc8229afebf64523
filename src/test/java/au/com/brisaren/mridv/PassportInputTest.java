/*
 * Drives PassportInputActivity and NFCTutorialActivity under Robolectric by clicking views and
 * idling the main looper, then checks field errors, saved preferences and the intents each screen
 * starts. The helpers wrap the steps the tests repeat: pick opens a date dialog through click and
 * confirms a date, and error reads a field's error text. Saved values live in the preferences file
 * named String.valueOf(R.string.app_name), which is the resource id as decimal text, so tests that
 * seed or read them use that same expression. The extras passport_number, passport_expiry and
 * passport_dob carry the three values from screen to screen.
 */
package au.com.brisaren.mridv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The input screen and the NFC tutorial that follows it. */
@RunWith(RobolectricTestRunner.class)
public class PassportInputTest {

    /**
     * A click runs at once, but work it posts to the main looper, such as showing a dialog or
     * turning a page, runs only when the looper idles, so every click is followed by idle.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The click must show a DatePickerDialog, and the latest dialog is taken to be it. month is
     * zero-based as in DatePicker, so (2030, 0, 5) is 5 January 2030.
     */
    private static void pick(Activity a, int id, int year, int month, int day) {
        click(a, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // Pressing the positive button directly runs the same date-set path as a user's OK.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Returns null when the field has no error, so assertNull can show that validation passed.
     */
    private static String error(Activity a, int id) {
        CharSequence error = ((EditText) a.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndNothingOpens() {
        PassportInputActivity a = Robolectric.setupActivity(PassportInputActivity.class);
        // With all three fields empty, each gets its own message and no activity starts.
        click(a, R.id.scan_passport_button);
        assertEquals("Passport number cannot be empty", error(a, R.id.input_passport_number));
        assertEquals("Please select expiry date", error(a, R.id.input_expiration_date));
        assertEquals("Please select date of birth", error(a, R.id.input_date_of_birth));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickedDatesAreSavedAndNextOpensTheTutorialWithTheValues() {
        PassportInputActivity a = Robolectric.setupActivity(PassportInputActivity.class);
        ((EditText) a.findViewById(R.id.input_passport_number)).setText("PA1234567");
        // Months 0 and 11 come out as 01 and 12 in the dd/MM/yyyy text checked below: 05/01/2030
        // and 31/12/1990.
        pick(a, R.id.input_expiration_date, 2030, 0, 5);
        pick(a, R.id.input_date_of_birth, 1990, 11, 31);
        assertEquals("05/01/2030", ((EditText) a.findViewById(R.id.input_expiration_date)).getText().toString());
        assertEquals("31/12/1990", ((EditText) a.findViewById(R.id.input_date_of_birth)).getText().toString());
        // All three values are already saved here, before scan is clicked, including the number
        // set only with setText.
        SharedPreferences prefs = a.getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals("PA1234567", prefs.getString("passportNumber", null));
        assertEquals("05/01/2030", prefs.getString("expirationDate", null));
        assertEquals("31/12/1990", prefs.getString("birthDate", null));

        click(a, R.id.scan_passport_button);
        // After a valid scan the number field carries no error.
        assertNull(error(a, R.id.input_passport_number));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NFCTutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PA1234567", next.getStringExtra("passport_number"));
        assertEquals("05/01/2030", next.getStringExtra("passport_expiry"));
        assertEquals("31/12/1990", next.getStringExtra("passport_dob"));
    }

    @Test
    public void savedValuesAreRefilledAndForwardedAndCancelOpensTheWebView() {
        // commit writes synchronously, so the activity created next reads the seeded values as it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(String.valueOf(R.string.app_name),
                Context.MODE_PRIVATE).edit().putString("passportNumber", "PB7654321")
                .putString("expirationDate", "05/01/2030").putString("birthDate", "31/12/1990").commit();
        PassportInputActivity a = Robolectric.setupActivity(PassportInputActivity.class);
        assertEquals("PB7654321", ((EditText) a.findViewById(R.id.input_passport_number)).getText().toString());
        // The dates are neither typed nor picked here, yet the scan goes through and forwards
        // them, so refilled dates count as selected.
        click(a, R.id.scan_passport_button);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("PB7654321", next.getStringExtra("passport_number"));
        assertEquals("05/01/2030", next.getStringExtra("passport_expiry"));
        assertEquals("31/12/1990", next.getStringExtra("passport_dob"));
        // getNextStartedActivity removes the intent it returns, so the next call sees only what
        // cancel starts.
        click(a, R.id.cancel_button);
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialStepsThroughItsPagesAndLeavesAtBothEnds() {
        Intent in = new Intent().putExtra("passport_number", "PA1234567")
                .putExtra("passport_expiry", "05/01/2030").putExtra("passport_dob", "31/12/1990");
        // visible() attaches the window so the ViewPager lays out its pages, and the idle runs
        // posted layout work before child 0 is read.
        NFCTutorialActivity a = Robolectric.buildActivity(NFCTutorialActivity.class, in).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(a.getString(R.string.tutorial_page_1_title),
                ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // On the first page, previous leaves for the input screen instead of paging back.
        click(a, R.id.previous_button);
        assertEquals(PassportInputActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Pages run from 0 to 3: three next clicks reach 1, 2 and 3 without starting anything.
        for (int page = 1; page <= 3; page++) {
            click(a, R.id.next_button);
            assertEquals(page, pager.getCurrentItem());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        // A fourth next, on page 3, starts the scanner with the extras passed through unchanged.
        click(a, R.id.next_button);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NFCScannerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PA1234567", next.getStringExtra("passport_number"));
        assertEquals("05/01/2030", next.getStringExtra("passport_expiry"));
        assertEquals("31/12/1990", next.getStringExtra("passport_dob"));
        // The tutorial has not gone away, and previous from page 3 steps back to page 2.
        click(a, R.id.previous_button);
        assertEquals(2, pager.getCurrentItem());
    }
}
