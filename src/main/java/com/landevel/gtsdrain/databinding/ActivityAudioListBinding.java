/*
 * Binds the audio list layout by inflating it with no parent. The iv_back, ll_all and tv_delete
 * views are looked up once and kept in public fields.
 */
package com.landevel.gtsdrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.landevel.gtsdrain.R;

public final class ActivityAudioListBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final LinearLayout llAll;
    public final TextView tvDelete;

    private ActivityAudioListBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for a missing id, so any of these fields can be null if the
        // layout lacks that view.
        ivBack = rootView.findViewById(R.id.iv_back);
        llAll = rootView.findViewById(R.id.ll_all);
        tvDelete = rootView.findViewById(R.id.tv_delete);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityAudioListBinding inflate(LayoutInflater inflater) {
        // Because there is no parent, the layout_ attributes on the XML root are not applied.
        return new ActivityAudioListBinding(inflater.inflate(R.layout.activity_audio_list, null, false));
    }
}
