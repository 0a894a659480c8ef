package com.example.memegenerator.activity;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.EditBinding;

public class EditActivity extends AppCompatActivity {
    public Context context = this;
    public Context colorPickerListener = this;
    public EditBinding binding;
    public boolean loadInBackground;
    public Dialog progressDialog;
    public String imageRatio;
    public int canvasWidth;

    public String calculateRatio(int width, int height) {
        return width + ":" + height;
    }

    public void setSticker(Object sticker, String path, Object view) {
    }
}
