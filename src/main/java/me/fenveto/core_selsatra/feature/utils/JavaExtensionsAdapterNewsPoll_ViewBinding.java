/*
 * Connects the view fields of JavaExtensionsAdapterNewsPoll to views found by id in a source view,
 * and clears them again on unbind.
 */
package me.fenveto.core_selsatra.feature.utils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class JavaExtensionsAdapterNewsPoll_ViewBinding implements Unbinder {
  private JavaExtensionsAdapterNewsPoll target;

  /**
   * Each lookup is required, so a layout missing any of the five ids makes construction fail
   * instead of leaving a null field. The share button id comes from a different module's R class.
   */
  public JavaExtensionsAdapterNewsPoll_ViewBinding(JavaExtensionsAdapterNewsPoll target,
      View source) {
    this.target = target;

    target.llNewsPollViewAnswer = Utils.findRequiredViewAsType(source, R.id.llNewsPollViewAnswer, "field 'llNewsPollViewAnswer'", LinearLayout.class);
    target.btnEventSurvey = Utils.findRequiredViewAsType(source, R.id.btnEventSurvey, "field 'btnEventSurvey'", Button.class);
    target.mBtnButtonShare = Utils.findRequiredViewAsType(source, com.selsatra.elfa.R.id.btnButtonShare, "field 'mBtnButtonShare'", FancyButton.class);
    target.tvEventSurveyTitle = Utils.findRequiredView(source, R.id.tvEventSurveyTitle, "field 'tvEventSurveyTitle'");
    target.llEventSurvey = Utils.findRequiredViewAsType(source, R.id.llEventSurvey, "field 'llEventSurvey'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call clears the target reference.
    JavaExtensionsAdapterNewsPoll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNewsPollViewAnswer = null;
    target.btnEventSurvey = null;
    target.mBtnButtonShare = null;
    target.tvEventSurveyTitle = null;
    target.llEventSurvey = null;
  }
}
