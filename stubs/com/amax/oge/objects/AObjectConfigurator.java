// Stand-in for the maker's engine.
package com.amax.oge.objects;

import com.amax.oge.OGEContext;
import com.amax.oge.utils.Parameters;

public abstract class AObjectConfigurator {
    protected final Parameters parameters;
    protected final OGEContext oge;

    public AObjectConfigurator(Parameters parameters, OGEContext oge) {
        this.parameters = parameters;
        this.oge = oge;
    }

    public abstract AObjectConfigurator copy();

    public abstract void configurate(SceneObject object, OGEContext oge);
}
