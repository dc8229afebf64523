/*
 * Binds the activity_passport_input layout, whose FrameLayout root holds eleven required views:
 * two Buttons, an ImageView, a LinearLayout, a ScrollView and three pairs of Material text input
 * views. Each pair is a TextInputEditText and its TextInputLayout. inflate creates the tree and
 * passes it to bind, which finds every view by ID in declaration order and only builds the object
 * once all eleven exist. A missing view stops the lookups at once and is reported by name in a
 * NullPointerException, so callers never receive a binding with an absent field.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPassportInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imageView;

  /**
   * The edit text and the layout that wraps it are separate fields with separate IDs. Both are
   * required, so a layout missing either one fails in bind.
   */
  @NonNull
  public final TextInputEditText inputDateOfBirth;

  @NonNull
  public final TextInputLayout inputDateOfBirthLayout;

  @NonNull
  public final TextInputEditText inputExpirationDate;

  @NonNull
  public final TextInputLayout inputExpirationDateLayout;

  @NonNull
  public final TextInputEditText inputPassportNumber;

  @NonNull
  public final TextInputLayout inputPassportNumberLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final Button scanPassportButton;

  /**
   * Private and only reached from bind, which passes the eleven views in the same order as the
   * fields are declared.
   */
  private ActivityPassportInputBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView imageView,
      @NonNull TextInputEditText inputDateOfBirth,
      @NonNull TextInputLayout inputDateOfBirthLayout,
      @NonNull TextInputEditText inputExpirationDate,
      @NonNull TextInputLayout inputExpirationDateLayout,
      @NonNull TextInputEditText inputPassportNumber,
      @NonNull TextInputLayout inputPassportNumberLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ScrollView mainLayout, @NonNull Button scanPassportButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.inputDateOfBirth = inputDateOfBirth;
    this.inputDateOfBirthLayout = inputDateOfBirthLayout;
    this.inputExpirationDate = inputExpirationDate;
    this.inputExpirationDateLayout = inputExpirationDateLayout;
    this.inputPassportNumber = inputPassportNumber;
    this.inputPassportNumberLayout = inputPassportNumberLayout;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.scanPassportButton = scanPassportButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lets it create LayoutParams
    // for the root. addView below does the attaching, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_passport_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The imageView ID is also bound by the main and passport result layouts. Here it is looked
      // up only within this layout's tree, so each binding gets its own view.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_date_of_birth;
      // The generic lookup is cast to TextInputEditText on assignment, so a view with this ID of a
      // different class throws ClassCastException instead of the missing-view exception.
      TextInputEditText inputDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (inputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.input_date_of_birth_layout;
      TextInputLayout inputDateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.input_expiration_date;
      TextInputEditText inputExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (inputExpirationDate == null) {
        break missingId;
      }

      id = R.id.input_expiration_date_layout;
      TextInputLayout inputExpirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputExpirationDateLayout == null) {
        break missingId;
      }

      id = R.id.input_passport_number;
      TextInputEditText inputPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPassportNumber == null) {
        break missingId;
      }

      id = R.id.input_passport_number_layout;
      TextInputLayout inputPassportNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPassportNumberLayout == null) {
        break missingId;
      }

      // Eleven checks run in sequence. For example, if both loading_layout and
      // scan_passport_button are absent, the message names loading_layout because the ninth check
      // fails first.
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scan_passport_button;
      Button scanPassportButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPassportButton == null) {
        break missingId;
      }

      return new ActivityPassportInputBinding((FrameLayout) rootView, cancelButton, imageView,
          inputDateOfBirth, inputDateOfBirthLayout, inputExpirationDate,
          inputExpirationDateLayout, inputPassportNumber, inputPassportNumberLayout,
          loadingLayout, mainLayout, scanPassportButton);
    }
    // getResourceName maps the integer in id back to its full resource name, such as one ending in
    // id/input_date_of_birth_layout, so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
