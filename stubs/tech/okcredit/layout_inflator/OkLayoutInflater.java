// Stand-in for OkLayoutInflater (tech.okcredit.layout_inflator), which the registry does not serve:
// it inflates the layout on the calling thread and hands the view to the callback.
package tech.okcredit.layout_inflator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls back before inflate returns, unlike the library, which inflates off the main thread and
 * calls back later.
 */
public class OkLayoutInflater {

    private final Context context;

    public OkLayoutInflater(Context context) {
        this.context = context;
    }

    public void inflate(int resId, ViewGroup parent, Function1<? super View, Unit> callback) {
        View view = LayoutInflater.from(context).inflate(resId, parent, false);
        callback.invoke(view);
    }
}
