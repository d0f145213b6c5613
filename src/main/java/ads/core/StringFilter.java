/*
 * Single-method predicate that decides whether a given string matches.
 */
package ads.core;

public interface StringFilter {
  public boolean matches(String s);
}
