/*
 * Bundles a success flag, an Android Intent and a request code, with chained setters; a new
 * instance reports false, a null Intent and request code 0 until the setters run.
 */
package app.torvelin.model.state;

import android.content.Intent;

/**
 * 页面结果意图容器。
 */
public class IntentResult {

    private boolean success;
    private Intent intent;
    private int requestCode;

    public boolean getSuccess() {
        return success;
    }

    public IntentResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public IntentResult setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public IntentResult setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

}
