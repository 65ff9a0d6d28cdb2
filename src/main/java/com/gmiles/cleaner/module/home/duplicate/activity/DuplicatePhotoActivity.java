/*
 * The back and delete buttons each get a listener object built with this activity. selectedPhotos
 * and deleteDialog are public fields for code outside the class. deleteSelectedPhotos deletes on
 * the calling thread.
 */
package com.gmiles.cleaner.module.home.duplicate.activity;

import android.app.Activity;
import android.os.Bundle;

import com.common.base.stats.EventTracker;
import com.gmiles.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.DuplicatePhotoBackClickListener;
import unnamed.DuplicatePhotoClickListener;

public class DuplicatePhotoActivity extends Activity {
    public final List<File> selectedPhotos = new ArrayList<>();
    public ConfirmDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        findViewById(R.id.tv_duplicate_back).setOnClickListener(new DuplicatePhotoBackClickListener(this));
        findViewById(R.id.tv_duplicate_delete).setOnClickListener(new DuplicatePhotoClickListener(this));
    }

    public void onDeleteClick() {
        // Reports the event with two name, value pairs: activity_name and activity_state.
        EventTracker.onEvent("app_activity", "activity_name", "重复照片", "activity_state", "点击删除");
    }

    public void deleteSelectedPhotos() {
        for (File photo : selectedPhotos) {
            // The boolean result is ignored, so a file that fails to delete is still dropped from
            // the selection below.
            photo.delete();
        }
        selectedPhotos.clear();
    }
}
