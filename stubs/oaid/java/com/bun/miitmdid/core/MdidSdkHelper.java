// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: the device's
// OAID, an anonymous id made once for this device and kept, handed to the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    /** 0: the listener has been answered. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String stored = preferences.getString("oaid", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", stored).apply();
        }
        final String oaid = stored;
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
