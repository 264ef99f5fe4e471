package com.selsatra.gen_models.annotations

/** A model stored in the Room database (RoomConf) of this schema version. */
annotation class Db(val version: Int)

/** A field the generated helpers look rows up by (`findBy<Field>`); rows equal on it are updated. */
annotation class GenArg

/** The field ExI's function [name] returns. */
@Target(AnnotationTarget.FIELD)
annotation class GenExI(val name: String)

/** A "1"/"true" string field that gets a generated `is<Field>()`. */
annotation class GenExIs

/** The companion function that rewrites the server's JSON before Gson reads the model. */
annotation class GenMapper
