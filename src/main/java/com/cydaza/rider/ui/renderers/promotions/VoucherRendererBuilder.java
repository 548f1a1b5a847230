/*
 * Registers one VoucherRenderer prototype with the renderers library and names its class for every
 * voucher, so each voucher row is created from that prototype's type.
 */
package com.cydaza.rider.ui.renderers.promotions;

import android.content.Context;

import com.cydaza.rider.io.promotions.Voucher;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class VoucherRendererBuilder extends RendererBuilder<Voucher> {

    public VoucherRendererBuilder(Context context) {
        Collection<Renderer<Voucher>> renderers = getPrototypes(context);
        setPrototypes(renderers);
    }

    @Override
    protected Class getPrototypeClass(Voucher content) {
        return VoucherRenderer.class;
    }

    /**
     * Built once in the constructor; the single prototype gets no listener, and VoucherRenderer
     * hooks none, so voucher rows do not react to clicks.
     */
    private List<Renderer<Voucher>> getPrototypes(Context context) {
        List<Renderer<Voucher>> renderers = new LinkedList<Renderer<Voucher>>();
        VoucherRenderer voucherRenderer = new VoucherRenderer(context);
        renderers.add(voucherRenderer);
        return renderers;
    }
}
