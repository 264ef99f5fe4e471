package me.fenveto.core_selsatra.base;

/** A screen view with nothing of its own beyond {@link BaseMvpView}. */
public interface BaseView extends BaseMvpView {
}
