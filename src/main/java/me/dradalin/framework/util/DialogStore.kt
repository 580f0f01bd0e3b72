/*
 * Maps each lifecycle owner to its dialog list; only this class can reassign the map.
 */
package me.dradalin.framework.util

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList

class DialogStore {
    var dialogs = HashMap<LifecycleOwner, LinkedList<Dialog>>()
        private set
}
