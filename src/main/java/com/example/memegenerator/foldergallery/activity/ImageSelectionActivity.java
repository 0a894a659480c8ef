package com.example.memegenerator.foldergallery.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of the picker's image selection screen (owned by the picker area). */
public class ImageSelectionActivity extends AppCompatActivity {
}
