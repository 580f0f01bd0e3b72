// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: the draw
// widget's screen. A vertical pager over the catalogue, each page the drama's cover with its
// "《title》已完结 共N集" line (no 已完结 while still updating); tapping the line asks the detail
// config's enter delegate. Each page shown is played: recorded in the history and told to the
// listener (onDPVideoPlay, onDPPageChange).
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.host.core.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's draw widget, whose pages play each drama's video from its service, every page
 * here shows only the drama's cover. Playing a page means nothing more than recording it in the
 * history and calling the listener.
 */
public class DPDrawFragment extends Fragment {
    private final DPWidgetDrawParams params;
    private final List<DPDrama> dramas = new ArrayList<>();
    private TextView indexView;

    public DPDrawFragment(DPWidgetDrawParams params) {
        this.params = params;
    }

    static Map<String, Object> describe(DPDrama drama) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("status", drama.status);
        map.put("total", drama.total);
        map.put("index", drama.index);
        map.put("title", drama.title);
        map.put("cover_image", drama.coverImage);
        map.put("type", drama.type);
        map.put("desc", drama.desc);
        return map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IDPDrawListener listener = params.listener;
        dramas.clear();
        dramas.addAll(DPSdk.all());
        // Of the listener's callbacks, only request start, request success, refresh finish, video
        // play and page change are ever called here. Pause, continue, over, completion, close and
        // the click callbacks never fire, and no request fails.
        if (listener != null) {
            listener.onDPRequestStart(null);
            List<Map<String, Object>> maps = new ArrayList<>();
            for (DPDrama drama : dramas) maps.add(describe(drama));
            listener.onDPRequestSuccess(maps);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        VerticalViewPager pager = new VerticalViewPager(inflater.getContext());
        pager.setId(R.id.ttdp_draw_pager);
        pager.setAdapter(new Pages());
        pager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        indexView = new TextView(inflater.getContext());
        indexView.setId(R.id.ttdp_draw_title_bar_drama_index);
        indexView.setTextColor(Color.WHITE);
        indexView.setPadding(24, 24, 24, 24);
        root.addView(indexView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        pager.post(() -> {
            if (!dramas.isEmpty()) play(pager.getCurrentItem());
            if (listener != null) listener.onDPRefreshFinish();
        });
        return root;
    }

    private void play(int position) {
        DPDrama drama = dramas.get(position);
        DPSdk.recordPlayed(drama);
        indexView.setText("第" + drama.index + "集");
        if (params.listener != null) {
            params.listener.onDPVideoPlay(describe(drama));
            params.listener.onDPPageChange(position);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return dramas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            DPDrama drama = dramas.get(position);
            FrameLayout page = new FrameLayout(container.getContext());
            page.setId(R.id.ttdp_drama_container);
            ImageView cover = new ImageView(container.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageURI(Uri.parse(drama.coverImage));
            page.addView(cover, new FrameLayout.LayoutParams(-1, -1));
            ConstraintLayout enter = new ConstraintLayout(container.getContext());
            enter.setId(R.id.ttdp_drama_enter_layout);
            TextView hint = new TextView(container.getContext());
            hint.setId(R.id.ttdp_drama_desc_hint);
            hint.setTextColor(Color.WHITE);
            hint.setText("《" + drama.title + "》" + (drama.status == 0 ? "已完结" : "") + " 共" + drama.total + "集");
            enter.addView(hint, new ConstraintLayout.LayoutParams(-2, -2));
            enter.setOnClickListener(v -> {
                DPDramaDetailConfig config = params.detailConfig;
                if (config != null && config.enterDelegate != null) {
                    config.enterDelegate.onEnter(v.getContext(), drama, drama.index);
                }
            });
            page.addView(enter, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
