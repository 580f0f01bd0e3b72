package com.valvovex.theater.modules.drama;

/**
 * Binding variable ids under the name the drama screens read them by: BR's.
 */
public class BindingIds extends me.dradalin.framework.BR {
}
