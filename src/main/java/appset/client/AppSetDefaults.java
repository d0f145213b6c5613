/*
 * Abstract holder of the integer DEFAULT_VALUE, which is assigned 0 when the class initializes.
 */
package appset.client;

public abstract class AppSetDefaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      AppSetDefaults.class.getClassLoader();
   }
}
