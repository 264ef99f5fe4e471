/*
 * Holds typed references to the views of the fragment_hl_login layout so callers never look views
 * up by ID themselves. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds all thirteen child views in a fixed order and only then calls the private
 * constructor. Three of the found views (the button, the include and the loading view) are passed
 * to their own binding classes, so this class exposes those nested bindings instead of raw views.
 * If any view is absent, bind throws rather than returning a partly filled binding.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Every field is final and is set once by the private constructor. An instance therefore exists
 * only after bind has found every view.
 */
public final class FragmentHlLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view, so the button's inner views are reached through
   * it.
   */
  @NonNull
  public final ViewCommonButtonMainBinding btnLoginHL;

  @NonNull
  public final CardView cvAccess;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ToolbarOtherLoginBinding include;

  @NonNull
  public final BaseInputLayout inputLayoutPassword;

  @NonNull
  public final BaseInputLayout inputLayoutUserName;

  @NonNull
  public final ImageView ivHLIcon;

  @NonNull
  public final LinearLayout llAccessBlock;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final HtmlTextView tvError;

  @NonNull
  public final ViewHlSsoLoadingBinding vLoading;

  private FragmentHlLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonButtonMainBinding btnLoginHL, @NonNull CardView cvAccess,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUserName,
      @NonNull ToolbarOtherLoginBinding include, @NonNull BaseInputLayout inputLayoutPassword,
      @NonNull BaseInputLayout inputLayoutUserName, @NonNull ImageView ivHLIcon,
      @NonNull LinearLayout llAccessBlock, @NonNull ScrollView scrollView,
      @NonNull TextView tvAccess, @NonNull HtmlTextView tvError,
      @NonNull ViewHlSsoLoadingBinding vLoading) {
    this.rootView = rootView;
    this.btnLoginHL = btnLoginHL;
    this.cvAccess = cvAccess;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.include = include;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUserName = inputLayoutUserName;
    this.ivHLIcon = ivHLIcon;
    this.llAccessBlock = llAccessBlock;
    this.scrollView = scrollView;
    this.tvAccess = tvAccess;
    this.tvError = tvError;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hl_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHlLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // IDs come from both this module's R and com.selsatra.elfa.R. Each must equal the ID actually
      // used in the inflated layout, or the lookup fails here.
      id = com.selsatra.elfa.R.id.btnLoginHL;
      View btnLoginHL = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHL == null) {
        break missingId;
      }
      // The nested binding is built here, before any later view is checked.
      ViewCommonButtonMainBinding binding_btnLoginHL = ViewCommonButtonMainBinding.bind(btnLoginHL);

      id = R.id.cvAccess;
      CardView cvAccess = ViewBindings.findChildViewById(rootView, id);
      if (cvAccess == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarOtherLoginBinding binding_include = ToolbarOtherLoginBinding.bind(include);

      id = com.selsatra.elfa.R.id.inputLayoutPassword;
      // findChildViewById returns the declared type without a check, so a view of another class at
      // this ID fails the assignment with a ClassCastException.
      BaseInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.inputLayoutUserName;
      BaseInputLayout inputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserName == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivHLIcon;
      ImageView ivHLIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHLIcon == null) {
        break missingId;
      }

      id = R.id.llAccessBlock;
      LinearLayout llAccessBlock = ViewBindings.findChildViewById(rootView, id);
      if (llAccessBlock == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvError;
      HtmlTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.vLoading;
      View vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }
      ViewHlSsoLoadingBinding binding_vLoading = ViewHlSsoLoadingBinding.bind(vLoading);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // here even though every child was found.
      return new FragmentHlLoginBinding((ConstraintLayout) rootView, binding_btnLoginHL, cvAccess,
          etPassword, etUserName, binding_include, inputLayoutPassword, inputLayoutUserName,
          ivHLIcon, llAccessBlock, scrollView, tvAccess, tvError, binding_vLoading);
    }
    // getResourceName gives the package:type/entry form, so the message shows the ID's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
