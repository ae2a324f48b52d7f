/*
 * Declares the view callbacks for loading sign-in points and for a successful sign-in submission.
 */
package app.torvelin.presenter.integral;

import app.torvelin.model.javabean.integral.CustomerSignPointList;

import com.u1city.androidframe.mvp.core.base.BaseView;

public interface SignPointContract {

    interface SignPointView extends BaseView {

        void onSignPointsLoaded(CustomerSignPointList list);

        void onSignSuccess();

    }

}
