// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn), which no registry here serves:
// makes the service screen for a session.
package com.qiyukf.unicorn.api;

import android.os.Bundle;
import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup iconContainer) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ServiceMessageFragment.ARG_TITLE, title);
        fragment.setArguments(arguments);
        return fragment;
    }
}
