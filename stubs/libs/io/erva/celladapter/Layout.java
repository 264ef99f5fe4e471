// Stand-in for CellAdapter's @Layout (io.erva.celladapter): the library is not served (JitPack only).
// Names the layout a Cell class is inflated from.
package io.erva.celladapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int layout();
}
