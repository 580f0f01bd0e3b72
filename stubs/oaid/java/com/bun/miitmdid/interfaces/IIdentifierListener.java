// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: told the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
