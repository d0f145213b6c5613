/*
 * Abstract holder of the integer DEFAULT_VALUE, which is assigned 0 when the class initializes.
 */
package app.binder;

public abstract class Defaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      Defaults.class.getClassLoader();
   }
}
