/*
 * Wraps a bound Renderer's view as a RecyclerView holder. The view stays null until bindView runs.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class RendererViewHolder<T> extends RecyclerView.ViewHolder {
    public final Renderer<T> renderer;

    public RendererViewHolder(Renderer<T> renderer) {
        super(renderer.getView2());

        this.renderer = renderer;
    }

    public Renderer<T> getRenderer() {
        return renderer;
    }
}
