/*
 * Annotation retained at runtime, so reflection can detect it.
 */
package app.pager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Retained {
}
