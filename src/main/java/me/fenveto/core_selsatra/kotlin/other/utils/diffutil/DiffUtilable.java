package me.fenveto.core_selsatra.kotlin.other.utils.diffutil;

/**
 * A list item that DeviceUtils can diff: the same item (identity) and the same content (nothing to
 * rebind). Declared in Java so cells may take the argument as nullable or not.
 */
public interface DiffUtilable {

    boolean areItemTheSameWith(DiffUtilable diffUtilable);

    boolean areContentTheSameWith(DiffUtilable diffUtilable);
}
