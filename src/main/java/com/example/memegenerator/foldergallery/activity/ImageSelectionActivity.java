package com.example.memegenerator.foldergallery.activity;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON in branch home: the picker helper's ImageSelectionActivity replaces it at merge. */
public class ImageSelectionActivity extends AppCompatActivity {
}
