/*
 * Declares an abstract subtype of Generator that adds no members of its own.
 */
package app.util.collect;

import app.base.Generator;

public abstract class BaseSignalGenerator extends Generator {}
