/*
 * Registers a single AvailableCreditRenderer prototype with the renderers library and returns its
 * class for every item, so all available-credit rows share one layout and one binding.
 */
package com.cydaza.rider.ui.renderers.promotions;

import android.content.Context;

import com.cydaza.rider.io.promotions.AvailableCredit;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class AvailableCreditRendererBuilder extends RendererBuilder<AvailableCredit> {

    public AvailableCreditRendererBuilder(Context context) {
        Collection<Renderer<AvailableCredit>> renderers = getPrototypes(context);
        setPrototypes(renderers);
    }

    @Override protected Class getPrototypeClass(AvailableCredit content) {
        return AvailableCreditRenderer.class;
    }

    /**
     * The list holds exactly one prototype, whose class matches what getPrototypeClass returns.
     */
    private List<Renderer<AvailableCredit>> getPrototypes(Context context) {
        List<Renderer<AvailableCredit>> renderers = new LinkedList<Renderer<AvailableCredit>>();
        AvailableCreditRenderer availableCreditRenderer = new AvailableCreditRenderer(context);
        renderers.add(availableCreditRenderer);
        return renderers;
    }
}
