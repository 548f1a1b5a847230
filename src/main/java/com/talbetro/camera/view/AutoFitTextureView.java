package com.talbetro.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.talbetro.camera.resolution.Resolution;

/**
 * A TextureView that keeps its resolution and scale in a DefaultAutoFitView and sizes itself
 * through it. setResolution stores the resolution and requests layout, which triggers onMeasure.
 * onMeasure turns the sizes from the measure specs into a Resolution and passes it to fit. The
 * fitted width and height then override the dimensions recorded by super.onMeasure. setScale
 * stores its value without requesting a new layout.
 */
public class AutoFitTextureView extends TextureView implements AutoFitView {

    private AutoFitView.DefaultAutoFitView autoFitView = new AutoFitView.DefaultAutoFitView();

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoFitTextureView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public Resolution getResolution() {
        return autoFitView.getResolution();
    }

    @Override
    public float getScale() {
        return autoFitView.getScale();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // Only the size part of each spec is used and its mode is ignored, so fitting starts from
        // the space the parent offers.
        int viewWidth = View.MeasureSpec.getSize(widthSpec);
        int viewHeight = View.MeasureSpec.getSize(heightSpec);
        Resolution surfaceResolution = Resolution.create(viewWidth, viewHeight);
        Resolution scaledResolution = autoFitView.fit(surfaceResolution);

        setMeasuredDimension(scaledResolution.width, scaledResolution.height);
    }

    @Override
    public void setResolution(Resolution resolution) {
        autoFitView.setResolution(resolution);
        requestLayout();
    }

    @Override
    public void setScale(float scale) {
        autoFitView.setScale(scale);
    }
}
