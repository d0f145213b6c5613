/*
 * An empty ViewModel with no state or behavior of its own.
 */
package runner;

import androidx.lifecycle.ViewModel;

public final class DefaultTaskRunner extends ViewModel {
}
