/* Stand-in for the maker's framework (com.u1city.androidframe): a screen's model, released with its presenter. */
package com.u1city.androidframe.mvp.core.base;

public interface BaseModel {
    void release();
}
