/*
 * Supplies one of two helper objects on demand, both built from the value OooOOO read through
 * owner.target. Each call to get() creates a new instance.
 */
package app.update;

import android.content.Context;

import androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2;

import app.state.FirebaseStateHolder;

import app.update.service.Provider;

public final class ComponentFactory implements Provider {
  public final FirebaseStateHolder owner;
  public final int opcode;
  @Override
  public final Object get() {
    // Opcode 0 yields an InstallListenerRegistry; every other value, for example 1 or 5, yields a
    // DirectorySizer.
    switch (this.opcode) {
      case 0:
        return new InstallListenerRegistry(((uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2) this.owner.target).OooOOO);
      default:
        return new DirectorySizer(((uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2) this.owner.target).OooOOO);
    }
  }

  public ComponentFactory(FirebaseStateHolder owner, int opcode) {
    this.opcode = opcode;
    this.owner = owner;
  }
}
