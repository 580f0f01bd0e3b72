// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn), which no registry here serves:
// the customer-service screen, showing the session's title (the service itself is not rebuilt).
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
    public static final String ARG_TITLE = "title";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17f);
        title.setText(requireArguments().getString(ARG_TITLE));
        return title;
    }
}
