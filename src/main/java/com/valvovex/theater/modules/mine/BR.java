package com.valvovex.theater.modules.mine;

/**
 * Binding variable ids: one id per name in every BR, so this module's are the framework's.
 */
public class BR extends me.dradalin.framework.BR {
}
