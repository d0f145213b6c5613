package inject;

import androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2;

import updater.ManagerProvider;

/** Play Core's app-update component: provides the UpdateManager built from the module's context. */
public final class UpdateComponent {
    public final Object provider;

    public UpdateComponent(uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 module) {
        this.provider = new ManagerProvider(module.OooOOO);
    }
}
