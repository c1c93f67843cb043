package app.base;

/**
 * A screen a {@link PresenterHolder} drives; each screen's own interface adds its operations.
 */
public interface BaseView {
}
