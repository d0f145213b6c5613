package androidx.activity;

import androidx.activity.result.uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2;

// ComponentActivity's ActivityResultRegistry.
public final class uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a extends uff80uff84uffc2uffc2uff80uffc2uffc2uffaeuffc3uffa2 {
}
