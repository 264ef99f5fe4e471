/*
 * Binds the views of the activity_inappropriate layout to typed fields: a text field inside its
 * input layout, a progress bar, a save text view and an included toolbar. The inflate overloads
 * create the tree and hand its root to bind. bind looks up five ids in order, wraps the included
 * toolbar in its own binding, and either returns a fully populated object or throws with the name
 * of the first id it could not find.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout;

public final class ActivityInappropriateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etTitle;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final CommonToolbarBinding include;

  @NonNull
  public final ProgressBar progresssBar;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final BaseInputLayout tilTitle;

  /**
   * Private, so instances come only from bind, which supplies arguments it has already checked for
   * null.
   */
  private ActivityInappropriateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etTitle, @NonNull CommonToolbarBinding include,
      @NonNull ProgressBar progresssBar, @NonNull TextView saveButton,
      @NonNull BaseInputLayout tilTitle) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.include = include;
    this.progresssBar = progresssBar;
    this.saveButton = saveButton;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappropriateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappropriateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only so the inflater can build the root's layout params; attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_inappropriate, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappropriateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from etTitle to tilTitle; if, say, saveButton and tilTitle are both absent, only
    // saveButton is named.
    missingId: {
      id = com.selsatra.elfa.R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before progresssBar, saveButton and tilTitle are checked, so it runs even when one
      // of them then fails.
      CommonToolbarBinding bindinclude = CommonToolbarBinding.bind(include);

      id = com.selsatra.elfa.R.id.progresssBar;
      ProgressBar progresssBar = ViewBindings.findChildViewById(rootView, id);
      if (progresssBar == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tilTitle;
      BaseInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInappropriateBinding((ConstraintLayout) rootView, etTitle, bindinclude,
          progresssBar, saveButton, tilTitle);
    }
    // id holds the constant of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
