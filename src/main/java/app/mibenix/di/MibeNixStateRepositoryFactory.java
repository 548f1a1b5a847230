/*
 * Supplies an AssetHolder straight from AsStateModule.provideASStateRepository, with no input
 * besides the module itself.
 */
package app.mibenix.di;

import app.asset.AssetHolder;
import di.c_2;
import di.Preconditions2;

public final class MibeNixStateRepositoryFactory implements c_2<AssetHolder>
{

    public final AsStateModule module;

    public MibeNixStateRepositoryFactory(AsStateModule module)
    {
        this.module = module;
    }

    public static MibeNixStateRepositoryFactory create(AsStateModule module)
    {
        return new MibeNixStateRepositoryFactory(module);
    }

    public static AssetHolder provideMibeNixStateRepository(AsStateModule module)
    {
        // Each call asks the module again; this class stores no AssetHolder, so any sharing of one
        // instance is up to the module.
        return Preconditions2.checkProvidesReturn(module.provideASStateRepository());
    }

    @Override
    public AssetHolder get()
    {
        return provideMibeNixStateRepository(module);
    }
}
