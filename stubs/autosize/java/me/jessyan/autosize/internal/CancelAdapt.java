// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: an activity
// that implements it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
