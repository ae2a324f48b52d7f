/*
 * Lifecycle contract for presenters, whose implementers release their resources in onDestroy.
 */
package app.torvelin.presenter.base;

public interface BasePresenter {

    void onDestroy();
}
