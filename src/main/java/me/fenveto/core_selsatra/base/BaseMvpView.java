package me.fenveto.core_selsatra.base;

import com.arellomobile.mvp.MvpView;

/** The view side of every screen's presenter. */
public interface BaseMvpView extends MvpView {
}
