/*
 * Generic holder that pairs a model with a screen: the model is fixed at construction while the
 * view comes and goes, so presenter code must check getView for null before using it.
 */
package app.base;

/**
 * Base of the chat presenters: keeps the model it was built with and the view bound to it.
 * getView() is null until bindView and again after unbindView.
 */
public abstract class PresenterHolder<M extends BaseDataAccess, V extends BaseView> {
    private final M model;
    private V view;

    public PresenterHolder(M model) {
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView() {
        this.view = null;
    }
}
