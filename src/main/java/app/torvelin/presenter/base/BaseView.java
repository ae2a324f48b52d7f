/*
 * View contract a presenter calls to render data of type T, paging, empty states and error states.
 */
package app.torvelin.presenter.base;

public interface BaseView<T> {
    void showError(String msg);

    void showPage(int allCount);

    void showEmptyView();

    void showData(T t);

    void showPageError(int errCode, String msg);

    void showMessage(String msg);

    void hideLoading();
}
