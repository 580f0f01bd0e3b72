/*
 * A WebView whose constructors each pass their context through wrapContext before it reaches
 * WebView.
 */
package me.dradalin.framework.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A {@link android.webkit.WebView} that is created with a fresh configuration context below API level 23.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(wrapContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    /**
     * Static because it runs inside super(...) arguments, where no instance method may be called.
     * Below API 23 the given context is swapped for one built from an empty Configuration; from 23
     * on it is returned unchanged.
     */
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context = context.createConfigurationContext(new Configuration());
        }
        return context;
    }

}
