package me.fenveto.core_selsatra.data.local.mappers;

/**
 * Interface for all mappers. Used for transform data object from A type to B type.
 */
public interface Mapper<A, B> {

    /**
     * Unchecked exceptions from bad input reach the caller; nothing forces a catch.
     */
    B transform(A model) throws RuntimeException;

}
